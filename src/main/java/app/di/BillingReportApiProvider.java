/*
 * Yields the BillingReportApi binding: RetrofitModule creates it from the OkHttpClient and
 * AppConfig, and checkProvided wraps the returned value.
 */
package app.di;

import static inject.Checks.checkProvided;

import com.go.tou.data._di.RetrofitModule;

import okhttp3.OkHttpClient;

import api.BillingReportApi;
import config.AppConfig;
import inject.BindingFactory;

public abstract class BillingReportApiProvider implements BindingFactory {
   public static BillingReportApi provideBillingReportApi(RetrofitModule module, OkHttpClient client, AppConfig config) {
      return checkProvided(module.provideBillingReportApi(client, config));
   }
}
