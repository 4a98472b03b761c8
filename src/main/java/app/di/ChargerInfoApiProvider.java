/*
 * Yields the ChargerInfoApi binding, which RetrofitModule creates from the OkHttpClient and
 * AppConfig; the result goes through checkProvided.
 */
package app.di;

import static inject.Checks.checkProvided;

import com.go.tou.data._di.RetrofitModule;

import okhttp3.OkHttpClient;

import api.ChargerInfoApi;
import config.AppConfig;
import inject.BindingFactory;

public abstract class ChargerInfoApiProvider implements BindingFactory {
   public static ChargerInfoApi provideChargerInfoApi(RetrofitModule module, OkHttpClient client, AppConfig config) {
      return checkProvided(module.provideChargerInfoApi(client, config));
   }
}
