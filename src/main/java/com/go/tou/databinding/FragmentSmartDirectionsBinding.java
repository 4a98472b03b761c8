/*
 * Binds the twelve required views of the f_smart_direction layout to typed final fields under a
 * ConstraintLayout root. A caller goes through inflate, which builds the tree and forwards its
 * root, or calls bind on a tree it already has. bind looks up each id beneath the root in field
 * order and throws on the first view that is absent, naming its resource; only a full set reaches
 * the private constructor. The binding keeps no other state and exposes its top view through
 * getRoot.
 */
package com.go.tou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import com.go.tou.uicomponents.GTUButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding for layout f_smart_direction: the views its callers read, looked up by id.
 */
public final class FragmentSmartDirectionsBinding implements ViewBinding {
  /**
   * Top view of the layout, cast by bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as EditText, so any EditText subclass at this id, including a TextInputEditText, passes
   * the assignment.
   */
  @NonNull
  public final EditText etMapDirectionsFinish;

  @NonNull
  public final EditText etMapDirectionsStart;

  @NonNull
  public final ConstraintLayout firstContainer;

  /**
   * firstInput and thirdInput are TextInputEditText views from the Material library; a plain
   * EditText at these ids would fail the cast.
   */
  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final RecyclerView list;

  /**
   * Each public field is final and non-null because bind constructs the binding only after every
   * lookup returned a view.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final GTUButton submitButton;

  @NonNull
  public final TextInputEditText thirdInput;

  /**
   * Private; bind supplies the root and twelve views in field order.
   */
  private FragmentSmartDirectionsBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etMapDirectionsFinish, @NonNull EditText etMapDirectionsStart, @NonNull ConstraintLayout firstContainer, @NonNull TextInputEditText firstInput, @NonNull TextView firstLabel, @NonNull ImageView fourthIcon, @NonNull RecyclerView list, @NonNull ProgressBar progress, @NonNull ImageView secondIcon, @NonNull TextView secondLabel, @NonNull GTUButton submitButton, @NonNull TextInputEditText thirdInput) {
    this.rootView = rootView;
    this.etMapDirectionsFinish = etMapDirectionsFinish;
    this.etMapDirectionsStart = etMapDirectionsStart;
    this.firstContainer = firstContainer;
    this.firstInput = firstInput;
    this.firstLabel = firstLabel;
    this.fourthIcon = fourthIcon;
    this.list = list;
    this.progress = progress;
    this.secondIcon = secondIcon;
    this.secondLabel = secondLabel;
    this.submitButton = submitButton;
    this.thirdInput = thirdInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartDirectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartDirectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's top view; a given parent only
    // supplies layout params.
    View root = inflater.inflate(com.go.tou.R.layout.f_smart_direction, parent, false);
    if (attachToParent) {
      // NullPointerException here if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartDirectionsBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so the error path after the block can name the failed id.
    int id;
    // Breaking out of this block skips the return and leads straight to the exception.
    missingId: {
      id = ResourceIds.etMapDirectionsFinish;
      // The generic result is cast at assignment; a view of an unrelated class at this id throws
      // ClassCastException rather than counting as missing.
      EditText etMapDirectionsFinish = ViewBindings.findChildViewById(rootView, id);
      if (etMapDirectionsFinish == null) {
        break missingId;
      }

      id = ResourceIds.etMapDirectionsStart;
      EditText etMapDirectionsStart = ViewBindings.findChildViewById(rootView, id);
      if (etMapDirectionsStart == null) {
        break missingId;
      }

      id = ResourceIds.firstContainer;
      ConstraintLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = ResourceIds.firstInput;
      TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ResourceIds.firstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ResourceIds.fourthIcon;
      ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = ResourceIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ResourceIds.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ResourceIds.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ResourceIds.secondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ResourceIds.submitButton;
      GTUButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.thirdInput;
      TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout at the top of the tree passed in; other types
      // throw ClassCastException.
      return new FragmentSmartDirectionsBinding((ConstraintLayout) rootView, etMapDirectionsFinish, etMapDirectionsStart, firstContainer, firstInput, firstLabel, fourthIcon, list, progress, secondIcon, secondLabel, submitButton, thirdInput);
    }
    // Resolves the int id into a package:type/entry name only when a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    // If both progress and submitButton are absent, progress comes first in the order of checks,
    // so only it is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
