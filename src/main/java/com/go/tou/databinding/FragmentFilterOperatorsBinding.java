/*
 * Gathers the five required children of layout fragment_filter_operators into one immutable
 * object, with no nested bindings. inflate creates the tree and passes its root to bind, which
 * looks up avatar, etCarSearch, headline, list and submitButton in that order and builds the
 * instance only if all exist; the first absent id is reported in a NullPointerException.
 */
package com.go.tou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import com.go.tou.uicomponents.GTUButton;

/**
 * View binding for layout fragment_filter_operators: the views its callers read, looked up by id.
 */
public final class FragmentFilterOperatorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so bind accepts any view class with this id.
   */
  @NonNull
  public final View avatar;

  @NonNull
  public final EditText etCarSearch;

  @NonNull
  public final TextView headline;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final GTUButton submitButton;

  private FragmentFilterOperatorsBinding(@NonNull ConstraintLayout rootView, @NonNull View avatar, @NonNull EditText etCarSearch, @NonNull TextView headline, @NonNull RecyclerView list, @NonNull GTUButton submitButton) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.etCarSearch = etCarSearch;
    this.headline = headline;
    this.list = list;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterOperatorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterOperatorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false here keeps the inflated root as the return value for bind; a true attachToParent is
    // honoured by addView below, which needs a non-null parent.
    View root = inflater.inflate(com.go.tou.R.layout.fragment_filter_operators, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterOperatorsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id just looked up, so a break leaves the missing one in it: if headline
    // is absent, id is ResourceIds.headline when control reaches the throw.
    missingId: {
      id = ResourceIds.avatar;
      View avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ResourceIds.etCarSearch;
      EditText etCarSearch = ViewBindings.findChildViewById(rootView, id);
      if (etCarSearch == null) {
        break missingId;
      }

      id = ResourceIds.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = ResourceIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ResourceIds.submitButton;
      GTUButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout.
      return new FragmentFilterOperatorsBinding((ConstraintLayout) rootView, avatar, etCarSearch, headline, list, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
