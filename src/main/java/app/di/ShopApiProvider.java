/*
 * Yields the ShopApi binding: RetrofitModule creates it from the OkHttpClient and AppConfig, and
 * checkProvided wraps the returned value.
 */
package app.di;

import static inject.Checks.checkProvided;

import com.go.tou.data._di.RetrofitModule;

import okhttp3.OkHttpClient;

import api.ShopApi;
import config.AppConfig;
import inject.BindingFactory;

public abstract class ShopApiProvider implements BindingFactory {
   public static ShopApi provideShopApi(RetrofitModule module, OkHttpClient client, AppConfig config) {
      return checkProvided(module.provideShopApi(client, config));
   }
}
