/*
 * Supplies the ConnectionManager binding from NetworkProvider.provideNetworkModule for the given
 * Context; WebSocketManagerProvider takes this manager as input.
 */
package app.di;

import static inject.Checks.checkProvided;

import android.content.Context;

import app.network.ConnectionManager;
import inject.BindingFactory;

public abstract class ConnectionManagerProvider implements BindingFactory {
   public static ConnectionManager provideConnectionManager(NetworkProvider provider, Context context) {
      return checkProvided(provider.provideNetworkModule(context));
   }
}
