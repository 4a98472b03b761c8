/*
 * Supplies the NavigatorBinding from SessionHolder.provideSessionKey, which reads it from the
 * holder's single NavigationHost.
 */
package app.di;

import static inject.Checks.checkProvided;

import inject.BindingFactory;
import navigation.NavigatorBinding;

public abstract class SessionKeyProvider implements BindingFactory {
   public static NavigatorBinding provideSessionKey(SessionHolder sessionHolder) {
      return checkProvided(sessionHolder.provideSessionKey());
   }
}
