/*
 * Assembles the shared OkHttpClient. RetrofitModule.createOkHttpClient receives the logging,
 * headers and unauthorized interceptors together with the handshake certificates and the
 * certificate pinner, each supplied by its own provider in this package. Every API provider here
 * takes the resulting client as input, so a change to it affects all of them.
 */
package app.di;

import static inject.Checks.checkProvided;

import com.go.tou.data._di.RetrofitModule;

import app.network.interceptors.HeadersInterceptor;
import app.network.interceptors.UnauthorizedInterceptor;
import inject.BindingFactory;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.tls.HandshakeCertificates;

public abstract class OkHttpClientProvider implements BindingFactory {
   public static OkHttpClient provideOkHttpClient(RetrofitModule module, HttpLoggingInterceptor loggingInterceptor, HeadersInterceptor headersInterceptor, UnauthorizedInterceptor unauthorizedInterceptor, HandshakeCertificates certificates, CertificatePinner pinner) {
      return checkProvided(module.createOkHttpClient(loggingInterceptor, headersInterceptor, unauthorizedInterceptor, certificates, pinner));
   }
}
