/*
 * Yields the UserRatingApi binding through RetrofitModule.provideMainApi with the OkHttpClient and
 * AppConfig; TouSyncLauncherProvider consumes this API.
 */
package app.di;

import static inject.Checks.checkProvided;

import com.go.tou.data._di.RetrofitModule;

import okhttp3.OkHttpClient;

import api.UserRatingApi;
import config.AppConfig;
import inject.BindingFactory;

public abstract class UserRatingApiProvider implements BindingFactory {
   public static UserRatingApi provideUserRatingApi(RetrofitModule module, OkHttpClient client, AppConfig config) {
      return checkProvided(module.provideMainApi(client, config));
   }
}
