/*
 * Supplies the HttpLoggingInterceptor that RetrofitModule creates without arguments;
 * OkHttpClientProvider takes it as its first interceptor parameter.
 */
package app.di;

import static inject.Checks.checkProvided;

import com.go.tou.data._di.RetrofitModule;

import inject.BindingFactory;
import okhttp3.logging.HttpLoggingInterceptor;

public abstract class LoggingInterceptorProvider implements BindingFactory {
   public static HttpLoggingInterceptor provideLoggingInterceptor(RetrofitModule module) {
      return checkProvided(module.createLoggingInterceptor());
   }
}
