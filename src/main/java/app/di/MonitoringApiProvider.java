/*
 * Yields the MonitoringApi binding, which RetrofitModule creates from the OkHttpClient and
 * AppConfig before the result passes through checkProvided.
 */
package app.di;

import static inject.Checks.checkProvided;

import com.go.tou.data._di.RetrofitModule;

import okhttp3.OkHttpClient;

import api.MonitoringApi;
import config.AppConfig;
import inject.BindingFactory;

public abstract class MonitoringApiProvider implements BindingFactory {
   public static MonitoringApi provideMonitoringApi(RetrofitModule module, OkHttpClient client, AppConfig config) {
      return checkProvided(module.provideMonitoringApi(client, config));
   }
}
