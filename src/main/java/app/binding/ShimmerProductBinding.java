/*
 * Binds an already inflated layout rooted in a ConstraintLayout that holds sixteen child views: a
 * button, images, a ShimmerFrameLayout and texts. With no inflate method, callers inflate the
 * layout themselves and pass its root to bind. bind looks up all sixteen children in a fixed order
 * and either builds the binding or throws a NullPointerException naming the first missing id. The
 * binding only holds references and calls no methods on the shimmer layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.go.tou.uicomponents.GTUButton;

import app.resources.ResourceIds;

public final class ShimmerProductBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final GTUButton actionButton;

  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final ImageView imageThree;

  public final ImageView imageFour;

  public final ImageView imageFive;

  /**
   * A ShimmerFrameLayout from the shimmer library, found by id like the rest, with no shimmer
   * state touched here.
   */
  public final ShimmerFrameLayout shimmerLayout;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final TextView textFour;

  public final TextView textFive;

  public final TextView textSix;

  public final TextView textSeven;

  public final TextView textEight;

  public final TextView textNine;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ShimmerProductBinding(ConstraintLayout rootView, GTUButton actionButton,
      ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour,
      ImageView imageFive, ShimmerFrameLayout shimmerLayout, TextView textOne, TextView textTwo,
      TextView textThree, TextView textFour, TextView textFive, TextView textSix, TextView textSeven,
      TextView textEight, TextView textNine) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.shimmerLayout = shimmerLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView is the ConstraintLayout root holding all sixteen ids. A root of another
   * class passes every lookup yet fails with ClassCastException at the final cast.
   */
  public static ShimmerProductBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in declaration order and stop at the first failure; for example, if only the
    // seventh and ninth texts are absent, the seventh's id is reported.
    missingId: {
      id = ResourceIds.shimmerProductActionButton;
      // findChildViewById searches below the root, not the root itself, and the generic result is
      // cast to the declared type at this assignment.
      GTUButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.shimmerProductFirstImage;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = ResourceIds.shimmerProductSecondImage;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = ResourceIds.shimmerProductThirdImage;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = ResourceIds.shimmerProductFourthImage;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = ResourceIds.shimmerProductFifthImage;
      ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = ResourceIds.shimmerProductShimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The nine text lookups differ only in id; adding a text means adding a field, a constructor
      // parameter and a step here, all in matching order.
      id = ResourceIds.shimmerProductFirstText;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ResourceIds.shimmerProductSecondText;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = ResourceIds.shimmerProductThirdText;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = ResourceIds.shimmerProductFourthText;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = ResourceIds.shimmerProductFifthText;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = ResourceIds.shimmerProductSixthText;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = ResourceIds.shimmerProductSeventhText;
      TextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = ResourceIds.shimmerProductEighthText;
      TextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = ResourceIds.shimmerProductNinthText;
      TextView textNine = ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      // Argument order mirrors the constructor; the nine TextViews are interchangeable to the
      // compiler, so an ordering slip would go unnoticed until runtime.
      return new ShimmerProductBinding((ConstraintLayout) rootView, actionButton, imageOne,
          imageTwo, imageThree, imageFour, imageFive, shimmerLayout, textOne, textTwo, textThree,
          textFour, textFive, textSix, textSeven, textEight, textNine);
    }
    // Reached only via break, with id still set to the missing view; getResourceName expands it to
    // its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
