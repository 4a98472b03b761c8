/*
 * Binds a detail layout whose root is a ConstraintLayout by finding twenty-five descendant views
 * by resource id and holding them in public final fields that callers use directly. bind runs the
 * lookups one at a time in a fixed order inside a labeled block, and a single id variable records
 * which id is being searched for. If every lookup succeeds, bind passes the views to the private
 * constructor and returns the new binding. The first lookup that returns null ends the search; the
 * recorded id is then turned into a resource name for the exception message. getRoot hands back
 * the same root view that was passed to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.ResourceIds;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.go.tou.lib.dotsinicator.DotsIndicator;
import com.go.tou.uicomponents.RatingBarSvg;
import com.go.tou.uicomponents.ScalableTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class CollapsingDetailBinding implements ViewBinding {
  /**
   * The view given to bind, stored after a cast to ConstraintLayout; callers reach it only through
   * getRoot, while the child views are exposed as public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Looked up under ResourceIds.topContainer, so the field name and the id name differ; keep both
   * in step when renaming.
   */
  @NonNull
  public final LinearLayout topLinearLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Looked up under ResourceIds.bottomContainer, not under an id named like the field.
   */
  @NonNull
  public final LinearLayout bottomLinearLayout;

  @NonNull
  public final RatingBarSvg ratingBar;

  /**
   * A second RatingBarSvg with its own id, separate from ratingBar; the two are never the same
   * view unless the layout gives both ids to one view.
   */
  @NonNull
  public final RatingBarSvg smallRatingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ScalableTabLayout tabLayout;

  /**
   * Looked up under ResourceIds.secondaryBar; it is a separate AppBarLayout from appBar, which
   * uses ResourceIds.appBar.
   */
  @NonNull
  public final AppBarLayout secondAppBar;

  /**
   * textOne through textFour map in order to the ids firstText, secondText, thirdText and
   * bottomText.
   */
  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View dividerViewTwo;

  @NonNull
  public final ViewPager2 viewPager;

  private CollapsingDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull DotsIndicator dotsIndicator,
      @NonNull ImageView coverImage, @NonNull MaterialCheckBox checkBox,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull ImageView badgeIcon,
      @NonNull ImageView closeIcon, @NonNull LinearLayout topLinearLayout,
      @NonNull TextView titleText, @NonNull LinearLayout bottomLinearLayout,
      @NonNull RatingBarSvg ratingBar, @NonNull RatingBarSvg smallRatingBar,
      @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull ScalableTabLayout tabLayout, @NonNull AppBarLayout secondAppBar,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
      @NonNull TextView textFour, @NonNull View dividerView, @NonNull View dividerViewTwo,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.dotsIndicator = dotsIndicator;
    this.coverImage = coverImage;
    this.checkBox = checkBox;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.badgeIcon = badgeIcon;
    this.closeIcon = closeIcon;
    this.topLinearLayout = topLinearLayout;
    this.titleText = titleText;
    this.bottomLinearLayout = bottomLinearLayout;
    this.ratingBar = ratingBar;
    this.smallRatingBar = smallRatingBar;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.tabLayout = tabLayout;
    this.secondAppBar = secondAppBar;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.dividerView = dividerView;
    this.dividerViewTwo = dividerViewTwo;
    this.viewPager = viewPager;
  }

  /**
   * Fulfils the ViewBinding contract by returning the exact object given to bind, narrowed to
   * ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects rootView to be the already inflated layout. Either returns a binding with every field
   * set or throws, so callers never see a partly filled binding.
   */
  @NonNull
  public static CollapsingDetailBinding bind(@NonNull View rootView) {
    // Shared by all lookups and overwritten just before each one, so when a lookup fails it still
    // holds the id that was not found. The code after the block depends on this to name the
    // missing view.
    int id;
    // Each failed lookup leaves this block with break, skipping the later lookups and falling
    // through to the exception code below it. A successful run never reaches that code because it
    // returns from the innermost branch.
    missingId: {
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id. The return type is inferred from the variable it is assigned to.
      id = ResourceIds.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar != null) {
        id = ResourceIds.collapsingToolbar;
        CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
        if (collapsingToolbar != null) {
          id = ResourceIds.dotsIndicator;
          DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
          if (dotsIndicator != null) {
            id = ResourceIds.coverImage;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage != null) {
              id = ResourceIds.checkBox;
              MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
              if (checkBox != null) {
                id = ResourceIds.leftIcon;
                ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
                if (leftIcon != null) {
                  id = ResourceIds.rightIcon;
                  ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
                  if (rightIcon != null) {
                    id = ResourceIds.badgeIcon;
                    ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
                    if (badgeIcon != null) {
                      id = ResourceIds.closeIcon;
                      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
                      if (closeIcon != null) {
                        id = ResourceIds.topContainer;
                        LinearLayout topLinearLayout = ViewBindings.findChildViewById(rootView, id);
                        if (topLinearLayout != null) {
                          id = ResourceIds.titleText;
                          TextView titleText = ViewBindings.findChildViewById(rootView, id);
                          if (titleText != null) {
                            id = ResourceIds.bottomContainer;
                            LinearLayout bottomLinearLayout = ViewBindings.findChildViewById(rootView, id);
                            if (bottomLinearLayout != null) {
                              id = ResourceIds.ratingBar;
                              RatingBarSvg ratingBar = ViewBindings.findChildViewById(rootView, id);
                              if (ratingBar != null) {
                                id = ResourceIds.smallRatingBar;
                                RatingBarSvg smallRatingBar = ViewBindings.findChildViewById(rootView, id);
                                if (smallRatingBar != null) {
                                  id = ResourceIds.recyclerView;
                                  RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                  if (recyclerView != null) {
                                    id = ResourceIds.shimmerLayout;
                                    ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (shimmerLayout != null) {
                                      id = ResourceIds.tabLayout;
                                      ScalableTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                                      if (tabLayout != null) {
                                        id = ResourceIds.secondaryBar;
                                        AppBarLayout secondAppBar = ViewBindings.findChildViewById(rootView, id);
                                        if (secondAppBar != null) {
                                          id = ResourceIds.firstText;
                                          TextView textOne = ViewBindings.findChildViewById(rootView, id);
                                          if (textOne != null) {
                                            id = ResourceIds.secondText;
                                            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
                                            if (textTwo != null) {
                                              id = ResourceIds.thirdText;
                                              TextView textThree = ViewBindings.findChildViewById(rootView, id);
                                              if (textThree != null) {
                                                id = ResourceIds.bottomText;
                                                TextView textFour = ViewBindings.findChildViewById(rootView, id);
                                                if (textFour != null) {
                                                  id = ResourceIds.dividerView;
                                                  View dividerView = ViewBindings.findChildViewById(rootView, id);
                                                  if (dividerView != null) {
                                                    id = ResourceIds.secondDivider;
                                                    View dividerViewTwo = ViewBindings.findChildViewById(rootView, id);
                                                    if (dividerViewTwo != null) {
                                                      id = ResourceIds.viewPager;
                                                      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                                                      if (viewPager != null) {
                                                        // The cast runs only after every lookup has passed;
                                                        // a root that is not a ConstraintLayout fails here
                                                        // with ClassCastException, not with the missing-view
                                                        // exception.
                                                        return new CollapsingDetailBinding((ConstraintLayout) rootView, appBar,
                                                            collapsingToolbar, dotsIndicator, coverImage, checkBox, leftIcon,
                                                            rightIcon, badgeIcon, closeIcon, topLinearLayout, titleText,
                                                            bottomLinearLayout, ratingBar, smallRatingBar, recyclerView,
                                                            shimmerLayout, tabLayout, secondAppBar, textOne, textTwo,
                                                            textThree, textFour, dividerView, dividerViewTwo, viewPager);
                                                      }
                                                      // This break and each one below it ends the block
                                                      // for one lookup level. Example: if appBar and
                                                      // collapsingToolbar are found but dotsIndicator is
                                                      // not, id is left at ResourceIds.dotsIndicator.
                                                      break missingId;
                                                    }
                                                    break missingId;
                                                  }
                                                  break missingId;
                                                }
                                                break missingId;
                                              }
                                              break missingId;
                                            }
                                            break missingId;
                                          }
                                          break missingId;
                                        }
                                        break missingId;
                                      }
                                      break missingId;
                                    }
                                    break missingId;
                                  }
                                  break missingId;
                                }
                                break missingId;
                              }
                              break missingId;
                            }
                            break missingId;
                          }
                          break missingId;
                        }
                        break missingId;
                      }
                      break missingId;
                    }
                    break missingId;
                  }
                  break missingId;
                }
                break missingId;
              }
              break missingId;
            }
            break missingId;
          }
          break missingId;
        }
        // Reached when the very first lookup fails, leaving id at ResourceIds.appBar.
        break missingId;
      }
    }
    // Converts the failed numeric id into its full resource name so the message points at the
    // missing view. Continuing the example, the message names the dotsIndicator id.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view failure is thrown as NullPointerException; callers that catch a different
    // exception type will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
