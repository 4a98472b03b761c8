/*
 * Creates a new ClusterIconFactory bound to the given context on each call.
 */
package app.di

import android.content.Context
import app.charger.map.ClusterIconFactory

class ConfigProvider() {
    fun provideConfig(context: Context): ClusterIconFactory {
        return ClusterIconFactory(context)
    }
}
