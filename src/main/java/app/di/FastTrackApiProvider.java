/*
 * Yields the FastTrackApi binding, which RetrofitModule creates from the OkHttpClient and
 * AppConfig before the result passes through checkProvided.
 */
package app.di;

import static inject.Checks.checkProvided;

import com.go.tou.data._di.RetrofitModule;

import okhttp3.OkHttpClient;

import api.FastTrackApi;
import config.AppConfig;
import inject.BindingFactory;

public abstract class FastTrackApiProvider implements BindingFactory {
   public static FastTrackApi provideFastTrackApi(RetrofitModule module, OkHttpClient client, AppConfig config) {
      return checkProvided(module.provideFastTrackApi(client, config));
   }
}
