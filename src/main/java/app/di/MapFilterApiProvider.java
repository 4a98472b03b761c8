/*
 * Yields the MapFilterApi binding, which RetrofitModule creates from the OkHttpClient and
 * AppConfig before the result passes through checkProvided.
 */
package app.di;

import static inject.Checks.checkProvided;

import com.go.tou.data._di.RetrofitModule;

import okhttp3.OkHttpClient;

import api.MapFilterApi;
import config.AppConfig;
import inject.BindingFactory;

public abstract class MapFilterApiProvider implements BindingFactory {
   public static MapFilterApi provideMapFilterApi(RetrofitModule module, OkHttpClient client, AppConfig config) {
      return checkProvided(module.provideMapFilterApi(client, config));
   }
}
