/*
 * Supplies the NavigationRouter from SessionHolder.provideSessionToken;
 * UnauthorizedInterceptorProvider consumes this router.
 */
package app.di;

import static inject.Checks.checkProvided;

import inject.BindingFactory;
import navigation.NavigationRouter;

public abstract class SessionTokenProvider implements BindingFactory {
   public static NavigationRouter provideSessionToken(SessionHolder sessionHolder) {
      return checkProvided(sessionHolder.provideSessionToken());
   }
}
