/*
 * Abstract type with no body that joins five imported interfaces into one supertype; a concrete
 * subclass must implement whatever abstract methods they declare.
 */
package app.resources;

import registry.Registry;
import holder.Cache;
import injection.Injectable;
import bindings.Module;
import component.ComponentBase;

public abstract class BaseComponent implements ComponentBase, Module, Registry.Listener, Cache.Entry, Injectable {
}
