/*
 * Supplies the okhttp CertificatePinner that CertificateProvider derives from AppConfig;
 * OkHttpClientProvider takes this pinner as one of its inputs.
 */
package app.di;

import static inject.Checks.checkProvided;

import config.AppConfig;
import inject.BindingFactory;
import okhttp3.CertificatePinner;

public abstract class CertificatePinnerProvider implements BindingFactory {
   public static CertificatePinner provideCertificatePinner(CertificateProvider provider, AppConfig config) {
      return checkProvided(provider.createCertificatePinner(config));
   }
}
