/*
 * Yields the InvitationApi binding, which RetrofitModule creates from the OkHttpClient and
 * AppConfig before the result passes through checkProvided.
 */
package app.di;

import static inject.Checks.checkProvided;

import com.go.tou.data._di.RetrofitModule;

import okhttp3.OkHttpClient;

import api.InvitationApi;
import config.AppConfig;
import inject.BindingFactory;

public abstract class InvitationApiProvider implements BindingFactory {
   public static InvitationApi provideInvitationApi(RetrofitModule module, OkHttpClient client, AppConfig config) {
      return checkProvided(module.provideInvitationApi(client, config));
   }
}
