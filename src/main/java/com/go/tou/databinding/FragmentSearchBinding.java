/*
 * Binds the views of the fragment_search layout to typed final fields so callers reach them
 * without their own lookups. Instances come only from the static factories: inflate builds the
 * view tree, bind finds each required child under the root by id and casts it, and the private
 * constructor just stores the results. Because bind throws before construction when any lookup
 * fails, an instance always holds all eight views. getRoot returns the top-level view for the
 * caller to display or attach.
 */
package com.go.tou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding for layout fragment_search: the views its callers read, looked up by id.
 */
public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Top-level view of the inflated tree, kept private and handed out only through getRoot, typed
   * as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final Group gPlaceHolder;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Private so that bind is the single entry point; it stores references only and runs no checks
   * of its own.
   */
  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText editText, @NonNull Group gPlaceHolder, @NonNull ImageView ivClear, @NonNull ProgressBar progressBar, @NonNull RecyclerView resultList, @NonNull ImageView secondIcon, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.editText = editText;
    this.gPlaceHolder = gPlaceHolder;
    this.ivClear = ivClear;
    this.progressBar = progressBar;
    this.resultList = resultList;
    this.secondIcon = secondIcon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params for the root from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so a given parent only supplies layout params; attaching
    // separately below keeps root pointing at the layout's own top view, which is what bind needs,
    // rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(com.go.tou.R.layout.fragment_search, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, so callers must
      // pass both or neither.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so that after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks to the error path after this block; only a full set of views
    // reaches the return inside it.
    missingId: {
      id = ResourceIds.editText;
      // The generic return type means a view at this id of some other class fails with
      // ClassCastException at this assignment instead of being treated as missing.
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ResourceIds.gPlaceHolder;
      Group gPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (gPlaceHolder == null) {
        break missingId;
      }

      id = ResourceIds.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = ResourceIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.resultList;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = ResourceIds.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ResourceIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout; any other root type throws ClassCastException here
      // even after all lookups passed.
      return new FragmentSearchBinding((ConstraintLayout) rootView, editText, gPlaceHolder, ivClear, progressBar, resultList, secondIcon, subtitleText, titleText);
    }
    // Reached only by a break; converts the numeric id into its resource name, of the form
    // package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in field order, so if both editText and ivClear are absent, id still holds
    // editText's id and only that one is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
