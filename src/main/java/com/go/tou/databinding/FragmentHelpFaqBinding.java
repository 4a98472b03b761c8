/*
 * Gathers the image and recycler view of layout fragment_help_faq into one immutable object;
 * inflate builds the tree and passes its root to bind, which requires both ids and otherwise
 * throws a NullPointerException naming the first missing one.
 */
package com.go.tou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;

/**
 * View binding for layout fragment_help_faq: the views its callers read, looked up by id.
 */
public final class FragmentHelpFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentHelpFaqBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.image = image;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static FragmentHelpFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; a true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(com.go.tou.R.layout.fragment_help_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpFaqBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the absent view's id: image missing gives ResourceIds.image, image
    // found but recyclerView missing gives ResourceIds.recyclerView.
    missingId: {
      id = ResourceIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Root is cast to ConstraintLayout, so the layout's root must be that type.
      return new FragmentHelpFaqBinding((ConstraintLayout) rootView, image, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
