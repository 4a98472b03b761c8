/*
 * Holds typed references to the views of a layout whose root is a ConstraintLayout, so callers can
 * reach each child without their own id lookups. The static bind method looks up every required
 * child by id in a fixed order and stops at the first one absent, then throws a
 * NullPointerException naming that id. Only when all lookups succeed does it call the private
 * constructor, which just stores the views. The included section is wrapped through
 * BlankLayoutBinding.bind, so its inner views are reached through includedLayout. All fields are
 * final and set once, so a binding keeps the views it found at bind time.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import com.go.tou.presentation.map.btlocation.customeview.ViewChargerInfoCard;
import com.go.tou.presentation.paymenttype.ViewCardPaymentAlert;
import com.go.tou.uicomponents.GTUButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ChargerDetailBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; bind fills it by casting the rootView it was
   * given, so it is that very view and not a child found by id.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Found under ResourceIds.app_bar; it is the first view bind checks, so a root lacking it fails
   * before any other lookup.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Found under ResourceIds.back_button.
   */
  @NonNull
  public final GTUButton backButton;

  /**
   * Found under ResourceIds.charger_layout_1; constraintLayout2 below comes from charger_layout_2.
   */
  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * Found under ResourceIds.bottom_layout.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Same object as root: bind passes the cast rootView for both, so this field has no id of its
   * own and can never trigger the missing-view error.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * Found under ResourceIds.collapsing_toolbar.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Found under ResourceIds.dc_info_layout; the constructor receives it under the parameter name
   * chargerInfoCard.
   */
  @NonNull
  public final ViewChargerInfoCard dcInfoLayout;

  /**
   * Found under ResourceIds.charger_button_1; button2 comes from charger_button_2.
   */
  @NonNull
  public final GTUButton button1;

  @NonNull
  public final GTUButton button2;

  /**
   * imageView1 to imageView10 map in order to ResourceIds.charger_image_1 to charger_image_10, so
   * imageView7, for example, is the view with id charger_image_7.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imageView10;

  /**
   * linearLayout1 to linearLayout8 map in order to ResourceIds.charger_row_1 to charger_row_8.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  /**
   * Binding for the view found under ResourceIds.charger_include, built by
   * BlankLayoutBinding.bind; the plain View found by the lookup is not stored.
   */
  @NonNull
  public final BlankLayoutBinding includedLayout;

  /**
   * Found under ResourceIds.scroll_view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Found under ResourceIds.toolbar.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * textView1 to textView11 map in order to ResourceIds.charger_text_1 to charger_text_11.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  /**
   * Found under ResourceIds.payment_alert; it is the last view bind checks.
   */
  @NonNull
  public final ViewCardPaymentAlert paymentAlert;

  /**
   * Only bind calls this constructor, and only after every lookup returned a non-null view, so it
   * does no checks of its own and only assigns; the order of parameters must match the argument
   * order in bind, since many share a type and a swap would compile silently.
   */
  private ChargerDetailBinding(@NonNull ConstraintLayout root, @NonNull AppBarLayout appBar,
      @NonNull GTUButton backButton, @NonNull ConstraintLayout constraintLayout1,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout bottomLayout,
      @NonNull ConstraintLayout root1, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ViewChargerInfoCard chargerInfoCard, @NonNull GTUButton button1,
      @NonNull GTUButton button2, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7,
      @NonNull ImageView imageView8, @NonNull ImageView imageView9, @NonNull ImageView imageView10,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout linearLayout7, @NonNull LinearLayout linearLayout8,
      @NonNull BlankLayoutBinding includedLayout, @NonNull NestedScrollView scrollView,
      @NonNull MaterialToolbar toolbar, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull ViewCardPaymentAlert paymentAlert) {
    this.root = root;
    this.appBar = appBar;
    this.backButton = backButton;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.bottomLayout = bottomLayout;
    // root1 is the same cast rootView that is also passed as root, so layout and root always refer
    // to one object.
    this.layout = root1;
    this.collapsingToolbar = collapsingToolbar;
    // The parameter named chargerInfoCard lands in the field named dcInfoLayout.
    this.dcInfoLayout = chargerInfoCard;
    this.button1 = button1;
    this.button2 = button2;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imageView10 = imageView10;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.includedLayout = includedLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.paymentAlert = paymentAlert;
  }

  /**
   * Returns the declared ConstraintLayout type instead of View, so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Binds an already inflated view tree and fails fast on the first missing child. For example, if
   * app_bar exists but back_button does not, id is set to back_button, the lookup returns null,
   * the break leaves the block, and the error names back_button; none of the later views are
   * searched.
   */
  @NonNull
  public static ChargerDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup, so when a break leaves the block it still holds the id
      // of the view that was not found.
      id = ResourceIds.app_bar;
      // findChildViewById searches the views below rootView and not rootView itself; its result is
      // cast to the declared type, so a view with the right id but the wrong class fails with
      // ClassCastException rather than the missing-view error.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIds.back_button;
      GTUButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.charger_layout_1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = ResourceIds.charger_layout_2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = ResourceIds.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The root cast happens mid-sequence: a root that is not a ConstraintLayout throws
      // ClassCastException after the first five lookups succeed but before collapsing_toolbar is
      // checked.
      ConstraintLayout root1 = (ConstraintLayout) rootView;

      id = ResourceIds.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = ResourceIds.dc_info_layout;
      ViewChargerInfoCard chargerInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (chargerInfoCard == null) {
        break missingId;
      }

      id = ResourceIds.charger_button_1;
      GTUButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = ResourceIds.charger_button_2;
      GTUButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      // The ten images are checked in numbered order, so when several are absent the
      // lowest-numbered one is reported.
      id = ResourceIds.charger_image_1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ResourceIds.charger_image_2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = ResourceIds.charger_image_3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = ResourceIds.charger_image_4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = ResourceIds.charger_image_5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = ResourceIds.charger_image_6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = ResourceIds.charger_image_7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = ResourceIds.charger_image_8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = ResourceIds.charger_image_9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = ResourceIds.charger_image_10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = ResourceIds.charger_row_1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = ResourceIds.charger_row_2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = ResourceIds.charger_row_3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = ResourceIds.charger_row_4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = ResourceIds.charger_row_5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = ResourceIds.charger_row_6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = ResourceIds.charger_row_7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = ResourceIds.charger_row_8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = ResourceIds.charger_include;
      // The include is looked up as a plain View because only its presence matters here; its own
      // children are bound by BlankLayoutBinding.bind.
      View includedView = ViewBindings.findChildViewById(rootView, id);
      if (includedView == null) {
        break missingId;
      }
      // Reached only when the included root exists, so BlankLayoutBinding.bind never receives null
      // from here.
      BlankLayoutBinding includedLayout = BlankLayoutBinding.bind(includedView);

      id = ResourceIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The eleven texts are checked in numbered order, charger_text_1 first.
      id = ResourceIds.charger_text_1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ResourceIds.charger_text_2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ResourceIds.charger_text_3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ResourceIds.charger_text_4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = ResourceIds.charger_text_5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = ResourceIds.charger_text_6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = ResourceIds.charger_text_7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = ResourceIds.charger_text_8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = ResourceIds.charger_text_9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = ResourceIds.charger_text_10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = ResourceIds.charger_text_11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = ResourceIds.payment_alert;
      ViewCardPaymentAlert paymentAlert = ViewBindings.findChildViewById(rootView, id);
      if (paymentAlert == null) {
        break missingId;
      }

      // rootView is cast again for the root argument; it yields the same object as root1, already
      // checked by the earlier cast.
      return new ChargerDetailBinding((ConstraintLayout) rootView, appBar, backButton,
          constraintLayout1, constraintLayout2, bottomLayout, root1, collapsingToolbar,
          chargerInfoCard, button1, button2, imageView1, imageView2, imageView3, imageView4,
          imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, linearLayout1,
          linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6,
          linearLayout7, linearLayout8, includedLayout, scrollView, toolbar, textView1, textView2,
          textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10,
          textView11, paymentAlert);
    }
    // Runs only after a break, when id holds the missing view's id; getResourceName turns that
    // number into its full resource name, and it throws Resources.NotFoundException instead if the
    // id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as an unchecked NullPointerException whose message ends
    // with that resource name, so callers of bind need no checked exception handling.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
