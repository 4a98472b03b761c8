/*
 * Holds typed references to the views of one card layout whose root is a ConstraintLayout. Callers
 * either inflate the layout through inflate, which always ends in bind, or pass an existing root
 * straight to bind. bind looks up each required child by resource id and hands the full set to the
 * private constructor. After that the object only stores the references and exposes them as public
 * final fields next to getRoot, so no view is looked up again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.DrawableIds;
import app.resources.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.go.tou.uicomponents.GTUCircleButton;

public final class DetailCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final GTUCircleButton ib;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final LinearLayout llAuthor;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvLocationName;

  /**
   * Typed as plain View because bind applies no cast to it, so a view of any class carrying this
   * id is accepted.
   */
  @NonNull
  public final View space;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null;
   * the body only stores the references.
   */
  private DetailCardBinding(@NonNull ConstraintLayout rootView,
                            @NonNull ConstraintLayout clContainer, @NonNull GTUCircleButton ib,
                            @NonNull ImageView ivLeftIcon, @NonNull ImageView ivRightIcon,
                            @NonNull LinearLayout llAuthor, @NonNull TextView tvAddress,
                            @NonNull TextView tvAuthorName, @NonNull TextView tvDate,
                            @NonNull TextView tvTime, @NonNull TextView tvDistance,
                            @NonNull TextView tvFee, @NonNull TextView tvLocationName,
                            @NonNull View space) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ib = ib;
    this.ivLeftIcon = ivLeftIcon;
    this.ivRightIcon = ivRightIcon;
    this.llAuthor = llAuthor;
    this.tvAddress = tvAddress;
    this.tvAuthorName = tvAuthorName;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvDistance = tvDistance;
    this.tvFee = tvFee;
    this.tvLocationName = tvLocationName;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflated root can take layout params from it, but attaching is
    // off so the inflater returns the card root and not the parent; attaching is then done by
    // hand, so bind always receives the card root.
    View root = inflater.inflate(DrawableIds.detailCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailCardBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the error below. Lookups run in field order and stop at the first gap: if tvDate
    // is absent, the block exits with id set to ResourceIds.tvDate, and tvTime and later views are
    // never searched.
    missingId: {
      id = ResourceIds.clContainer;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when none matches; a match of another class fails the cast with ClassCastException
      // instead.
      ConstraintLayout clContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = ResourceIds.ib;
      GTUCircleButton ib = (GTUCircleButton) ViewBindings.findChildViewById(rootView, id);
      if (ib == null) {
        break missingId;
      }

      id = ResourceIds.ivLeftIcon;
      ImageView ivLeftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = ResourceIds.ivRightIcon;
      ImageView ivRightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = ResourceIds.llAuthor;
      LinearLayout llAuthor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAuthor == null) {
        break missingId;
      }

      id = ResourceIds.tvAddress;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = ResourceIds.tvAuthorName;
      TextView tvAuthorName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = ResourceIds.tvDate;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = ResourceIds.tvTime;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ResourceIds.tvDistance;
      TextView tvDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = ResourceIds.tvFee;
      TextView tvFee = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = ResourceIds.tvLocationName;
      TextView tvLocationName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = ResourceIds.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      return new DetailCardBinding((ConstraintLayout) rootView, clContainer, ib, ivLeftIcon,
          ivRightIcon, llAuthor, tvAddress, tvAuthorName, tvDate, tvTime, tvDistance, tvFee,
          tvLocationName, space);
    }
    // Reached only through a break; turns the failing id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
