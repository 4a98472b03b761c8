/*
 * Binds the wallet screen layout, a ConstraintLayout root holding an AppBarLayout, title and
 * subtitle TextViews, a ViewPager2 with a dots indicator, a RecyclerView, a shimmer container, a
 * Lottie animation, a custom swipe-to-refresh container and several nested layouts. Only bind is
 * provided. It casts the root, then looks up fifteen children by id one after another. It builds
 * the binding only when every one is found and otherwise throws with the resource name of the
 * first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.ResourceIds;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.go.tou.lib.dotsinicator.DotsIndicator;
import com.go.tou.presentation.wallet.fragments.CustomWalletSwipeToRefresh;
import com.google.android.material.appbar.AppBarLayout;

public final class WalletScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomWalletSwipeToRefresh refreshLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView titleView;

  /**
   * Refers to the root view itself, not a child: bind passes the cast root as the constructor's
   * linearLayout argument, which is stored here.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameter order differs from field order, and linearLayout becomes topLayout. Several
   * parameters share the ConstraintLayout, LinearLayout or TextView types, so bind's argument list
   * must follow this exact order.
   */
  private WalletScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout linearLayout,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout bottomLayout,
      @NonNull DotsIndicator dotsIndicator, @NonNull Group group, @NonNull ImageView imageView,
      @NonNull LottieAnimationView lottieView, @NonNull LinearLayout mainLayout,
      @NonNull LinearLayout rightLayout, @NonNull RecyclerView recyclerView,
      @NonNull ViewPager2 viewPager, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull CustomWalletSwipeToRefresh refreshLayout, @NonNull TextView titleView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomLayout = bottomLayout;
    this.constraintLayout2 = constraintLayout2;
    this.dotsIndicator = dotsIndicator;
    this.group = group;
    this.imageView = imageView;
    this.lottieView = lottieView;
    this.mainLayout = mainLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rightLayout = rightLayout;
    this.subtitleView = subtitleView;
    this.shimmerLayout = shimmerLayout;
    this.titleView = titleView;
    this.topLayout = linearLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletScreenBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its id.
    int id;
    missingId: {
      // The root is cast to ConstraintLayout before any lookup, so a root of another type throws
      // ClassCastException at once. This same object later fills topLayout.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = ResourceIds.walletConstraintLayout;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = ResourceIds.walletBottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ResourceIds.walletDotsIndicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = ResourceIds.walletGroup;
      // Group is a ConstraintLayout helper that is itself a View with an id, so the same lookup
      // finds it as finds the visible widgets.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ResourceIds.walletImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.walletLottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = ResourceIds.walletMainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = ResourceIds.walletRightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = ResourceIds.walletRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // If viewPager and subtitleView are both missing, the search stops here and the message
      // names walletViewPager, because ids are checked in the order written.
      id = ResourceIds.walletViewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = ResourceIds.walletShimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = ResourceIds.walletRefreshLayout;
      // The custom refresh container is matched by class through the variable's type. A plain view
      // carrying this id would raise ClassCastException rather than the missing-id message.
      CustomWalletSwipeToRefresh refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ResourceIds.walletTitleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.walletAppBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // This is the final lookup; getting past it means all fifteen children exist beneath the
      // root.
      id = ResourceIds.walletSubtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The first two arguments are the same root object. The remaining fifteen follow the lookup
      // order above, which matches the constructor's parameter order.
      return new WalletScreenBinding((ConstraintLayout) rootView, linearLayout, constraintLayout2,
          bottomLayout, dotsIndicator, group, imageView, lottieView, mainLayout, rightLayout,
          recyclerView, viewPager, shimmerLayout, refreshLayout, titleView, appBarLayout,
          subtitleView);
    }
    // id still holds the last value assigned before the break, so the message names exactly the
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
