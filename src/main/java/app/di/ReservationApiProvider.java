/*
 * Yields the ReservationApi binding, which RetrofitModule creates from the OkHttpClient and
 * AppConfig before the result passes through checkProvided.
 */
package app.di;

import static inject.Checks.checkProvided;

import com.go.tou.data._di.RetrofitModule;

import okhttp3.OkHttpClient;

import api.ReservationApi;
import config.AppConfig;
import inject.BindingFactory;

public abstract class ReservationApiProvider implements BindingFactory {
   public static ReservationApi provideReservationApi(RetrofitModule module, OkHttpClient client, AppConfig config) {
      return checkProvided(module.provideReservationApi(client, config));
   }
}
