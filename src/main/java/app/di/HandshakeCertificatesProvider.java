/*
 * Supplies the okhttp HandshakeCertificates that CertificateProvider builds from AppConfig;
 * OkHttpClientProvider takes them alongside the CertificatePinner.
 */
package app.di;

import static inject.Checks.checkProvided;

import config.AppConfig;
import inject.BindingFactory;
import okhttp3.tls.HandshakeCertificates;

public abstract class HandshakeCertificatesProvider implements BindingFactory {
   public static HandshakeCertificates provideHandshakeCertificates(CertificateProvider provider, AppConfig config) {
      return checkProvided(provider.createHandshakeCertificates(config));
   }
}
