/*
 * Yields the LocationApi binding: RetrofitModule creates it from the OkHttpClient and AppConfig,
 * and checkProvided wraps the returned value.
 */
package app.di;

import static inject.Checks.checkProvided;

import com.go.tou.data._di.RetrofitModule;

import okhttp3.OkHttpClient;

import api.LocationApi;
import config.AppConfig;
import inject.BindingFactory;

public abstract class LocationApiProvider implements BindingFactory {
   public static LocationApi provideLocationApi(RetrofitModule module, OkHttpClient client, AppConfig config) {
      return checkProvided(module.provideLocationApi(client, config));
   }
}
