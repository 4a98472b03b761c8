/*
 * Inflates or binds a list item layout. Its ConstraintLayout root holds three ImageViews, a
 * LinearLayout, a RadioButton, five TextViews, two divider views and a ViewConnectorChipGroup.
 * inflate builds the tree from DrawableIds.myCarsItem and passes it to bind. bind casts the root,
 * looks up thirteen children in a fixed order, and throws a NullPointerException naming the first
 * missing id. On success it returns a holder of final references whose container field and getRoot
 * both give the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.DrawableIds;
import app.resources.ResourceIds;

import com.go.tou.presentation.profile.mycars.customview.ViewConnectorChipGroup;

public final class MyCarsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns the root itself here, so container and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * bind only finds and stores this radio button; nothing in this class sets or reads its checked
   * state.
   */
  @NonNull
  public final RadioButton selectButton;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  @NonNull
  public final TextView textTertiary;

  @NonNull
  public final TextView textQuaternary;

  @NonNull
  public final TextView textQuinary;

  /**
   * Both dividers are plain Views, so any view type with these ids is accepted.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * findChildViewById returns a generic type, so a view with this id that is not a
   * ViewConnectorChipGroup fails with ClassCastException at the assignment rather than with the
   * missing-view error.
   */
  @NonNull
  public final ViewConnectorChipGroup chipGroup;

  private MyCarsItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ImageView imageFirst, @NonNull ImageView imageSecond, @NonNull ImageView imageThird,
      @NonNull LinearLayout contentLayout, @NonNull RadioButton selectButton,
      @NonNull TextView textPrimary, @NonNull TextView textSecondary,
      @NonNull TextView textTertiary, @NonNull TextView textQuaternary,
      @NonNull TextView textQuinary, @NonNull View topDivider, @NonNull View bottomDivider,
      @NonNull ViewConnectorChipGroup chipGroup) {
    this.rootView = rootView;
    this.container = container;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.contentLayout = contentLayout;
    this.selectButton = selectButton;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
    this.textTertiary = textTertiary;
    this.textQuaternary = textQuaternary;
    this.textQuinary = textQuinary;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.chipGroup = chipGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true requires a non-null parent, because the method calls parent.addView.
   */
  @NonNull
  public static MyCarsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item's own root and still uses parent for
    // layout params. Attaching, if asked, happens afterward so bind always sees the item root.
    View root = inflater.inflate(DrawableIds.myCarsItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCarsItemBinding bind(@NonNull View rootView) {
    // id tracks the thirteen lookups in order. For example, if textTertiary and chipGroup are both
    // absent, the break happens at myCarsTextTertiary and only that name appears in the message.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child is reported.
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = ResourceIds.myCarsImageFirst;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = ResourceIds.myCarsImageSecond;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = ResourceIds.myCarsImageThird;
      ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = ResourceIds.myCarsContentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.myCarsSelectButton;
      RadioButton selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = ResourceIds.myCarsTextPrimary;
      TextView textPrimary = ViewBindings.findChildViewById(rootView, id);
      if (textPrimary == null) {
        break missingId;
      }

      id = ResourceIds.myCarsTextSecondary;
      TextView textSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textSecondary == null) {
        break missingId;
      }

      id = ResourceIds.myCarsTextTertiary;
      TextView textTertiary = ViewBindings.findChildViewById(rootView, id);
      if (textTertiary == null) {
        break missingId;
      }

      id = ResourceIds.myCarsTextQuaternary;
      TextView textQuaternary = ViewBindings.findChildViewById(rootView, id);
      if (textQuaternary == null) {
        break missingId;
      }

      id = ResourceIds.myCarsTextQuinary;
      TextView textQuinary = ViewBindings.findChildViewById(rootView, id);
      if (textQuinary == null) {
        break missingId;
      }

      id = ResourceIds.myCarsTopDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = ResourceIds.myCarsBottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = ResourceIds.myCarsChipGroup;
      ViewConnectorChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      // The rootView argument is a second cast of the same root already held in container.
      return new MyCarsItemBinding((ConstraintLayout) rootView, container, imageFirst, imageSecond,
          imageThird, contentLayout, selectButton, textPrimary, textSecondary, textTertiary, textQuaternary, textQuinary, topDivider, bottomDivider, chipGroup);
    }
    // Only a break reaches this line, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
