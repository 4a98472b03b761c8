/*
 * Yields the UserApi binding: RetrofitModule creates it from the OkHttpClient and AppConfig, and
 * checkProvided wraps the returned value.
 */
package app.di;

import static inject.Checks.checkProvided;

import com.go.tou.data._di.RetrofitModule;

import okhttp3.OkHttpClient;

import api.UserApi;
import config.AppConfig;
import inject.BindingFactory;

public abstract class UserApiProvider implements BindingFactory {
   public static UserApi provideUserApi(RetrofitModule module, OkHttpClient client, AppConfig config) {
      return checkProvided(module.provideUserApi(client, config));
   }
}
