/*
 * Supplies the SharedLocationManager from RuntimePermissionsProvider using the Context and a
 * RuntimePermissionsManager, so the result of RuntimePermissionsManagerProvider is needed first.
 */
package app.di;

import static inject.Checks.checkProvided;

import android.content.Context;

import app.location.RuntimePermissionsManager;
import app.location.SharedLocationManager;
import inject.BindingFactory;

public abstract class SharedLocationManagerProvider implements BindingFactory {
   public static SharedLocationManager provideSharedLocationManager(RuntimePermissionsProvider provider, Context context, RuntimePermissionsManager permissionsManager) {
      return checkProvided(provider.provideRuntimePermissions(context, permissionsManager));
   }
}
