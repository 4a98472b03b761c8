/*
 * Yields the DistanceApi binding: RetrofitModule creates it from the OkHttpClient and AppConfig,
 * and checkProvided wraps the value.
 */
package app.di;

import static inject.Checks.checkProvided;

import com.go.tou.data._di.RetrofitModule;

import okhttp3.OkHttpClient;

import api.DistanceApi;
import config.AppConfig;
import inject.BindingFactory;

public abstract class DistanceApiProvider implements BindingFactory {
   public static DistanceApi provideDistanceApi(RetrofitModule module, OkHttpClient client, AppConfig config) {
      return checkProvided(module.provideDistanceApi(client, config));
   }
}
