/*
 * Holds one NavigationHost, created when the holder is constructed; both methods read from that
 * same host, so the NavigatorBinding and the NavigationRouter they return belong together.
 */
package app.di;

import navigation.NavigationHost;
import navigation.NavigationRouter;
import navigation.NavigatorBinding;

public final class SessionHolder {
    private final NavigationHost navigationSource = NavigationHost.Companion.create();

    public final NavigatorBinding provideSessionKey() {
        return navigationSource.getNavigatorBinding();
    }

    public final NavigationRouter provideSessionToken() {
        return (NavigationRouter) navigationSource.getRouter();
    }
}
