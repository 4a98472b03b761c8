/*
 * Binds the nine required views of the fragment_shop_item layout, whose top view is a
 * CoordinatorLayout, to typed final fields. inflate creates the tree and forwards its root to
 * bind, or a caller calls bind on a tree it already has. bind looks up each id beneath the root
 * one by one, stops at the first that is absent and throws with its resource name; otherwise it
 * builds the binding through the private constructor, so all fields are set and non-null.
 */
package com.go.tou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import com.go.tou.uicomponents.GTUButton;

/**
 * View binding for layout fragment_shop_item: the views its callers read, looked up by id.
 */
public final class FragmentShopItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as CoordinatorLayout because bind casts the passed root to that
   * class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout actionRow;

  /**
   * Every public field is final, assigned only in the constructor, and never null in a constructed
   * binding.
   */
  @NonNull
  public final GTUButton button;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivShopItemDetails;

  /**
   * A RecyclerView shows nothing until the caller sets a layout manager and adapter on it; the
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * Found by its own id below the root, so it is a separate view from the root CoordinatorLayout.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Reachable only from bind, after all nine lookups have succeeded.
   */
  private FragmentShopItemBinding(@NonNull CoordinatorLayout rootView, @NonNull ConstraintLayout actionRow, @NonNull GTUButton button, @NonNull TextView emptyText, @NonNull ImageView image, @NonNull ImageView ivShopItemDetails, @NonNull RecyclerView list, @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionRow = actionRow;
    this.button = button;
    this.emptyText = emptyText;
    this.image = image;
    this.ivShopItemDetails = ivShopItemDetails;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and false, which leaves the root unattached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here in every case; any attaching is done afterwards so that root
    // keeps pointing at the layout's own top view.
    View root = inflater.inflate(com.go.tou.R.layout.fragment_shop_item, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path knows which id was being searched.
    int id;
    // Any failed check breaks out here, skipping the return and landing on the exception.
    missingId: {
      id = ResourceIds.actionRow;
      // A view found at this id but not a ConstraintLayout fails with ClassCastException on
      // assignment.
      ConstraintLayout actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = ResourceIds.button;
      GTUButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = ResourceIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.ivShopItemDetails;
      ImageView ivShopItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivShopItemDetails == null) {
        break missingId;
      }

      id = ResourceIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ResourceIds.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      // Requires the top view of the passed tree to be a CoordinatorLayout; other types throw
      // ClassCastException.
      return new FragmentShopItemBinding((CoordinatorLayout) rootView, actionRow, button, emptyText, image, ivShopItemDetails, list, refreshLayout, subtitleText, titleText);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // With image and list both absent, image is checked first, so only image is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
