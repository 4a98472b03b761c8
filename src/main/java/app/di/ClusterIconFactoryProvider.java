/*
 * Supplies the ClusterIconFactory binding with whatever ConfigProvider.provideConfig returns for
 * the given Context, passed through checkProvided.
 */
package app.di;

import static inject.Checks.checkProvided;

import android.content.Context;

import app.charger.map.ClusterIconFactory;
import inject.BindingFactory;

public abstract class ClusterIconFactoryProvider implements BindingFactory {
   public static ClusterIconFactory provideClusterIconFactory(ConfigProvider provider, Context context) {
      return checkProvided(provider.provideConfig(context));
   }
}
