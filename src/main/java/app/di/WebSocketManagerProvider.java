/*
 * Supplies the WebSocketManager from WebSocketProvider, built with the AuthSession, the
 * ConnectionManager and AppConfig; SessionDataCleanerProvider takes this manager as input.
 */
package app.di;

import static inject.Checks.checkProvided;

import app.websocket.WebSocketManager;
import auth.AuthSession;
import config.AppConfig;
import app.network.ConnectionManager;
import inject.BindingFactory;

public abstract class WebSocketManagerProvider implements BindingFactory {
   public static WebSocketManager provideWebSocketManager(WebSocketProvider provider, AuthSession authSession, ConnectionManager connectionManager, AppConfig config) {
      return checkProvided(provider.provideWebSocketManager(authSession, connectionManager, config));
   }
}
