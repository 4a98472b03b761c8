/*
 * Binds a card layout rooted at a ConstraintLayout, resolving twenty child views of several kinds.
 * bind is the only way to build it: it searches the ids in a fixed order and throws
 * NullPointerException naming the first one that isn't found. Otherwise it returns a binding whose
 * public final fields all refer to non-null views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.go.tou.uicomponents.RatingBarSvg;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ProductCardBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. It is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final LinearProgressIndicator progressBar4;

  public final RecyclerView recyclerList;

  public final TextView textFour;

  public final ConstraintLayout container;

  public final TextView textTwo;

  public final CardView card;

  public final TextView textOne;

  public final LinearProgressIndicator progressBar2;

  public final ImageView image;

  public final ShimmerFrameLayout shimmerLayout;

  public final TextView textThree;

  public final TextView textEight;

  public final LinearLayout detailsRow;

  public final LinearProgressIndicator progressBar3;

  public final RatingBarSvg ratingBar;

  public final LinearProgressIndicator progressBar1;

  public final LinearProgressIndicator progressBar5;

  public final TextView textSeven;

  public final TextView textSix;

  public final TextView textFive;

  /**
   * Parameters follow neither field order nor lookup order. Five share LinearProgressIndicator and
   * eight share TextView, so swapping two still compiles. The call in bind must therefore match
   * this list position by position.
   */
  private ProductCardBinding(ConstraintLayout rootView,
      LinearProgressIndicator progressBar4, RecyclerView recyclerList,
      TextView textFour, ConstraintLayout container, TextView textTwo,
      CardView card, TextView textOne,
      LinearProgressIndicator progressBar2, ImageView image,
      ShimmerFrameLayout shimmerLayout, TextView textThree,
      TextView textEight, LinearLayout detailsRow,
      LinearProgressIndicator progressBar3, RatingBarSvg ratingBar,
      LinearProgressIndicator progressBar1, LinearProgressIndicator progressBar5,
      TextView textSeven, TextView textSix, TextView textFive) {
    this.rootView = rootView;
    this.progressBar4 = progressBar4;
    this.recyclerList = recyclerList;
    this.textFour = textFour;
    this.container = container;
    this.textTwo = textTwo;
    this.card = card;
    this.textOne = textOne;
    this.progressBar2 = progressBar2;
    this.image = image;
    this.shimmerLayout = shimmerLayout;
    this.textThree = textThree;
    this.textEight = textEight;
    this.detailsRow = detailsRow;
    this.progressBar3 = progressBar3;
    this.ratingBar = ratingBar;
    this.progressBar1 = progressBar1;
    this.progressBar5 = progressBar5;
    this.textSeven = textSeven;
    this.textSix = textSix;
    this.textFive = textFive;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * ViewBindings.findChildViewById searches only the descendants of rootView. If rootView is not a
   * ViewGroup, every lookup returns null and container is reported missing. The cast to
   * ConstraintLayout runs only after all lookups succeed, so a root of another type fails with
   * ClassCastException instead.
   */
  public static ProductCardBinding bind(View rootView) {
    // Declared outside the labeled block so its last value survives the break and tells the code
    // after the block which lookup failed.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. For
      // example, with both card and card_image absent, the message names card, because the block
      // is left at the first null.
      id = ResourceIds.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.card;
      CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ResourceIds.card_image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.details_row;
      LinearLayout detailsRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsRow == null) {
        break missingId;
      }

      // The five indicators are resolved by their numbered ids and kept in the matching numbered
      // variables. The constructor call relies on those variables to fill the right fields.
      id = ResourceIds.progress_bar_1;
      LinearProgressIndicator progressBar1 = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = ResourceIds.progress_bar_2;
      LinearProgressIndicator progressBar2 = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = ResourceIds.progress_bar_3;
      LinearProgressIndicator progressBar3 = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = ResourceIds.progress_bar_4;
      LinearProgressIndicator progressBar4 = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = ResourceIds.progress_bar_5;
      LinearProgressIndicator progressBar5 = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar5 == null) {
        break missingId;
      }

      id = ResourceIds.rating_bar;
      RatingBarSvg ratingBar = (RatingBarSvg) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = ResourceIds.card_list;
      RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = ResourceIds.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The eight text views follow the same pattern. A missing card_text_five stops the search
      // there, so six through eight are never looked up.
      id = ResourceIds.card_text_one;
      TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ResourceIds.card_text_two;
      TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = ResourceIds.card_text_three;
      TextView textThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = ResourceIds.card_text_four;
      TextView textFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = ResourceIds.card_text_five;
      TextView textFive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = ResourceIds.card_text_six;
      TextView textSix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = ResourceIds.card_text_seven;
      TextView textSeven = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = ResourceIds.card_text_eight;
      TextView textEight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      // Arguments mirror the constructor's parameter order, not the lookup order above. A
      // rearranged list of same-typed views would compile and put views in the wrong fields.
      return new ProductCardBinding((ConstraintLayout) rootView, progressBar4, recyclerList,
          textFour, container, textTwo, card, textOne, progressBar2, image, shimmerLayout,
          textThree, textEight, detailsRow, progressBar3, ratingBar, progressBar1, progressBar5,
          textSeven, textSix, textFive);
    }
    // id still holds the id whose lookup returned null, and getResourceName gives its full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
