/*
 * Supplies the PreferencesWriter binding from RepositoryProvider.provideRepository for the
 * Context; AppSharedPreferencesProvider instead calls provideCurrentRepository on the same
 * provider type.
 */
package app.di;

import static inject.Checks.checkProvided;

import android.content.Context;

import app.prefs.PreferencesWriter;
import inject.BindingFactory;

public abstract class PreferencesWriterProvider implements BindingFactory {
   public static PreferencesWriter providePreferencesWriter(RepositoryProvider provider, Context context) {
      return checkProvided(provider.provideRepository(context));
   }
}
