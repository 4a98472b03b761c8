/*
 * Yields the UserDeviceApi binding, which RetrofitModule creates from the OkHttpClient and
 * AppConfig before the result passes through checkProvided.
 */
package app.di;

import static inject.Checks.checkProvided;

import com.go.tou.data._di.RetrofitModule;

import okhttp3.OkHttpClient;

import api.UserDeviceApi;
import config.AppConfig;
import inject.BindingFactory;

public abstract class UserDeviceApiProvider implements BindingFactory {
   public static UserDeviceApi provideUserDeviceApi(RetrofitModule module, OkHttpClient client, AppConfig config) {
      return checkProvided(module.provideUserDeviceApi(client, config));
   }
}
