/*
 * Extends the insert calls with deleting all rows, a one-shot read of the first row, and a
 * LiveData stream of it.
 */
package app.monitoring.dao;

import androidx.lifecycle.LiveData;

import com.go.tou.data.network.rest.responsebody.mapFilter.SavedMapFilter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface MapFilterDao extends InsertionDao<SavedMapFilter> {
  Object deleteAll(Continuation<? super Unit> completion);

  Object getFirst(Continuation<? super SavedMapFilter> completion);

  LiveData<SavedMapFilter> observe();
}
