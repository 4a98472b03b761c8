/*
 * Yields the EphemeralKeyApi binding, which RetrofitModule creates from the OkHttpClient and
 * AppConfig before the result passes through checkProvided.
 */
package app.di;

import static inject.Checks.checkProvided;

import com.go.tou.data._di.RetrofitModule;

import okhttp3.OkHttpClient;

import api.EphemeralKeyApi;
import config.AppConfig;
import inject.BindingFactory;

public abstract class EphemeralKeyApiProvider implements BindingFactory {
   public static EphemeralKeyApi provideEphemeralKeyApi(RetrofitModule module, OkHttpClient client, AppConfig config) {
      return checkProvided(module.provideEphemeralKeyApi(client, config));
   }
}
