/*
 * Binds the fragment_profile layout to twenty-five typed fields: eleven GTUButtons, two
 * MaterialCardViews, three ImageViews, a SwipeRefreshLayout, a NestedScrollView, an inner
 * ConstraintLayout and six TextViews. inflate builds the tree and passes its root to bind. bind
 * resolves each id in the alphabetical order of the fields and throws as soon as one is absent, so
 * a binding exists only when all twenty-five were found. The root is kept as a private
 * ConstraintLayout and returned by getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import com.go.tou.uicomponents.GTUButton;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding for layout fragment_profile: the views its callers read, looked up by id.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot, while every child view is a public final
   * field set once in the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GTUButton btnArchive;

  @NonNull
  public final GTUButton btnContact;

  @NonNull
  public final GTUButton btnEdit;

  @NonNull
  public final GTUButton btnFaq;

  @NonNull
  public final GTUButton btnHelp;

  @NonNull
  public final GTUButton btnInvite;

  @NonNull
  public final GTUButton btnMyPoints;

  @NonNull
  public final GTUButton btnNews;

  @NonNull
  public final GTUButton btnOblaNor;

  @NonNull
  public final GTUButton btnPaymentMethod;

  @NonNull
  public final GTUButton btnSettings;

  @NonNull
  public final MaterialCardView cvMyCars;

  @NonNull
  public final MaterialCardView cvYourWallet;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final ImageView ivCarIll;

  @NonNull
  public final ImageView ivProfilePhoto;

  /**
   * The swipe-to-refresh container is looked up like any other child, so it has to sit below the
   * root; findChildViewById searches the root's children, not the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout ptrProfile;

  @NonNull
  public final NestedScrollView svProfile;

  @NonNull
  public final ConstraintLayout topUpLayout;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvSpendDesc;

  @NonNull
  public final TextView tvUserNamePro;

  /**
   * Takes the root plus all twenty-five views in field order. Only bind calls it, after every
   * lookup returned non-null, so no field is ever null.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView, @NonNull GTUButton btnArchive, @NonNull GTUButton btnContact, @NonNull GTUButton btnEdit, @NonNull GTUButton btnFaq, @NonNull GTUButton btnHelp, @NonNull GTUButton btnInvite, @NonNull GTUButton btnMyPoints, @NonNull GTUButton btnNews, @NonNull GTUButton btnOblaNor, @NonNull GTUButton btnPaymentMethod, @NonNull GTUButton btnSettings, @NonNull MaterialCardView cvMyCars, @NonNull MaterialCardView cvYourWallet, @NonNull ImageView imgNotification, @NonNull ImageView ivCarIll, @NonNull ImageView ivProfilePhoto, @NonNull SwipeRefreshLayout ptrProfile, @NonNull NestedScrollView svProfile, @NonNull ConstraintLayout topUpLayout, @NonNull TextView tvBonus, @NonNull TextView tvHours, @NonNull TextView tvLevel, @NonNull TextView tvMoney, @NonNull TextView tvSpendDesc, @NonNull TextView tvUserNamePro) {
    this.rootView = rootView;
    this.btnArchive = btnArchive;
    this.btnContact = btnContact;
    this.btnEdit = btnEdit;
    this.btnFaq = btnFaq;
    this.btnHelp = btnHelp;
    this.btnInvite = btnInvite;
    this.btnMyPoints = btnMyPoints;
    this.btnNews = btnNews;
    this.btnOblaNor = btnOblaNor;
    this.btnPaymentMethod = btnPaymentMethod;
    this.btnSettings = btnSettings;
    this.cvMyCars = cvMyCars;
    this.cvYourWallet = cvYourWallet;
    this.imgNotification = imgNotification;
    this.ivCarIll = ivCarIll;
    this.ivProfilePhoto = ivProfilePhoto;
    this.ptrProfile = ptrProfile;
    this.svProfile = svProfile;
    this.topUpLayout = topUpLayout;
    this.tvBonus = tvBonus;
    this.tvHours = tvHours;
    this.tvLevel = tvLevel;
    this.tvMoney = tvMoney;
    this.tvSpendDesc = tvSpendDesc;
    this.tvUserNamePro = tvUserNamePro;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout type, returning the same root
   * instance set in the constructor.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). The result has no parent, and the root's layout
   * attributes are not resolved against a container.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false even when attachment is wanted. Attaching through the
    // inflater would return the parent instead of the layout root that bind expects.
    View root = inflater.inflate(com.go.tou.R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // Done only on request and after inflation. A true flag with a null parent throws
      // NullPointerException on this call.
      parent.addView(root);
    }
    // bind is given the inflated root, so its lookups search only this layout's own tree and never
    // other children of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so the code after the block can name the
    // view that was missing. With twenty-five sequential checks, a missing btnArchive is reported
    // even if later views are also missing, because the first break ends the search.
    missingId: {
      id = ResourceIds.btnArchive;
      GTUButton btnArchive = ViewBindings.findChildViewById(rootView, id);
      if (btnArchive == null) {
        break missingId;
      }

      id = ResourceIds.btnContact;
      GTUButton btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = ResourceIds.btnEdit;
      GTUButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = ResourceIds.btnFaq;
      GTUButton btnFaq = ViewBindings.findChildViewById(rootView, id);
      if (btnFaq == null) {
        break missingId;
      }

      id = ResourceIds.btnHelp;
      GTUButton btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = ResourceIds.btnInvite;
      GTUButton btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = ResourceIds.btnMyPoints;
      GTUButton btnMyPoints = ViewBindings.findChildViewById(rootView, id);
      if (btnMyPoints == null) {
        break missingId;
      }

      id = ResourceIds.btnNews;
      GTUButton btnNews = ViewBindings.findChildViewById(rootView, id);
      if (btnNews == null) {
        break missingId;
      }

      id = ResourceIds.btnOblaNor;
      GTUButton btnOblaNor = ViewBindings.findChildViewById(rootView, id);
      if (btnOblaNor == null) {
        break missingId;
      }

      id = ResourceIds.btnPaymentMethod;
      GTUButton btnPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentMethod == null) {
        break missingId;
      }

      id = ResourceIds.btnSettings;
      GTUButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = ResourceIds.cvMyCars;
      MaterialCardView cvMyCars = ViewBindings.findChildViewById(rootView, id);
      if (cvMyCars == null) {
        break missingId;
      }

      id = ResourceIds.cvYourWallet;
      MaterialCardView cvYourWallet = ViewBindings.findChildViewById(rootView, id);
      if (cvYourWallet == null) {
        break missingId;
      }

      id = ResourceIds.imgNotification;
      // ImageViews are found by id alone; the lookup checks only presence and type, not content or
      // visibility.
      ImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      id = ResourceIds.ivCarIll;
      ImageView ivCarIll = ViewBindings.findChildViewById(rootView, id);
      if (ivCarIll == null) {
        break missingId;
      }

      id = ResourceIds.ivProfilePhoto;
      ImageView ivProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePhoto == null) {
        break missingId;
      }

      id = ResourceIds.ptrProfile;
      // SwipeRefreshLayout and NestedScrollView are treated as ordinary descendants here. The
      // assignment casts each result, so a view of another type with this id throws
      // ClassCastException.
      SwipeRefreshLayout ptrProfile = ViewBindings.findChildViewById(rootView, id);
      if (ptrProfile == null) {
        break missingId;
      }

      id = ResourceIds.svProfile;
      NestedScrollView svProfile = ViewBindings.findChildViewById(rootView, id);
      if (svProfile == null) {
        break missingId;
      }

      id = ResourceIds.topUpLayout;
      // This inner ConstraintLayout is separate from the root; both are ConstraintLayouts, but
      // only the root is cast from rootView.
      ConstraintLayout topUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (topUpLayout == null) {
        break missingId;
      }

      id = ResourceIds.tvBonus;
      TextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = ResourceIds.tvHours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = ResourceIds.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = ResourceIds.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = ResourceIds.tvSpendDesc;
      TextView tvSpendDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendDesc == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty-five views were found.
      id = ResourceIds.tvUserNamePro;
      TextView tvUserNamePro = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNamePro == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root element to be a ConstraintLayout. Otherwise
      // ClassCastException is thrown here, not the missing-view exception.
      return new FragmentProfileBinding((ConstraintLayout) rootView, btnArchive, btnContact, btnEdit, btnFaq, btnHelp, btnInvite, btnMyPoints, btnNews, btnOblaNor, btnPaymentMethod, btnSettings, cvMyCars, cvYourWallet, imgNotification, ivCarIll, ivProfilePhoto, ptrProfile, svProfile, topUpLayout, tvBonus, tvHours, tvLevel, tvMoney, tvSpendDesc, tvUserNamePro);
    }
    // getResourceName maps the stored id to its package:type/entry name. For example, a failed
    // tvMoney lookup produces a message ending in id/tvMoney.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
