/*
 * Hands out a new PreferencesStore on each call, typed either as PreferencesWriter or as
 * AppSharedPreferences, so the two methods never return the same instance.
 */
package app.di

import android.content.Context
import app.prefs.AppSharedPreferences
import app.prefs.PreferencesStore
import app.prefs.PreferencesWriter

class RepositoryProvider() {
    fun provideRepository(appContext: Context): PreferencesWriter  {
        return PreferencesStore(appContext)
    }

    fun provideCurrentRepository(appContext: Context): AppSharedPreferences {
        return PreferencesStore(appContext)
    }
}
