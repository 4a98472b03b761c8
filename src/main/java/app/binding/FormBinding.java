/*
 * Gathers the views of a form layout whose root ConstraintLayout serves as both the binding root
 * and the content field. bind is the only entry point: it resolves each required child by id in a
 * fixed order and builds a nested BlankLayoutBinding for the vgMainTitle view. It then passes
 * everything to the private constructor, which only stores it. The class has no inflate, so
 * callers inflate the layout themselves and pass its root. The fields are final and set once, so
 * binding another root takes a new call to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.resources.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.go.tou.uicomponents.GTUButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ConstraintLayout clViewGroup0;

  @NonNull
  public final ConstraintLayout clViewGroup1;

  @NonNull
  public final ConstraintLayout clViewGroup2;

  @NonNull
  public final ConstraintLayout clViewGroup3;

  @NonNull
  public final ConstraintLayout clViewGroup4;

  /**
   * Not a looked-up child: bind assigns the root itself here, so content and getRoot() always
   * refer to one view.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final GTUButton ntvBtnNavigation;

  @NonNull
  public final GTUButton ntvBtnSubmit;

  @NonNull
  public final ImageView viewfinder0;

  @NonNull
  public final ImageView viewfinder1;

  @NonNull
  public final ImageView viewfinder2;

  @NonNull
  public final LinearLayout llBtnBar;

  /**
   * Holds a nested binding rather than a view; bind finds the child with this id and passes it to
   * BlankLayoutBinding.bind, so whatever that nested bind checks runs while this form is being
   * bound.
   */
  @NonNull
  public final BlankLayoutBinding vgMainTitle;

  @NonNull
  public final TextInputLayout viewGroup0;

  @NonNull
  public final ScrollView viewfinder;

  @NonNull
  public final TextInputEditText viewx;

  @NonNull
  public final TextView viewfinderView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView viewxIndicator0;

  @NonNull
  public final TextView viewIndicator0;

  @NonNull
  public final TextView viewIndicator1;

  @NonNull
  public final TextView viewIndicator2;

  @NonNull
  public final TextView viewIndicator4;

  @NonNull
  public final TextView viewIndicator3;

  @NonNull
  public final TextView viewIndicator5;

  @NonNull
  public final TextView viewIndicator6;

  @NonNull
  public final TextView viewIndicator7;

  @NonNull
  public final TextView viewIndicator8;

  @NonNull
  public final TextView viewIndicator9;

  @NonNull
  public final TextView viewIndicatorA;

  @NonNull
  public final TextView viewIndicatorB;

  @NonNull
  public final TextView viewIndicatorC;

  /**
   * Private and purely positional: there are 35 parameters, 16 of them TextViews, so bind must
   * list its arguments in exactly this order, and a swap between two same-typed arguments would
   * compile but bind the wrong views. Note that viewIndicator4 comes before viewIndicator3 here
   * and in the call.
   */
  private FormBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatCheckBox checkBox,
                      @NonNull ConstraintLayout clViewGroup0,
                      @NonNull ConstraintLayout clViewGroup1,
                      @NonNull ConstraintLayout clViewGroup2,
                      @NonNull ConstraintLayout clViewGroup3,
                      @NonNull ConstraintLayout clViewGroup4, @NonNull ConstraintLayout content,
                      @NonNull Guideline guideline, @NonNull GTUButton ntvBtnNavigation,
                      @NonNull GTUButton ntvBtnSubmit, @NonNull ImageView viewfinder0,
                      @NonNull ImageView viewfinder1, @NonNull ImageView viewfinder2,
                      @NonNull LinearLayout llBtnBar, @NonNull BlankLayoutBinding vgMainTitle,
                      @NonNull TextInputLayout viewGroup0, @NonNull ScrollView viewfinder,
                      @NonNull TextInputEditText viewx, @NonNull TextView viewfinderView,
                      @NonNull TextView tvDescription, @NonNull TextView viewxIndicator0,
                      @NonNull TextView viewIndicator0, @NonNull TextView viewIndicator1,
                      @NonNull TextView viewIndicator2, @NonNull TextView viewIndicator4,
                      @NonNull TextView viewIndicator3, @NonNull TextView viewIndicator5,
                      @NonNull TextView viewIndicator6, @NonNull TextView viewIndicator7,
                      @NonNull TextView viewIndicator8, @NonNull TextView viewIndicator9,
                      @NonNull TextView viewIndicatorA, @NonNull TextView viewIndicatorB,
                      @NonNull TextView viewIndicatorC) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.clViewGroup0 = clViewGroup0;
    this.clViewGroup1 = clViewGroup1;
    this.clViewGroup2 = clViewGroup2;
    this.clViewGroup3 = clViewGroup3;
    this.clViewGroup4 = clViewGroup4;
    this.content = content;
    this.guideline = guideline;
    this.ntvBtnNavigation = ntvBtnNavigation;
    this.ntvBtnSubmit = ntvBtnSubmit;
    this.viewfinder0 = viewfinder0;
    this.viewfinder1 = viewfinder1;
    this.viewfinder2 = viewfinder2;
    this.llBtnBar = llBtnBar;
    this.vgMainTitle = vgMainTitle;
    this.viewGroup0 = viewGroup0;
    this.viewfinder = viewfinder;
    this.viewx = viewx;
    this.viewfinderView = viewfinderView;
    this.tvDescription = tvDescription;
    this.viewxIndicator0 = viewxIndicator0;
    this.viewIndicator0 = viewIndicator0;
    this.viewIndicator1 = viewIndicator1;
    this.viewIndicator2 = viewIndicator2;
    this.viewIndicator4 = viewIndicator4;
    this.viewIndicator3 = viewIndicator3;
    this.viewIndicator5 = viewIndicator5;
    this.viewIndicator6 = viewIndicator6;
    this.viewIndicator7 = viewIndicator7;
    this.viewIndicator8 = viewIndicator8;
    this.viewIndicator9 = viewIndicator9;
    this.viewIndicatorA = viewIndicatorA;
    this.viewIndicatorB = viewIndicatorB;
    this.viewIndicatorC = viewIndicatorC;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Needs a root whose descendants carry every id below; the method returns a complete binding or
   * throws, never a partly filled one.
   */
  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the failing view, so the return
    // is skipped and control reaches the exception after the block; views later in the order are
    // not searched.
    missingId: {
      id = ResourceIds.checkBox;
      // findChildViewById only walks the root's descendants and returns null when none carries the
      // id; a view found with the id but of another class ends in ClassCastException, not in the
      // missing-view error.
      AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ResourceIds.clViewGroup0;
      ConstraintLayout clViewGroup0 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clViewGroup0 == null) {
        break missingId;
      }

      id = ResourceIds.clViewGroup1;
      ConstraintLayout clViewGroup1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clViewGroup1 == null) {
        break missingId;
      }

      id = ResourceIds.clViewGroup2;
      ConstraintLayout clViewGroup2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clViewGroup2 == null) {
        break missingId;
      }

      id = ResourceIds.clViewGroup3;
      ConstraintLayout clViewGroup3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clViewGroup3 == null) {
        break missingId;
      }

      id = ResourceIds.clViewGroup4;
      ConstraintLayout clViewGroup4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clViewGroup4 == null) {
        break missingId;
      }

      // The root itself is the content view, so it needs no lookup and can never be reported
      // missing; id is left unchanged. The cast runs after the six lookups above, so a root that
      // is not a ConstraintLayout throws ClassCastException here even though those lookups
      // succeeded.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = ResourceIds.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ResourceIds.ntvBtnNavigation;
      GTUButton ntvBtnNavigation = (GTUButton) ViewBindings.findChildViewById(rootView, id);
      if (ntvBtnNavigation == null) {
        break missingId;
      }

      id = ResourceIds.ntvBtnSubmit;
      GTUButton ntvBtnSubmit = (GTUButton) ViewBindings.findChildViewById(rootView, id);
      if (ntvBtnSubmit == null) {
        break missingId;
      }

      id = ResourceIds.viewfinder0;
      ImageView viewfinder0 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewfinder0 == null) {
        break missingId;
      }

      id = ResourceIds.viewfinder1;
      ImageView viewfinder1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewfinder1 == null) {
        break missingId;
      }

      id = ResourceIds.viewfinder2;
      ImageView viewfinder2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewfinder2 == null) {
        break missingId;
      }

      id = ResourceIds.llBtnBar;
      LinearLayout llBtnBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBtnBar == null) {
        break missingId;
      }

      id = ResourceIds.vgMainTitle;
      // Looked up as a plain View because it is only handed to the nested binding; the null check
      // comes first, so the nested bind is only ever given a view that was found.
      View vgMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (vgMainTitle == null) {
        break missingId;
      }
      // Runs in the middle of the chain, so an exception from the nested bind leaves this method
      // before viewGroup0 and the views after it are searched, and it is not converted into the
      // message below.
      BlankLayoutBinding binding_vgMainTitle = BlankLayoutBinding.bind(vgMainTitle);

      id = ResourceIds.viewGroup0;
      TextInputLayout viewGroup0 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewGroup0 == null) {
        break missingId;
      }

      id = ResourceIds.viewfinder;
      ScrollView viewfinder = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (viewfinder == null) {
        break missingId;
      }

      id = ResourceIds.viewx;
      TextInputEditText viewx = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (viewx == null) {
        break missingId;
      }

      id = ResourceIds.viewfinderView;
      TextView viewfinderView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      id = ResourceIds.tvDescription;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = ResourceIds.viewxIndicator0;
      TextView viewxIndicator0 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewxIndicator0 == null) {
        break missingId;
      }

      id = ResourceIds.viewIndicator0;
      TextView viewIndicator0 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator0 == null) {
        break missingId;
      }

      id = ResourceIds.viewIndicator1;
      TextView viewIndicator1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator1 == null) {
        break missingId;
      }

      id = ResourceIds.viewIndicator2;
      TextView viewIndicator2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator2 == null) {
        break missingId;
      }

      // Searched before viewIndicator3, so if both are absent the message names viewIndicator4.
      id = ResourceIds.viewIndicator4;
      TextView viewIndicator4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator4 == null) {
        break missingId;
      }

      id = ResourceIds.viewIndicator3;
      TextView viewIndicator3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator3 == null) {
        break missingId;
      }

      id = ResourceIds.viewIndicator5;
      TextView viewIndicator5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator5 == null) {
        break missingId;
      }

      id = ResourceIds.viewIndicator6;
      TextView viewIndicator6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator6 == null) {
        break missingId;
      }

      id = ResourceIds.viewIndicator7;
      TextView viewIndicator7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator7 == null) {
        break missingId;
      }

      id = ResourceIds.viewIndicator8;
      TextView viewIndicator8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator8 == null) {
        break missingId;
      }

      id = ResourceIds.viewIndicator9;
      TextView viewIndicator9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator9 == null) {
        break missingId;
      }

      id = ResourceIds.viewIndicatorA;
      TextView viewIndicatorA = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorA == null) {
        break missingId;
      }

      id = ResourceIds.viewIndicatorB;
      TextView viewIndicatorB = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorB == null) {
        break missingId;
      }

      id = ResourceIds.viewIndicatorC;
      TextView viewIndicatorC = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorC == null) {
        break missingId;
      }

      // content is passed twice, as the root and as the content field, so both fields point to one
      // object.
      return new FormBinding(content, checkBox, clViewGroup0, clViewGroup1, clViewGroup2,
          clViewGroup3, clViewGroup4, content, guideline, ntvBtnNavigation, ntvBtnSubmit,
          viewfinder0, viewfinder1, viewfinder2, llBtnBar, binding_vgMainTitle, viewGroup0,
          viewfinder, viewx, viewfinderView, tvDescription, viewxIndicator0, viewIndicator0,
          viewIndicator1, viewIndicator2, viewIndicator4, viewIndicator3, viewIndicator5,
          viewIndicator6, viewIndicator7, viewIndicator8, viewIndicator9, viewIndicatorA,
          viewIndicatorB, viewIndicatorC);
    }
    // Reached only through a break. id is the first missing view in lookup order: with checkBox,
    // clViewGroup0 and clViewGroup1 present but clViewGroup2 absent, the message carries the
    // resource name of ResourceIds.clViewGroup2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
