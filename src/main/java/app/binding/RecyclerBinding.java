/*
 * Binds a ConstraintLayout root to its one required RecyclerView child. bind looks the child up by
 * id and, when it is absent, throws a NullPointerException that names the id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class RecyclerBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final RecyclerView recyclerList;

  private RecyclerBinding(ConstraintLayout rootView, RecyclerView recyclerList) {
    this.rootView = rootView;
    this.recyclerList = recyclerList;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerBinding bind(@NonNull View rootView) {
    int id = ResourceIds.pa;
    RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
    if (recyclerList == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }

    // The root cast happens only after the child is found, so a wrong root type surfaces as
    // ClassCastException, not as a missing-view error.
    return new RecyclerBinding((ConstraintLayout) rootView, recyclerList);
  }
}
