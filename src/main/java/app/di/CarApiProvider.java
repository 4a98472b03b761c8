/*
 * Yields the CarApi binding, which RetrofitModule creates from the OkHttpClient and AppConfig and
 * which is returned through checkProvided.
 */
package app.di;

import static inject.Checks.checkProvided;

import com.go.tou.data._di.RetrofitModule;

import okhttp3.OkHttpClient;

import api.CarApi;
import config.AppConfig;
import inject.BindingFactory;

public abstract class CarApiProvider implements BindingFactory {
   public static CarApi provideCarApi(RetrofitModule module, OkHttpClient client, AppConfig config) {
      return checkProvided(module.provideCarApi(client, config));
   }
}
