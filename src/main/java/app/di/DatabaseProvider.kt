/*
 * Returns the AppDatabase that AppDatabase.getInstance gives for the application context.
 */
package app.di

import android.content.Context
import com.go.tou.data.database.AppDatabase

class DatabaseProvider() {
    fun provideDatabase(
        applicationContext: Context
    ): AppDatabase {
        return AppDatabase.getInstance(applicationContext)
    }
}
