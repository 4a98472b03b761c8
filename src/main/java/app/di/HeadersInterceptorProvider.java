/*
 * Supplies the HeadersInterceptor that RetrofitModule creates from the Context and the
 * AuthSession. OkHttpClientProvider passes this interceptor into the OkHttpClient build, and each
 * API provider here is built on that client.
 */
package app.di;

import static inject.Checks.checkProvided;

import android.content.Context;

import com.go.tou.data._di.RetrofitModule;

import app.network.interceptors.HeadersInterceptor;
import auth.AuthSession;
import inject.BindingFactory;

public abstract class HeadersInterceptorProvider implements BindingFactory {
   public static HeadersInterceptor provideHeadersInterceptor(RetrofitModule module, Context context, AuthSession authSession) {
      return checkProvided(module.createRequestHeaderInterceptor(context, authSession));
   }
}
