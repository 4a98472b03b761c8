/*
 * Binds fragment_reservation_time_table to thirteen children found by id: an AppBarLayout, three
 * GTUButtons, three RecyclerViews, three TextViews, a plain View, a SwipeRefreshLayout and a
 * LinearLayout. inflate builds the tree and passes its root to bind. bind looks the ids up one
 * after another and then either builds the binding or throws, naming the first missing id. This
 * class sets no adapter or layout manager on the RecyclerViews; that is left to its callers.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import com.go.tou.uicomponents.GTUButton;
import com.google.android.material.appbar.AppBarLayout;

/**
 * View binding for layout fragment_reservation_time_table: the views its callers read, looked up by id.
 */
public final class FragmentReservationTimeTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final GTUButton backButton;

  @NonNull
  public final RecyclerView chargerSelectorRecycler;

  @NonNull
  public final RecyclerView dayIndicatorRecycler;

  @NonNull
  public final GTUButton deleteButton;

  @NonNull
  public final TextView locationNameText;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final GTUButton moveButton;

  @NonNull
  public final RecyclerView sessionsRecycler;

  /**
   * Typed as plain View, so the lookup accepts any view class with this id; only its presence is
   * checked.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Declared as LinearLayout, so the lookup's cast fails with ClassCastException if the view with
   * this id is another layout class.
   */
  @NonNull
  public final LinearLayout timeTableMainCoordinator;

  @NonNull
  public final TextView walletBalanceText;

  /**
   * Called only from bind with thirteen non-null children, so callers can use each field without
   * null checks.
   */
  private FragmentReservationTimeTableBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar, @NonNull GTUButton backButton, @NonNull RecyclerView chargerSelectorRecycler, @NonNull RecyclerView dayIndicatorRecycler, @NonNull GTUButton deleteButton, @NonNull TextView locationNameText, @NonNull TextView monthText, @NonNull GTUButton moveButton, @NonNull RecyclerView sessionsRecycler, @NonNull View statusBarView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull LinearLayout timeTableMainCoordinator, @NonNull TextView walletBalanceText) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backButton = backButton;
    this.chargerSelectorRecycler = chargerSelectorRecycler;
    this.dayIndicatorRecycler = dayIndicatorRecycler;
    this.deleteButton = deleteButton;
    this.locationNameText = locationNameText;
    this.monthText = monthText;
    this.moveButton = moveButton;
    this.sessionsRecycler = sessionsRecycler;
    this.statusBarView = statusBarView;
    this.swipeRefresh = swipeRefresh;
    this.timeTableMainCoordinator = timeTableMainCoordinator;
    this.walletBalanceText = walletBalanceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationTimeTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationTimeTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent but attach set to false gives the root layout parameters suited to parent.
    // The returned view stays the layout's own root for bind.
    View root = inflater.inflate(com.go.tou.R.layout.fragment_reservation_time_table, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when the flag is true; addView on null throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationTimeTableBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. If sessionsRecycler is missing, the
    // eight views before it were found, the four after it are never searched, and id still holds
    // sessionsRecycler's id.
    missingId: {
      id = ResourceIds.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = ResourceIds.backButton;
      GTUButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.chargerSelectorRecycler;
      RecyclerView chargerSelectorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chargerSelectorRecycler == null) {
        break missingId;
      }

      id = ResourceIds.dayIndicatorRecycler;
      RecyclerView dayIndicatorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dayIndicatorRecycler == null) {
        break missingId;
      }

      id = ResourceIds.deleteButton;
      GTUButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = ResourceIds.locationNameText;
      TextView locationNameText = ViewBindings.findChildViewById(rootView, id);
      if (locationNameText == null) {
        break missingId;
      }

      id = ResourceIds.monthText;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = ResourceIds.moveButton;
      GTUButton moveButton = ViewBindings.findChildViewById(rootView, id);
      if (moveButton == null) {
        break missingId;
      }

      id = ResourceIds.sessionsRecycler;
      RecyclerView sessionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sessionsRecycler == null) {
        break missingId;
      }

      id = ResourceIds.statusBarView;
      // findChildViewById searches below rootView, so the root's own id cannot satisfy any of
      // these lookups.
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = ResourceIds.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = ResourceIds.timeTableMainCoordinator;
      LinearLayout timeTableMainCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (timeTableMainCoordinator == null) {
        break missingId;
      }

      id = ResourceIds.walletBalanceText;
      TextView walletBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the root cast requires a
      // ConstraintLayout at the top of the layout.
      return new FragmentReservationTimeTableBinding((ConstraintLayout) rootView, appbar, backButton, chargerSelectorRecycler, dayIndicatorRecycler, deleteButton, locationNameText, monthText, moveButton, sessionsRecycler, statusBarView, swipeRefresh, timeTableMainCoordinator, walletBalanceText);
    }
    // getResourceName turns the failing id into its full package:type/entry name, which the
    // message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
