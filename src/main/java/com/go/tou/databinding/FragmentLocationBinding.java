/*
 * Gathers the nineteen required children of layout fragment_location into one immutable object: an
 * AppBarLayout, a LoadingStateView, a TabLayout, a ViewPager2 with a DotsIndicator, a
 * RecyclerView, a RatingBarSvg, a check box, five ImageViews and three TextViews among them. Both
 * inflate overloads create the tree and hand its root to bind, which looks the ids up in
 * alphabetical order of field name and constructs the instance only after every one is found. No
 * nested bindings are made here, and toolbar is kept as a plain View. The first id not found ends
 * binding with a NullPointerException naming it.
 */
package com.go.tou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import app.resources.ResourceIds;
import com.go.tou.lib.dotsinicator.DotsIndicator;
import com.go.tou.uicomponents.LoadingStateView;
import com.go.tou.uicomponents.RatingBarSvg;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for layout fragment_location: the views its callers read, looked up by id.
 */
public final class FragmentLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarDetailPlace;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final DotsIndicator dotsIndicator2;

  @NonNull
  public final ImageView ivLocationType;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final RatingBarSvg ratingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LoadingStateView secondAppBar;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TabLayout tlLocation;

  /**
   * Held as a plain View, so bind does not check its class.
   */
  @NonNull
  public final View toolbar;

  /**
   * Found among the root's children, so it is a different view from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout topLinearLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this private constructor. Arguments are positional and several share a type,
   * such as five ImageViews and three TextViews, so swapping two of them in the call would compile
   * and bind the wrong views.
   */
  private FragmentLocationBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarDetailPlace, @NonNull ImageView badgeIcon, @NonNull MaterialCheckBox checkBox, @NonNull ImageView closeIcon, @NonNull ImageView coverImage, @NonNull DotsIndicator dotsIndicator2, @NonNull ImageView ivLocationType, @NonNull LinearLayout llToolbar, @NonNull RatingBarSvg ratingBar, @NonNull RecyclerView recyclerView, @NonNull ImageView rightIcon, @NonNull LoadingStateView secondAppBar, @NonNull TextView textFour, @NonNull TextView textTwo, @NonNull TextView titleText, @NonNull TabLayout tlLocation, @NonNull View toolbar, @NonNull ConstraintLayout topLinearLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarDetailPlace = appBarDetailPlace;
    this.badgeIcon = badgeIcon;
    this.checkBox = checkBox;
    this.closeIcon = closeIcon;
    this.coverImage = coverImage;
    this.dotsIndicator2 = dotsIndicator2;
    this.ivLocationType = ivLocationType;
    this.llToolbar = llToolbar;
    this.ratingBar = ratingBar;
    this.recyclerView = recyclerView;
    this.rightIcon = rightIcon;
    this.secondAppBar = secondAppBar;
    this.textFour = textFour;
    this.textTwo = textTwo;
    this.titleText = titleText;
    this.tlLocation = tlLocation;
    this.toolbar = toolbar;
    this.topLinearLayout = topLinearLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same ConstraintLayout bind cast, typed narrowly so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, not attached: no parent layout params apply and the caller adds the root where
    // it wants.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the result is the layout root rather than parent; attaching
    // happens by hand below and then needs a non-null parent.
    View root = inflater.inflate(com.go.tou.R.layout.fragment_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationBinding bind(@NonNull View rootView) {
    int id;
    // Nineteen lookups share one pattern: set id, find the view, break on null. The break skips
    // every later lookup and leaves id on the absent view, so if closeIcon is missing only
    // appBarDetailPlace, badgeIcon and checkBox have been found and the message names
    // ResourceIds.closeIcon.
    missingId: {
      id = ResourceIds.appBarDetailPlace;
      AppBarLayout appBarDetailPlace = ViewBindings.findChildViewById(rootView, id);
      if (appBarDetailPlace == null) {
        break missingId;
      }

      id = ResourceIds.badgeIcon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = ResourceIds.checkBox;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ResourceIds.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = ResourceIds.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = ResourceIds.dotsIndicator2;
      // The result type comes from the assignment target; a view with this id of another class
      // fails with a ClassCastException rather than the missing-id error.
      DotsIndicator dotsIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator2 == null) {
        break missingId;
      }

      id = ResourceIds.ivLocationType;
      ImageView ivLocationType = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationType == null) {
        break missingId;
      }

      id = ResourceIds.llToolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = ResourceIds.ratingBar;
      RatingBarSvg ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = ResourceIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ResourceIds.secondAppBar;
      LoadingStateView secondAppBar = ViewBindings.findChildViewById(rootView, id);
      if (secondAppBar == null) {
        break missingId;
      }

      id = ResourceIds.textFour;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = ResourceIds.textTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.tlLocation;
      TabLayout tlLocation = ViewBindings.findChildViewById(rootView, id);
      if (tlLocation == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.topLinearLayout;
      ConstraintLayout topLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLinearLayout == null) {
        break missingId;
      }

      id = ResourceIds.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; casting the root requires it to be a
      // ConstraintLayout.
      return new FragmentLocationBinding((ConstraintLayout) rootView, appBarDetailPlace, badgeIcon, checkBox, closeIcon, coverImage, dotsIndicator2, ivLocationType, llToolbar, ratingBar, recyclerView, rightIcon, secondAppBar, textFour, textTwo, titleText, tlLocation, toolbar, topLinearLayout, viewPager);
    }
    // getResourceName turns the numeric id into its resource name for the message; an id with no
    // resource would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
