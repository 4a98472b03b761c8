/*
 * Binds a detail layout rooted at a ConstraintLayout, resolving fifteen child views. These include
 * two nested ConstraintLayouts, a Guideline, custom buttons, a vertical text view and a plain View
 * divider. inflate builds the view tree from the layout resource and hands it to bind, and bind
 * can also take a root inflated elsewhere. bind searches the ids in a fixed order and throws
 * NullPointerException naming the first id with no view; otherwise every field refers to a
 * non-null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.go.tou.uicomponents.GTUButton;
import com.go.tou.uicomponents.GTUCircleButton;
import com.go.tou.uicomponents.GTUVerticalTextView;

public final class ProductDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout headerLayout;

  public final TextView textOne;

  public final Guideline guideline;

  public final TextView textTwo;

  public final RecyclerView recyclerList;

  public final TextView textThree;

  public final GTUButton primaryButton;

  public final TextView textFour;

  public final ImageView imageOne;

  /**
   * Typed as plain View, so its lookup needs no cast and any view class carrying the divider id
   * satisfies it.
   */
  public final View divider;

  public final TextView textFive;

  public final ImageView imageTwo;

  public final GTUCircleButton circleButton;

  public final GTUVerticalTextView verticalText;

  public final ConstraintLayout bodyLayout;

  /**
   * Ordered as the fields are declared. Several parameters share TextView or ImageView, so the
   * call in bind must keep this exact order, or views land in the wrong fields without a compile
   * error.
   */
  private ProductDetailBinding(ConstraintLayout rootView,
      ConstraintLayout headerLayout, TextView textOne,
      Guideline guideline, TextView textTwo, RecyclerView recyclerList,
      TextView textThree, GTUButton primaryButton, TextView textFour,
      ImageView imageOne, View divider, TextView textFive,
      ImageView imageTwo, GTUCircleButton circleButton,
      GTUVerticalTextView verticalText, ConstraintLayout bodyLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.textOne = textOne;
    this.guideline = guideline;
    this.textTwo = textTwo;
    this.recyclerList = recyclerList;
    this.textThree = textThree;
    this.primaryButton = primaryButton;
    this.textFour = textFour;
    this.imageOne = imageOne;
    this.divider = divider;
    this.textFive = textFive;
    this.imageTwo = imageTwo;
    this.circleButton = circleButton;
    this.verticalText = verticalText;
    this.bodyLayout = bodyLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, since the true branch calls
   * parent.addView.
   */
  public static ProductDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root instead of parent, and that
    // root is what bind receives. A non-null parent still supplies layout parameters to it.
    View root = inflater.inflate(LayoutIds.product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only the descendants of rootView, so an id on rootView itself is
   * not found. The cast to ConstraintLayout happens only after every lookup succeeds, so a root of
   * another type fails with ClassCastException rather than the missing-id message.
   */
  public static ProductDetailBinding bind(View rootView) {
    // Kept outside the labeled block so that, after a break, it still holds the id of the failed
    // lookup.
    int id;
    missingId: {
      // Lookup order sets which id the error names. If header_layout and text_one are both
      // missing, only header_layout is reported, because the block is left at the first null.
      id = ResourceIds.header_layout;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.body_layout;
      ConstraintLayout bodyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = ResourceIds.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ResourceIds.primary_button;
      GTUButton primaryButton = (GTUButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.circle_button;
      GTUCircleButton circleButton = (GTUCircleButton) ViewBindings.findChildViewById(rootView, id);
      if (circleButton == null) {
        break missingId;
      }

      id = ResourceIds.vertical_text;
      GTUVerticalTextView verticalText = (GTUVerticalTextView) ViewBindings.findChildViewById(rootView, id);
      if (verticalText == null) {
        break missingId;
      }

      id = ResourceIds.image_one;
      ImageView imageOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = ResourceIds.image_two;
      ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = ResourceIds.recycler_list;
      RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = ResourceIds.text_one;
      TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ResourceIds.text_two;
      TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = ResourceIds.text_three;
      TextView textThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = ResourceIds.text_four;
      TextView textFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = ResourceIds.text_five;
      TextView textFive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ProductDetailBinding((ConstraintLayout) rootView, headerLayout, textOne,
          guideline, textTwo, recyclerList, textThree, primaryButton, textFour, imageOne, divider,
          textFive, imageTwo, circleButton, verticalText, bodyLayout);
    }
    // Reached only through break missingId. getResourceName turns the remaining id into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
