/*
 * Bodyless abstract supertype joining three imported interfaces, so one instance can stand for any
 * of them.
 */
package app.resources;

import resolver.Resolver;
import bindings.Factory;
import injection.Injectable;

public abstract class BaseProviderComponent implements Resolver, Factory, Injectable {
}
