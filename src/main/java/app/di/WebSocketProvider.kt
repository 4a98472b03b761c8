/*
 * Creates a new WebSocketManager on each call, passing the auth session, the connection manager
 * and the app config to its constructor in that order.
 */
package app.di

import auth.AuthSession
import app.websocket.WebSocketManager
import app.network.ConnectionManager
import config.AppConfig

class WebSocketProvider() {
    fun provideWebSocketManager(
        authSessionManager: AuthSession,
        networkModule: ConnectionManager,
        environmentManager: AppConfig
    ): WebSocketManager {
        return WebSocketManager(
            authSessionManager,
            networkModule,
            environmentManager
        )
    }
}
