/*
 * Declares coroutine insert calls for one row or a list, each finishing through a Continuation.
 */
package app.monitoring.dao;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface InsertionDao<T> {
  Object insert(T obj, Continuation<? super Unit> completion);

  Object insertAll(List<T> objects, Continuation<? super Unit> completion);
}
