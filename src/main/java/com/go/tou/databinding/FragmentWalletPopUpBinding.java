/*
 * Gives typed access to the fragment_wallet_pop_up layout: ten child views plus a nested
 * BlankLayoutBinding for the included view cvLoader. inflate builds the tree and hands its root to
 * bind, which looks up each id in a fixed order, wraps the cvLoader view in its own binding, and
 * calls the private constructor only when every lookup succeeded.
 */
package com.go.tou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.BlankLayoutBinding;
import app.resources.ResourceIds;
import com.go.tou.uicomponents.GTUButton;

/**
 * View binding for layout fragment_wallet_pop_up: the views its callers read, looked up by id.
 */
public final class FragmentWalletPopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GTUButton btnPayGoogle;

  @NonNull
  public final GTUButton btnPayLiq;

  /**
   * Unlike the other fields this holds a binding object rather than a view; it is produced by
   * BlankLayoutBinding.bind inside bind below.
   */
  @NonNull
  public final BlankLayoutBinding cvLoader;

  @NonNull
  public final EditText etUnits;

  @NonNull
  public final GTUButton gtubWalletReplenish;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgError;

  @NonNull
  public final ConstraintLayout refillContainer;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvLiqPayMethod;

  @NonNull
  public final TextView tvWallet;

  /**
   * Private so that only bind creates instances, passing arguments in its lookup order.
   */
  private FragmentWalletPopUpBinding(@NonNull ConstraintLayout rootView, @NonNull GTUButton btnPayGoogle, @NonNull GTUButton btnPayLiq, @NonNull BlankLayoutBinding cvLoader, @NonNull EditText etUnits, @NonNull GTUButton gtubWalletReplenish, @NonNull ImageView imgClose, @NonNull ImageView imgError, @NonNull ConstraintLayout refillContainer, @NonNull TextView tvLimit, @NonNull TextView tvLiqPayMethod, @NonNull TextView tvWallet) {
    this.rootView = rootView;
    this.btnPayGoogle = btnPayGoogle;
    this.btnPayLiq = btnPayLiq;
    this.cvLoader = cvLoader;
    this.etUnits = etUnits;
    this.gtubWalletReplenish = gtubWalletReplenish;
    this.imgClose = imgClose;
    this.imgError = imgError;
    this.refillContainer = refillContainer;
    this.tvLimit = tvLimit;
    this.tvLiqPayMethod = tvLiqPayMethod;
    this.tvWallet = tvWallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletPopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so inflate returns this layout's root; the optional addView below
    // does the attaching, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(com.go.tou.R.layout.fragment_wallet_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletPopUpBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it is the id that was not found.
    int id;
    missingId: {
      id = ResourceIds.btnPayGoogle;
      GTUButton btnPayGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnPayGoogle == null) {
        break missingId;
      }

      id = ResourceIds.btnPayLiq;
      GTUButton btnPayLiq = ViewBindings.findChildViewById(rootView, id);
      if (btnPayLiq == null) {
        break missingId;
      }

      // cvLoader is found as a plain View and checked for null like the others before being
      // wrapped.
      id = ResourceIds.cvLoader;
      View cvLoaderView = ViewBindings.findChildViewById(rootView, id);
      if (cvLoaderView == null) {
        break missingId;
      }
      // Runs only once cvLoaderView is known to be non-null; the resulting binding, not the view,
      // is what the constructor receives.
      BlankLayoutBinding cvLoader = BlankLayoutBinding.bind(cvLoaderView);

      // Example: if the first three lookups succeed but etUnits is missing, id is
      // ResourceIds.etUnits at the break, and the cvLoader binding already built is discarded
      // along with the rest.
      id = ResourceIds.etUnits;
      EditText etUnits = ViewBindings.findChildViewById(rootView, id);
      if (etUnits == null) {
        break missingId;
      }

      id = ResourceIds.gtubWalletReplenish;
      GTUButton gtubWalletReplenish = ViewBindings.findChildViewById(rootView, id);
      if (gtubWalletReplenish == null) {
        break missingId;
      }

      id = ResourceIds.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = ResourceIds.imgError;
      ImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      id = ResourceIds.refillContainer;
      ConstraintLayout refillContainer = ViewBindings.findChildViewById(rootView, id);
      if (refillContainer == null) {
        break missingId;
      }

      id = ResourceIds.tvLimit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = ResourceIds.tvLiqPayMethod;
      TextView tvLiqPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvLiqPayMethod == null) {
        break missingId;
      }

      id = ResourceIds.tvWallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      // Reached only after all eleven lookups; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new FragmentWalletPopUpBinding((ConstraintLayout) rootView, btnPayGoogle, btnPayLiq, cvLoader, etUnits, gtubWalletReplenish, imgClose, imgError, refillContainer, tvLimit, tvLiqPayMethod, tvWallet);
    }
    // Resolves the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
