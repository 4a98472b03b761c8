/*
 * Binds the views of a layout whose root is a CustomSwipeRefreshLayout, so the tab layout, Lottie
 * animation view, AppBarLayout and ViewPager2 all lie inside that refresh container. bind resolves
 * every required descendant by id, reuses the root itself as layoutSwipeRefresh, and passes the
 * set to the private constructor. After that the fields are fixed. There is no inflate, so the
 * layout must be inflated elsewhere and its root handed to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.go.tou.presentation.timetable.view.CustomSwipeRefreshLayout;
import com.go.tou.uicomponents.GTUCircleButton;
import com.go.tou.uicomponents.ScalableTabLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class MainPagerBinding implements ViewBinding {
  @NonNull
  private final CustomSwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final GTUCircleButton btnAddEvent;

  @NonNull
  public final LottieAnimationView pvLoading;

  @NonNull
  public final ScalableTabLayout tabLayout;

  /**
   * Not found by id: bind assigns the root itself, so this field always equals getRoot().
   */
  @NonNull
  public final CustomSwipeRefreshLayout layoutSwipeRefresh;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView tvHeaderDate;

  @NonNull
  public final TextView tvEventCount;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private and positional; three ConstraintLayouts and three TextViews sit in runs of the same
   * type, so the call in bind must keep exactly this order or views would be silently swapped.
   */
  private MainPagerBinding(@NonNull CustomSwipeRefreshLayout rootView,
                           @NonNull ConstraintLayout clHeader,
                           @NonNull ConstraintLayout secondLayout,
                           @NonNull ConstraintLayout bottomLayout, @NonNull ImageView ivImage,
                           @NonNull GTUCircleButton btnAddEvent,
                           @NonNull LottieAnimationView pvLoading,
                           @NonNull ScalableTabLayout tabLayout,
                           @NonNull CustomSwipeRefreshLayout layoutSwipeRefresh,
                           @NonNull AppBarLayout appBar, @NonNull TextView tvHeaderDate,
                           @NonNull TextView tvEventCount, @NonNull TextView tvFrom,
                           @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.secondLayout = secondLayout;
    this.bottomLayout = bottomLayout;
    this.ivImage = ivImage;
    this.btnAddEvent = btnAddEvent;
    this.pvLoading = pvLoading;
    this.tabLayout = tabLayout;
    this.layoutSwipeRefresh = layoutSwipeRefresh;
    this.appBar = appBar;
    this.tvHeaderDate = tvHeaderDate;
    this.tvEventCount = tvEventCount;
    this.tvFrom = tvFrom;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CustomSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPagerBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks out of this labelled block with id naming the view just searched,
    // which skips the return and leads to the exception after the block.
    missingId: {
      id = ResourceIds.clHeader;
      // The search covers only the root's descendants; a null result here ends binding with id set
      // to ResourceIds.clHeader.
      ConstraintLayout clHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = ResourceIds.secondLayout;
      ConstraintLayout secondLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = ResourceIds.bottomLayout;
      ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ResourceIds.ivImage;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = ResourceIds.btnAddEvent;
      GTUCircleButton btnAddEvent = (GTUCircleButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddEvent == null) {
        break missingId;
      }

      id = ResourceIds.pvLoading;
      LottieAnimationView pvLoading = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (pvLoading == null) {
        break missingId;
      }

      id = ResourceIds.tabLayout;
      ScalableTabLayout tabLayout = (ScalableTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // This cast runs only after seven lookups have succeeded, so a root of the wrong class
      // throws ClassCastException here rather than the missing-view error; id is left unchanged.
      CustomSwipeRefreshLayout layoutSwipeRefresh = (CustomSwipeRefreshLayout) rootView;

      id = ResourceIds.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIds.tvHeaderDate;
      TextView tvHeaderDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDate == null) {
        break missingId;
      }

      id = ResourceIds.tvEventCount;
      TextView tvEventCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEventCount == null) {
        break missingId;
      }

      id = ResourceIds.tvFrom;
      TextView tvFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = ResourceIds.viewpager;
      ViewPager2 viewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView is cast again and passed next to layoutSwipeRefresh, so both fields end up
      // referring to the same object.
      return new MainPagerBinding((CustomSwipeRefreshLayout) rootView, clHeader, secondLayout,
          bottomLayout, ivImage, btnAddEvent, pvLoading, tabLayout, layoutSwipeRefresh, appBar,
          tvHeaderDate, tvEventCount, tvFrom, viewpager);
    }
    // Reached only through a break. It converts the id of the first missing view into its resource
    // name: for example, ResourceIds.appBar when only the app bar is absent, since every earlier
    // lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
