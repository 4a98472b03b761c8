/*
 * Bodyless abstract supertype joining four imported interfaces, so one instance serves wherever
 * any of them is expected.
 */
package app.resources;

import bindings.Binding;
import holder.Holder;
import holder.Store;
import injection.Injectable;

public abstract class BaseServiceComponent implements Binding, Holder.Observer, Store.Writer, Injectable {
}
