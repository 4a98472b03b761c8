/*
 * Supplies the AuthTokenStore binding with the object that SessionProvider.provideSessionManager
 * builds from the Context, after checkProvided.
 */
package app.di;

import static inject.Checks.checkProvided;

import android.content.Context;

import auth.AuthTokenStore;
import inject.BindingFactory;

public abstract class AuthTokenStoreProvider implements BindingFactory {
   public static AuthTokenStore provideAuthTokenStore(SessionProvider provider, Context context) {
      return checkProvided(provider.provideSessionManager(context));
   }
}
