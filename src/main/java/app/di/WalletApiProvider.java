/*
 * Yields the WalletApi binding: RetrofitModule creates it from the OkHttpClient and AppConfig, and
 * checkProvided wraps the returned value.
 */
package app.di;

import static inject.Checks.checkProvided;

import com.go.tou.data._di.RetrofitModule;

import okhttp3.OkHttpClient;

import api.WalletApi;
import config.AppConfig;
import inject.BindingFactory;

public abstract class WalletApiProvider implements BindingFactory {
   public static WalletApi provideWalletApi(RetrofitModule module, OkHttpClient client, AppConfig config) {
      return checkProvided(module.provideWalletApi(client, config));
   }
}
