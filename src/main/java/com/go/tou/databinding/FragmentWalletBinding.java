/*
 * Turns the fragment_wallet layout, whose root is a CoordinatorLayout, into one object with typed
 * references to fourteen child views, including a ViewPager2, a RecyclerView, a
 * SwipeRefreshLayout, a ShimmerFrameLayout and a LottieAnimationView. inflate creates the tree and
 * passes its root to bind, which looks up each id in a fixed order and calls the private
 * constructor only when none is missing. The binding only holds references; configuring those
 * widgets is left to callers.
 */
package com.go.tou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import app.resources.ResourceIds;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.go.tou.lib.dotsinicator.DotsIndicator;

/**
 * View binding for layout fragment_wallet: the views its callers read, looked up by id.
 */
public final class FragmentWalletBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the root to that type; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final DotsIndicator dotsIndicator2;

  /**
   * group, subtitleView and toolbar are held as plain View, so any type-specific call needs a
   * cast.
   */
  @NonNull
  public final View group;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final RecyclerView rvWalletHistory;

  @NonNull
  public final ViewPager2 rvWallets;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout srlWallet;

  @NonNull
  public final View subtitleView;

  @NonNull
  public final View toolbar;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Private, with arguments in bind's lookup order, so a binding can only be produced after every
   * view has been found.
   */
  private FragmentWalletBinding(@NonNull CoordinatorLayout rootView, @NonNull ConstraintLayout bottomLayout, @NonNull DotsIndicator dotsIndicator2, @NonNull View group, @NonNull ImageView imageView, @NonNull ConstraintLayout leftLayout, @NonNull LottieAnimationView lottieView, @NonNull ConstraintLayout rightLayout, @NonNull RecyclerView rvWalletHistory, @NonNull ViewPager2 rvWallets, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull SwipeRefreshLayout srlWallet, @NonNull View subtitleView, @NonNull View toolbar, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.dotsIndicator2 = dotsIndicator2;
    this.group = group;
    this.imageView = imageView;
    this.leftLayout = leftLayout;
    this.lottieView = lottieView;
    this.rightLayout = rightLayout;
    this.rvWalletHistory = rvWalletHistory;
    this.rvWallets = rvWallets;
    this.shimmerLayout = shimmerLayout;
    this.srlWallet = srlWallet;
    this.subtitleView = subtitleView;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the tree is detached and gets no parent layout
   * params.
   */
  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so inflate returns the CoordinatorLayout root rather than
    // parent; a non-null parent still sets its layout params.
    View root = inflater.inflate(com.go.tou.R.layout.fragment_wallet, parent, false);
    // When attaching, parent must be non-null; otherwise addView throws NullPointerException after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a break fires it names the view that was not found.
    int id;
    // Every break jumps out of this block to the exception below; falling through to the end is
    // impossible because the block ends with a return.
    missingId: {
      id = ResourceIds.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ResourceIds.dotsIndicator2;
      DotsIndicator dotsIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator2 == null) {
        break missingId;
      }

      // Example: if bottomLayout and dotsIndicator2 are found but group is not, id stays
      // ResourceIds.group, the eleven later lookups are skipped and the error names group's id.
      id = ResourceIds.group;
      View group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ResourceIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.leftLayout;
      ConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = ResourceIds.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = ResourceIds.rightLayout;
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = ResourceIds.rvWalletHistory;
      RecyclerView rvWalletHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvWalletHistory == null) {
        break missingId;
      }

      id = ResourceIds.rvWallets;
      ViewPager2 rvWallets = ViewBindings.findChildViewById(rootView, id);
      if (rvWallets == null) {
        break missingId;
      }

      id = ResourceIds.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = ResourceIds.srlWallet;
      SwipeRefreshLayout srlWallet = ViewBindings.findChildViewById(rootView, id);
      if (srlWallet == null) {
        break missingId;
      }

      id = ResourceIds.subtitleView;
      View subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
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

      // Only reached when all fourteen lookups succeeded; a root that is not a CoordinatorLayout
      // makes this cast throw ClassCastException.
      return new FragmentWalletBinding((CoordinatorLayout) rootView, bottomLayout, dotsIndicator2, group, imageView, leftLayout, lottieView, rightLayout, rvWalletHistory, rvWallets, shimmerLayout, srlWallet, subtitleView, toolbar, topLayout);
    }
    // getResourceName gives the id's full package:type/entry name, so the message identifies the
    // view by resource name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view fails here rather than producing a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
