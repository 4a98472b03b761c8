/*
 * Supplies the AppDatabase binding by delegating to DatabaseProvider.provideDatabase with the
 * Context and returning the checkProvided result.
 */
package app.di;

import static inject.Checks.checkProvided;

import android.content.Context;

import com.go.tou.data.database.AppDatabase;

import inject.BindingFactory;

public abstract class DatabaseProvider2 implements BindingFactory {
   public static AppDatabase provideDatabase(DatabaseProvider provider, Context context) {
      return checkProvided(provider.provideDatabase(context));
   }
}
