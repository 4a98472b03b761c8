/*
 * Binds an already inflated payment card form whose root is a ConstraintLayout, holding nineteen
 * child views: a button, cards, images, an input layout with its edit field, two containers and
 * texts. There is no inflate here, so the caller inflates the layout and passes its root to bind.
 * bind resolves the children one by one against the root and constructs the binding from them.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

import com.go.tou.uicomponents.GTUButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PaymentCardFormBinding implements ViewBinding {
  /**
   * The same object bind received, narrowed to ConstraintLayout; kept private and exposed through
   * getRoot.
   */
  private final ConstraintLayout rootView;

  public final GTUButton actionButton;

  public final CardView cardOne;

  public final CardView cardTwo;

  public final CardView cardThree;

  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final ImageView imageThree;

  public final ImageView imageFour;

  public final ImageView imageFive;

  public final ImageView imageSix;

  public final TextInputLayout inputLayout;

  public final LinearLayoutCompat contentLayout;

  /**
   * inputField is looked up by its own id rather than taken from inputLayout, so either id going
   * missing breaks bind on its own.
   */
  public final TextInputEditText inputField;

  public final ConstraintLayout detailsLayout;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final TextView textFour;

  public final TextView textFive;

  /**
   * Private so that instances come only from bind, which passes a non-null view for every
   * argument.
   */
  private PaymentCardFormBinding(ConstraintLayout rootView, GTUButton actionButton,
      CardView cardOne, CardView cardTwo, CardView cardThree, ImageView imageOne,
      ImageView imageTwo, ImageView imageThree, ImageView imageFour, ImageView imageFive,
      ImageView imageSix, TextInputLayout inputLayout, LinearLayoutCompat contentLayout,
      TextInputEditText inputField, ConstraintLayout detailsLayout, TextView textOne,
      TextView textTwo, TextView textThree, TextView textFour, TextView textFive) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.inputLayout = inputLayout;
    this.contentLayout = contentLayout;
    this.inputField = inputField;
    this.detailsLayout = detailsLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
  }

  /**
   * Returns the view bind was given, so callers can attach it or set it as content.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout containing all nineteen ids. Results are
   * checked only for null, so a view with the right id but a different class surfaces as
   * ClassCastException at the assignment that receives it.
   */
  public static PaymentCardFormBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block lets each failed lookup break out with id still set to the missing view;
    // the order of the steps below decides which id is reported when several are absent.
    missingId: {
      id = ResourceIds.paymentCardActionButton;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      GTUButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.paymentCardFirstCard;
      CardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = ResourceIds.paymentCardSecondCard;
      CardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = ResourceIds.paymentCardThirdCard;
      CardView cardThree = ViewBindings.findChildViewById(rootView, id);
      if (cardThree == null) {
        break missingId;
      }

      // Six image lookups follow in a row; each one that fails ends the block with its own id.
      id = ResourceIds.paymentCardFirstImage;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = ResourceIds.paymentCardSecondImage;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = ResourceIds.paymentCardThirdImage;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = ResourceIds.paymentCardFourthImage;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = ResourceIds.paymentCardFifthImage;
      ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = ResourceIds.paymentCardSixthImage;
      ImageView imageSix = ViewBindings.findChildViewById(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      id = ResourceIds.paymentCardInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ResourceIds.paymentCardContentLayout;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.paymentCardInputField;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ResourceIds.paymentCardDetailsLayout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      // Five text lookups follow; if, say, the second and fourth are missing, the message names
      // the second's id because the break happens there first.
      id = ResourceIds.paymentCardFirstText;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ResourceIds.paymentCardSecondText;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = ResourceIds.paymentCardThirdText;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = ResourceIds.paymentCardFourthText;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = ResourceIds.paymentCardFifthText;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two of the same type, such as
      // two CardViews, still compiles but binds the wrong views.
      return new PaymentCardFormBinding((ConstraintLayout) rootView, actionButton, cardOne, cardTwo,
          cardThree, imageOne, imageTwo, imageThree, imageFour, imageFive, imageSix, inputLayout,
          contentLayout, inputField, detailsLayout, textOne, textTwo, textThree, textFour,
          textFive);
    }
    // Reached only by a break; getResourceName expands the int id into its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
