/*
 * Builds the ArchiveReservationApi binding: the RetrofitModule creates it from the shared
 * OkHttpClient and AppConfig, and the result passes through checkProvided before it is returned.
 */
package app.di;

import static inject.Checks.checkProvided;

import com.go.tou.data._di.RetrofitModule;

import okhttp3.OkHttpClient;

import api.ArchiveReservationApi;
import config.AppConfig;
import inject.BindingFactory;

public abstract class ArchiveReservationApiProvider implements BindingFactory {
   public static ArchiveReservationApi provideArchiveReservationApi(RetrofitModule module, OkHttpClient client, AppConfig config) {
      return checkProvided(module.provideArchiveReservationApi(client, config));
   }
}
