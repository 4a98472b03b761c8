/*
 * Binds a layout whose ConstraintLayout root doubles as the clContainer field and holds a
 * RecyclerView, a GTUButton, TextViews, ImageViews and two plain Views. bind casts the root,
 * resolves each descendant by id in a fixed order and fails on the first one missing. It then
 * hands all references to the private constructor, and the binding never looks views up again.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.go.tou.uicomponents.GTUButton;

public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a looked-up child: bind casts the root itself, so this can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final GTUButton cvButton;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llMainTitle;

  /**
   * Typed as plain View, like separate2, because bind applies no cast, so a view of any class
   * carrying this id is accepted.
   */
  @NonNull
  public final View separate1;

  @NonNull
  public final View separate2;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private RecyclerListBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ConstraintLayout clContainer, @NonNull GTUButton cvButton,
                              @NonNull ImageView ivIcon, @NonNull ImageView ivRight,
                              @NonNull LinearLayout llMainTitle, @NonNull View separate1,
                              @NonNull View separate2, @NonNull RecyclerView rvList,
                              @NonNull TextView tvButton, @NonNull TextView tvSubTitle,
                              @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.cvButton = cvButton;
    this.ivIcon = ivIcon;
    this.ivRight = ivRight;
    this.llMainTitle = llMainTitle;
    this.separate1 = separate1;
    this.separate2 = separate2;
    this.rvList = rvList;
    this.tvButton = tvButton;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong class throws ClassCastException
      // at once. id is not yet assigned, which the compiler allows because no break can happen
      // before the first id is set.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = ResourceIds.cvButton;
      GTUButton cvButton = (GTUButton) ViewBindings.findChildViewById(rootView, id);
      if (cvButton == null) {
        break missingId;
      }

      id = ResourceIds.ivIcon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.ivRight;
      ImageView ivRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = ResourceIds.llMainTitle;
      LinearLayout llMainTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMainTitle == null) {
        break missingId;
      }

      id = ResourceIds.separate1;
      View separate1 = ViewBindings.findChildViewById(rootView, id);
      if (separate1 == null) {
        break missingId;
      }

      id = ResourceIds.separate2;
      View separate2 = ViewBindings.findChildViewById(rootView, id);
      if (separate2 == null) {
        break missingId;
      }

      id = ResourceIds.rvList;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = ResourceIds.tvButton;
      TextView tvButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = ResourceIds.tvSubTitle;
      TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as clContainer, so both fields refer to one
      // object.
      return new RecyclerListBinding((ConstraintLayout) rootView, clContainer, cvButton, ivIcon,
          ivRight, llMainTitle, separate1, separate2, rvList, tvButton, tvSubTitle, tvTitle);
    }
    // Reached only through a break. id names the first missing view: for example,
    // ResourceIds.rvList when the button, icons, title layout and separators were found but the
    // list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
