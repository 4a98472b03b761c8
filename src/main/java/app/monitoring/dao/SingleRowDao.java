/*
 * Generic insert-plus-delete-all contract with a suspend read of the first row and a LiveData of
 * it.
 */
package app.monitoring.dao;

import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SingleRowDao<T> extends InsertionDao<T> {
  Object deleteAll(Continuation<? super Unit> completion);

  Object getFirst(Continuation<? super T> completion);

  LiveData<T> observe();
}
