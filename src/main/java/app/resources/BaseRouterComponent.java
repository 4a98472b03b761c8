/*
 * Bodyless abstract supertype joining three imported interfaces, so one instance can stand for any
 * of them.
 */
package app.resources;

import bindings.Provider;
import registry.Dispatcher;
import injection.Injectable;

public abstract class BaseRouterComponent implements Provider, Dispatcher.Callback, Injectable {
}
