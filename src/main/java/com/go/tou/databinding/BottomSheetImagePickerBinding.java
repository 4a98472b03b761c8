/*
 * Wraps an inflated bottom_sheet_image_picker tree, exposing its textSecond and textThird text
 * views. The inflate overloads create the tree and hand it to bind. bind resolves both children by
 * id before it constructs the object, so neither field can be null afterwards.
 */
package com.go.tou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;

/**
 * View binding for layout bottom_sheet_image_picker: the views its callers read, looked up by id.
 */
public final class BottomSheetImagePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  private BottomSheetImagePickerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textSecond, @NonNull TextView textThird) {
    this.rootView = rootView;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetImagePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards. The one-argument inflate passes a
    // null parent and false, giving a detached tree. Passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(com.go.tou.R.layout.bottom_sheet_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetImagePickerBinding bind(@NonNull View rootView) {
    // Holds the id currently searched for. If textSecond is missing, the break comes before
    // textThird's id is stored, so the error names textSecond.
    int id;
    missingId: {
      id = ResourceIds.textSecond;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = ResourceIds.textThird;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other type throws a
      // ClassCastException here.
      return new BottomSheetImagePickerBinding((ConstraintLayout) rootView, textSecond, textThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
