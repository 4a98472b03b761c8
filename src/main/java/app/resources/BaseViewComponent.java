/*
 * Bodyless abstract supertype joining six interfaces; because ApplicationInjector is among them,
 * any concrete subclass must implement inject(TouApplication).
 */
package app.resources;

import context.ContextChecker;
import holder.Session;
import holder.Store;
import injection.Injectable;
import lifecycle.Lifecycle;

public abstract class BaseViewComponent implements ApplicationInjector, Lifecycle, ContextChecker.RouteListener, Store.Reader, Session.Token, Injectable {
}
