/*
 * Supplies AppSharedPreferences to the injection graph by asking the RepositoryProvider for the
 * current repository built from the given Context, then passing it through checkProvided.
 */
package app.di;

import static inject.Checks.checkProvided;

import android.content.Context;

import app.prefs.AppSharedPreferences;
import inject.BindingFactory;

public abstract class AppSharedPreferencesProvider implements BindingFactory {
   public static AppSharedPreferences provideAppSharedPreferences(RepositoryProvider provider, Context context) {
      return checkProvided(provider.provideCurrentRepository(context));
   }
}
