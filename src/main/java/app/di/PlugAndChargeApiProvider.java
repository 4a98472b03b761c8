/*
 * Yields the PlugAndChargeApi binding: RetrofitModule creates it from the OkHttpClient and
 * AppConfig, and the result passes through checkProvided before return.
 */
package app.di;

import static inject.Checks.checkProvided;

import com.go.tou.data._di.RetrofitModule;

import okhttp3.OkHttpClient;

import api.PlugAndChargeApi;
import config.AppConfig;
import inject.BindingFactory;

public abstract class PlugAndChargeApiProvider implements BindingFactory {
   public static PlugAndChargeApi providePlugAndChargeApi(RetrofitModule module, OkHttpClient client, AppConfig config) {
      return checkProvided(module.providePlugAndChargeApi(client, config));
   }
}
