/*
 * Binds a CoordinatorLayout-rooted screen that has an app bar, a CustomSwipeRefreshLayout, three
 * RecyclerViews, labels and a button. bind looks up thirteen descendants by id in a fixed order
 * inside a labeled block, recording the id it is searching for in one variable. contentLayout is
 * not looked up; it is the root itself. When every lookup succeeds the views are passed to the
 * private constructor and exposed as public final fields. The first null result ends the search
 * and raises a NullPointerException naming the missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

import com.go.tou.presentation.timetable.view.CustomSwipeRefreshLayout;
import com.go.tou.uicomponents.GTUButton;
import com.google.android.material.appbar.AppBarLayout;

public final class TimetableRefreshBinding implements ViewBinding {
  /**
   * The view passed to bind, narrowed to CoordinatorLayout and returned by getRoot; the same
   * object is also stored in contentLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final RecyclerView recyclerOne;

  @NonNull
  public final RecyclerView recyclerTwo;

  @NonNull
  public final RecyclerView recyclerThree;

  @NonNull
  public final LinearLayout topLinearLayout;

  /**
   * Refers to the root view rather than to a separate child, so it and getRoot return the same
   * object.
   */
  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final LinearLayout bottomLinearLayout;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  /**
   * Found under ResourceIds.primaryButton, an id named differently from the field.
   */
  @NonNull
  public final GTUButton actionButton;

  /**
   * Private; bind is the only caller and passes it non-null views.
   */
  private TimetableRefreshBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomSwipeRefreshLayout swipeRefresh,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull RecyclerView recyclerOne,
      @NonNull RecyclerView recyclerTwo, @NonNull RecyclerView recyclerThree,
      @NonNull LinearLayout topLinearLayout, @NonNull CoordinatorLayout contentLayout,
      @NonNull LinearLayout bottomLinearLayout, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull GTUButton actionButton) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.swipeRefresh = swipeRefresh;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.recyclerOne = recyclerOne;
    this.recyclerTwo = recyclerTwo;
    this.recyclerThree = recyclerThree;
    this.topLinearLayout = topLinearLayout;
    this.contentLayout = contentLayout;
    this.bottomLinearLayout = bottomLinearLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding with all fields set or throws; no partly bound object is ever returned.
   */
  @NonNull
  public static TimetableRefreshBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so once a lookup fails it holds that id; the message built
    // after the block relies on this.
    int id;
    missingId: {
      id = ResourceIds.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout != null) {
        id = ResourceIds.swipeRefresh;
        CustomSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
        if (swipeRefresh != null) {
          id = ResourceIds.firstImage;
          ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
          if (imageOne != null) {
            id = ResourceIds.secondImage;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo != null) {
              // The button is looked up fifth, before the lists, although it is the constructor's
              // last argument; a layout missing both the button and a list reports the button.
              id = ResourceIds.primaryButton;
              GTUButton actionButton = ViewBindings.findChildViewById(rootView, id);
              if (actionButton != null) {
                id = ResourceIds.firstList;
                RecyclerView recyclerOne = ViewBindings.findChildViewById(rootView, id);
                if (recyclerOne != null) {
                  id = ResourceIds.secondList;
                  RecyclerView recyclerTwo = ViewBindings.findChildViewById(rootView, id);
                  if (recyclerTwo != null) {
                    id = ResourceIds.thirdList;
                    RecyclerView recyclerThree = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerThree != null) {
                      // The upperContainer and secondaryBar ids supply topLinearLayout and
                      // bottomLinearLayout respectively.
                      id = ResourceIds.upperContainer;
                      LinearLayout topLinearLayout = ViewBindings.findChildViewById(rootView, id);
                      if (topLinearLayout != null) {
                        // A plain cast with no missing-view check; a root that is not a
                        // CoordinatorLayout fails with ClassCastException, not with the exception
                        // below.
                        CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;
                        id = ResourceIds.secondaryBar;
                        LinearLayout bottomLinearLayout = ViewBindings.findChildViewById(rootView, id);
                        if (bottomLinearLayout != null) {
                          id = ResourceIds.firstLabel;
                          TextView textOne = ViewBindings.findChildViewById(rootView, id);
                          if (textOne != null) {
                            id = ResourceIds.secondLabel;
                            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
                            if (textTwo != null) {
                              id = ResourceIds.bottomText;
                              TextView textThree = ViewBindings.findChildViewById(rootView, id);
                              if (textThree != null) {
                                // Reached only after all thirteen lookups returned views; the
                                // argument order follows the constructor rather than the lookup
                                // order.
                                return new TimetableRefreshBinding((CoordinatorLayout) rootView,
                                    appBarLayout, swipeRefresh, imageOne, imageTwo, recyclerOne,
                                    recyclerTwo, recyclerThree, topLinearLayout, contentLayout,
                                    bottomLinearLayout, textOne, textTwo, textThree, actionButton);
                              }
                              // Each break leaves the labeled block with id still set to the
                              // lookup that failed at that level.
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
    }
    // Converts the failed numeric id into its resource name. Example: if firstList is found but
    // secondList is not, the message names ResourceIds.secondList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
