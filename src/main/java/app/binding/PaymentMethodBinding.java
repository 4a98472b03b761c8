/*
 * Inflates or wraps a payment method layout rooted in a LinearLayout, holding twenty child views:
 * constraint sections, buttons, images, linear sections, texts, a divider and a payment alert
 * view. inflate builds the tree and routes its root through bind. bind looks up the twenty
 * children in order and either constructs the binding from them or throws a NullPointerException
 * that names the first id not found. Every field is final and set once in the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.go.tou.presentation.paymenttype.ViewCardPaymentAlert;
import com.go.tou.uicomponents.GTUButton;
import com.go.tou.uicomponents.GTUCircleButton;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class PaymentMethodBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ConstraintLayout layoutTop;

  public final ConstraintLayout layoutBottom;

  public final GTUButton primaryButton;

  public final GTUCircleButton circleButton;

  public final GTUButton secondaryButton;

  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final ImageView imageThree;

  public final ImageView imageFour;

  public final ImageView imageFive;

  public final LinearLayout sectionOne;

  public final LinearLayout sectionTwo;

  public final LinearLayout sectionThree;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final TextView textFour;

  public final TextView textFive;

  /**
   * Typed as plain View, so bind accepts any view class with this id; only the id's presence is
   * checked.
   */
  public final View divider;

  /**
   * A custom view; the layout must declare this class, or a subclass, under the alert id, or bind
   * fails with ClassCastException rather than the missing-view message.
   */
  public final ViewCardPaymentAlert paymentAlert;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private PaymentMethodBinding(LinearLayout rootView, ConstraintLayout layoutTop,
      ConstraintLayout layoutBottom, GTUButton primaryButton, GTUCircleButton circleButton,
      GTUButton secondaryButton, ImageView imageOne, ImageView imageTwo, ImageView imageThree,
      ImageView imageFour, ImageView imageFive, LinearLayout sectionOne, LinearLayout sectionTwo,
      LinearLayout sectionThree, TextView textOne, TextView textTwo, TextView textThree,
      TextView textFour, TextView textFive, View divider, ViewCardPaymentAlert paymentAlert) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.layoutBottom = layoutBottom;
    this.primaryButton = primaryButton;
    this.circleButton = circleButton;
    this.secondaryButton = secondaryButton;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.divider = divider;
    this.paymentAlert = paymentAlert;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, since addView is then skipped.
   */
  public static PaymentMethodBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root, which bind must receive;
    // a non-null parent still supplies layout params.
    View root = inflater.inflate(LayoutIds.paymentMethod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root holding all twenty ids; bind never creates views, it
   * only finds them.
   */
  public static PaymentMethodBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step writes id before its lookup, so a break leaves id naming the failed view. For
    // example, with the third section and the divider both missing, the exception reports the
    // third section's id because it is looked up earlier.
    missingId: {
      id = ResourceIds.paymentMethodTopLayout;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = ResourceIds.paymentMethodBottomLayout;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = ResourceIds.paymentMethodPrimaryButton;
      GTUButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.paymentMethodCircleButton;
      GTUCircleButton circleButton = ViewBindings.findChildViewById(rootView, id);
      if (circleButton == null) {
        break missingId;
      }

      // primaryButton and secondaryButton share a type, so only their ids tell them apart;
      // swapping the two ids would compile and bind the buttons crosswise.
      id = ResourceIds.paymentMethodSecondaryButton;
      GTUButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.paymentMethodFirstImage;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = ResourceIds.paymentMethodSecondImage;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = ResourceIds.paymentMethodThirdImage;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = ResourceIds.paymentMethodFourthImage;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = ResourceIds.paymentMethodFifthImage;
      ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      // The three LinearLayout sections are found by id at any depth below the root, not only as
      // its direct children.
      id = ResourceIds.paymentMethodFirstSection;
      LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = ResourceIds.paymentMethodSecondSection;
      LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = ResourceIds.paymentMethodThirdSection;
      LinearLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = ResourceIds.paymentMethodFirstText;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ResourceIds.paymentMethodSecondText;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = ResourceIds.paymentMethodThirdText;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = ResourceIds.paymentMethodFourthText;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = ResourceIds.paymentMethodFifthText;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = ResourceIds.paymentMethodDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.paymentMethodPaymentAlert;
      // The generic lookup casts to ViewCardPaymentAlert at this assignment, which is where a
      // wrong view class would throw.
      ViewCardPaymentAlert paymentAlert = ViewBindings.findChildViewById(rootView, id);
      if (paymentAlert == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order; many neighbours share a type, so a
      // misordering compiles but binds the wrong views.
      return new PaymentMethodBinding((LinearLayout) rootView, layoutTop, layoutBottom,
          primaryButton, circleButton, secondaryButton, imageOne, imageTwo, imageThree, imageFour,
          imageFive, sectionOne, sectionTwo, sectionThree, textOne, textTwo, textThree, textFour,
          textFive, divider, paymentAlert);
    }
    // getResourceName turns the numeric id into its full resource name so the failure message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
