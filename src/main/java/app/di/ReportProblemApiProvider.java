/*
 * Yields the ReportProblemApi binding: RetrofitModule creates it from the OkHttpClient and
 * AppConfig, and the result passes through checkProvided before return.
 */
package app.di;

import static inject.Checks.checkProvided;

import com.go.tou.data._di.RetrofitModule;

import okhttp3.OkHttpClient;

import api.ReportProblemApi;
import config.AppConfig;
import inject.BindingFactory;

public abstract class ReportProblemApiProvider implements BindingFactory {
   public static ReportProblemApi provideReportProblemApi(RetrofitModule module, OkHttpClient client, AppConfig config) {
      return checkProvided(module.provideReportProblemApi(client, config));
   }
}
