/*
 * Binds the nine required views of the fragment_shop layout, whose top view is a LinearLayout, to
 * typed final fields. A caller inflates through one of the inflate overloads or hands an existing
 * tree to bind; either way bind does the lookups in field order and only calls the private
 * constructor when all of them succeed. When one fails, bind throws with the resource name of that
 * id, so a binding never exists with a missing view.
 */
package com.go.tou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import com.go.tou.uicomponents.GTUButton;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for layout fragment_shop: the views its callers read, looked up by id.
 */
public final class FragmentShopBinding implements ViewBinding {
  /**
   * Unlike most roots here this one is a LinearLayout, matching the cast in bind and the return
   * type of getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GTUButton actionButton;

  /**
   * The three ConstraintLayout fields are distinct containers resolved by their own ids; none of
   * them is the root.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final ViewPager2 pager;

  /**
   * SwipeRefreshLayout wraps scrollable content and reports pull-to-refresh gestures to a listener
   * set by the caller.
   */
  @NonNull
  public final SwipeRefreshLayout srlShop;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Typed only as View, so whatever class sits at this id is accepted without a type check.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Private; bind is the only caller and passes the root first, then the nine views in field
   * order.
   */
  private FragmentShopBinding(@NonNull LinearLayout rootView, @NonNull GTUButton actionButton, @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout middleLayout, @NonNull ViewPager2 pager, @NonNull SwipeRefreshLayout srlShop, @NonNull TabLayout tabLayout, @NonNull TextView titleText, @NonNull View toolbar, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bottomLayout = bottomLayout;
    this.middleLayout = middleLayout;
    this.pager = pager;
    this.srlShop = srlShop;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container layout params are applied to the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects.
    View root = inflater.inflate(com.go.tou.R.layout.fragment_shop, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failure path after it can still read the last id
    // tried.
    int id;
    missingId: {
      id = ResourceIds.actionButton;
      // Each lookup's generic return is cast to the declared type at assignment; a wrong class
      // throws ClassCastException here.
      GTUButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ResourceIds.middleLayout;
      ConstraintLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = ResourceIds.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = ResourceIds.srlShop;
      SwipeRefreshLayout srlShop = ViewBindings.findChildViewById(rootView, id);
      if (srlShop == null) {
        break missingId;
      }

      id = ResourceIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the passed tree has a different
      // top view.
      return new FragmentShopBinding((LinearLayout) rootView, actionButton, bottomLayout, middleLayout, pager, srlShop, tabLayout, titleText, toolbar, topLayout);
    }
    // Only reached through a break, so id names the first view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // If, say, pager and toolbar are both absent, the message names pager because it is checked
    // first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
