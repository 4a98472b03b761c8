/*
 * Yields the ImpactApi binding: RetrofitModule creates it from the OkHttpClient and AppConfig, and
 * the result passes through checkProvided.
 */
package app.di;

import static inject.Checks.checkProvided;

import com.go.tou.data._di.RetrofitModule;

import okhttp3.OkHttpClient;

import api.ImpactApi;
import config.AppConfig;
import inject.BindingFactory;

public abstract class ImpactApiProvider implements BindingFactory {
   public static ImpactApi provideImpactApi(RetrofitModule module, OkHttpClient client, AppConfig config) {
      return checkProvided(module.provideImpactApi(client, config));
   }
}
