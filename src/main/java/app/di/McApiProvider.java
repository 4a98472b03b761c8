/*
 * Yields the McApi binding: RetrofitModule creates it from the OkHttpClient and AppConfig, and
 * checkProvided wraps the returned value.
 */
package app.di;

import static inject.Checks.checkProvided;

import com.go.tou.data._di.RetrofitModule;

import okhttp3.OkHttpClient;

import api.McApi;
import config.AppConfig;
import inject.BindingFactory;

public abstract class McApiProvider implements BindingFactory {
   public static McApi provideMcApi(RetrofitModule module, OkHttpClient client, AppConfig config) {
      return checkProvided(module.provideMcApi(client, config));
   }
}
