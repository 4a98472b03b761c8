/*
 * Yields the AuthApi binding by having the RetrofitModule create it from the OkHttpClient and
 * AppConfig, then returning the checkProvided result.
 */
package app.di;

import static inject.Checks.checkProvided;

import com.go.tou.data._di.RetrofitModule;

import okhttp3.OkHttpClient;

import api.AuthApi;
import config.AppConfig;
import inject.BindingFactory;

public abstract class AuthApiProvider implements BindingFactory {
   public static AuthApi provideAuthApi(RetrofitModule module, OkHttpClient client, AppConfig config) {
      return checkProvided(module.provideAuthApi(client, config));
   }
}
