/*
 * Gathers the LoadingStateView and recycler view of layout fragment_location_connectors into one
 * immutable object. inflate creates the tree and hands the root to bind, which needs both ids and
 * throws a NullPointerException naming the first missing one.
 */
package com.go.tou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import com.go.tou.uicomponents.LoadingStateView;

/**
 * View binding for layout fragment_location_connectors: the views its callers read, looked up by id.
 */
public final class FragmentLocationConnectorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingStateView connectorsView;

  @NonNull
  public final RecyclerView rvConnectors;

  private FragmentLocationConnectorsBinding(@NonNull ConstraintLayout rootView, @NonNull LoadingStateView connectorsView, @NonNull RecyclerView rvConnectors) {
    this.rootView = rootView;
    this.connectorsView = connectorsView;
    this.rvConnectors = rvConnectors;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationConnectorsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationConnectorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the return value the layout root for bind; a true attachToParent is then
    // handled by addView, which needs parent non-null.
    View root = inflater.inflate(com.go.tou.R.layout.fragment_location_connectors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationConnectorsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break keeps the absent id: connectorsView missing means
    // rvConnectors is never searched and the message names ResourceIds.connectorsView.
    missingId: {
      id = ResourceIds.connectorsView;
      LoadingStateView connectorsView = ViewBindings.findChildViewById(rootView, id);
      if (connectorsView == null) {
        break missingId;
      }

      id = ResourceIds.rvConnectors;
      RecyclerView rvConnectors = ViewBindings.findChildViewById(rootView, id);
      if (rvConnectors == null) {
        break missingId;
      }

      // Cast requires the layout's root to be a ConstraintLayout.
      return new FragmentLocationConnectorsBinding((ConstraintLayout) rootView, connectorsView, rvConnectors);
    }
    // Runs only after a break and turns id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
