/*
 * Supplies the UnauthorizedInterceptor that RetrofitModule.createResponseCodeInterceptor builds
 * from a NavigationRouter and a SessionDataCleaner. This interceptor is then an input of
 * OkHttpClientProvider, so every API client built here is created with it.
 */
package app.di;

import static inject.Checks.checkProvided;

import com.go.tou.data._di.RetrofitModule;

import app.network.interceptors.UnauthorizedInterceptor;
import app.session.SessionDataCleaner;
import inject.BindingFactory;
import navigation.NavigationRouter;

public abstract class UnauthorizedInterceptorProvider implements BindingFactory {
   public static UnauthorizedInterceptor provideUnauthorizedInterceptor(RetrofitModule module, NavigationRouter navigationRouter, SessionDataCleaner sessionDataCleaner) {
      return checkProvided(module.createResponseCodeInterceptor(navigationRouter, sessionDataCleaner));
   }
}
