/*
 * Yields the SearchApi binding: RetrofitModule creates it from the OkHttpClient and AppConfig, and
 * checkProvided wraps the returned value.
 */
package app.di;

import static inject.Checks.checkProvided;

import com.go.tou.data._di.RetrofitModule;

import okhttp3.OkHttpClient;

import api.SearchApi;
import config.AppConfig;
import inject.BindingFactory;

public abstract class SearchApiProvider implements BindingFactory {
   public static SearchApi provideSearchApi(RetrofitModule module, OkHttpClient client, AppConfig config) {
      return checkProvided(module.provideSearchApi(client, config));
   }
}
