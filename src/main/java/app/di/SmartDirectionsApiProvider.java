/*
 * Yields the SmartDirectionsApi binding, which RetrofitModule creates from the OkHttpClient and
 * AppConfig before the result passes through checkProvided.
 */
package app.di;

import static inject.Checks.checkProvided;

import com.go.tou.data._di.RetrofitModule;

import okhttp3.OkHttpClient;

import api.SmartDirectionsApi;
import config.AppConfig;
import inject.BindingFactory;

public abstract class SmartDirectionsApiProvider implements BindingFactory {
   public static SmartDirectionsApi provideSmartDirectionsApi(RetrofitModule module, OkHttpClient client, AppConfig config) {
      return checkProvided(module.provideSmartDirectionsApi(client, config));
   }
}
