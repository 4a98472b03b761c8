/*
 * Supplies the RuntimePermissionsManager from PermissionsManagerProvider for the Context;
 * SharedLocationManagerProvider takes this manager as input, so it must be built before the
 * location manager.
 */
package app.di;

import static inject.Checks.checkProvided;

import android.content.Context;

import app.location.RuntimePermissionsManager;
import inject.BindingFactory;

public abstract class RuntimePermissionsManagerProvider implements BindingFactory {
   public static RuntimePermissionsManager provideRuntimePermissionsManager(PermissionsManagerProvider provider, Context context) {
      return checkProvided(provider.providePermissionsManager(context));
   }
}
