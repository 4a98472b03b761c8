/*
 * Yields the GeneralApi binding: RetrofitModule creates it from the OkHttpClient and AppConfig,
 * and checkProvided wraps the returned value.
 */
package app.di;

import static inject.Checks.checkProvided;

import com.go.tou.data._di.RetrofitModule;

import okhttp3.OkHttpClient;

import api.GeneralApi;
import config.AppConfig;
import inject.BindingFactory;

public abstract class GeneralApiProvider implements BindingFactory {
   public static GeneralApi provideGeneralApi(RetrofitModule module, OkHttpClient client, AppConfig config) {
      return checkProvided(module.provideGeneralApi(client, config));
   }
}
