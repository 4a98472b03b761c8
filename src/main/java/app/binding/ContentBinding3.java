/*
 * Binds a ConstraintLayout-rooted layout that contains a toolbar include and four item includes,
 * each wrapped in its own nested binding object, alongside plain views found by id. bind looks up
 * thirteen descendants in a fixed order inside a labeled block, tracking the id currently being
 * searched in one variable. Each included root is bound as soon as it is found, so a problem
 * inside an include can fail before the later lookups here run. When all lookups succeed, the
 * results go to the private constructor; the first null result instead ends in a
 * NullPointerException that names the missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

import com.airbnb.lottie.LottieAnimationView;
import com.go.tou.uicomponents.GTUButton;

public final class ContentBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding created from the view found under ResourceIds.itemFour; the three other
   * ImageLabelBinding fields are built the same way from their own ids.
   */
  @NonNull
  public final ImageLabelBinding itemFourBinding;

  @NonNull
  public final ImageLabelBinding itemOneBinding;

  @NonNull
  public final ImageLabelBinding itemThreeBinding;

  @NonNull
  public final ImageLabelBinding itemTwoBinding;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout listFooter;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final GTUButton actionButton;

  /**
   * Holds the root view itself rather than a separate child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout sectionLayout;

  /**
   * Nested binding over the view found under ResourceIds.toolbar, which is the first lookup in
   * bind.
   */
  @NonNull
  public final BlankLayoutBinding toolbarBinding;

  /**
   * Private; instances exist only through bind, which passes non-null values for every parameter.
   */
  private ContentBinding3(@NonNull ConstraintLayout rootView,
      @NonNull ImageLabelBinding itemFourBinding, @NonNull ImageLabelBinding itemOneBinding,
      @NonNull ImageLabelBinding itemThreeBinding, @NonNull ImageLabelBinding itemTwoBinding,
      @NonNull ImageView iconImage, @NonNull LottieAnimationView animationView,
      @NonNull LinearLayout listFooter, @NonNull RecyclerView recyclerList,
      @NonNull GTUButton actionButton, @NonNull ConstraintLayout contentContainer,
      @NonNull ConstraintLayout mainLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull ConstraintLayout sectionLayout, @NonNull BlankLayoutBinding toolbarBinding) {
    this.rootView = rootView;
    this.itemFourBinding = itemFourBinding;
    this.itemOneBinding = itemOneBinding;
    this.itemThreeBinding = itemThreeBinding;
    this.itemTwoBinding = itemTwoBinding;
    this.iconImage = iconImage;
    this.animationView = animationView;
    this.listFooter = listFooter;
    this.recyclerList = recyclerList;
    this.actionButton = actionButton;
    this.contentContainer = contentContainer;
    this.mainLayout = mainLayout;
    this.headerLayout = headerLayout;
    this.sectionLayout = sectionLayout;
    this.toolbarBinding = toolbarBinding;
  }

  /**
   * Returns the view passed to bind; this is the same object as contentContainer.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Either returns a fully filled binding or throws; there is no partly bound result.
   */
  @NonNull
  public static ContentBinding3 bind(@NonNull View rootView) {
    // Overwritten before each lookup, so after a failed lookup it still holds the id that was
    // missing; the message after the block depends on this.
    int id;
    missingId: {
      id = ResourceIds.toolbar;
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding != null) {
        // Binds the included toolbar view right away. A failure inside BlankLayoutBinding.bind
        // propagates from here, before mainLayout and the rest are checked.
        BlankLayoutBinding binding_toolbarBinding = BlankLayoutBinding.bind(toolbarBinding);
        id = ResourceIds.mainLayout;
        ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
        if (mainLayout != null) {
          // Takes the root itself with a plain cast instead of a lookup, so no missing-view check
          // applies to it; a root that is not a ConstraintLayout fails with ClassCastException.
          ConstraintLayout contentContainer = (ConstraintLayout) rootView;
          id = ResourceIds.headerLayout;
          ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
          if (headerLayout != null) {
            id = ResourceIds.sectionLayout;
            ConstraintLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout != null) {
              id = ResourceIds.actionButton;
              GTUButton actionButton = ViewBindings.findChildViewById(rootView, id);
              if (actionButton != null) {
                id = ResourceIds.itemFour;
                View itemFourBinding = ViewBindings.findChildViewById(rootView, id);
                if (itemFourBinding != null) {
                  // The items are checked in the order four, one, three, two; if two of them are
                  // missing, the message names whichever comes first in that order.
                  ImageLabelBinding binding_itemFourBinding = ImageLabelBinding.bind(itemFourBinding);
                  id = ResourceIds.itemOne;
                  View itemOneBinding = ViewBindings.findChildViewById(rootView, id);
                  if (itemOneBinding != null) {
                    ImageLabelBinding binding_itemOneBinding = ImageLabelBinding.bind(itemOneBinding);
                    id = ResourceIds.itemThree;
                    View itemThreeBinding = ViewBindings.findChildViewById(rootView, id);
                    if (itemThreeBinding != null) {
                      ImageLabelBinding binding_itemThreeBinding = ImageLabelBinding.bind(itemThreeBinding);
                      id = ResourceIds.itemTwo;
                      View itemTwoBinding = ViewBindings.findChildViewById(rootView, id);
                      if (itemTwoBinding != null) {
                        ImageLabelBinding binding_itemTwoBinding = ImageLabelBinding.bind(itemTwoBinding);
                        id = ResourceIds.iconImage;
                        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                        if (iconImage != null) {
                          id = ResourceIds.animationView;
                          LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
                          if (animationView != null) {
                            id = ResourceIds.listFooter;
                            LinearLayout listFooter = ViewBindings.findChildViewById(rootView, id);
                            if (listFooter != null) {
                              id = ResourceIds.recyclerList;
                              RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
                              if (recyclerList != null) {
                                // Reached only after all thirteen lookups succeeded. The argument
                                // order follows the constructor, not the lookup order.
                                return new ContentBinding3((ConstraintLayout) rootView, binding_itemFourBinding,
                                    binding_itemOneBinding, binding_itemThreeBinding, binding_itemTwoBinding,
                                    iconImage, animationView, listFooter, recyclerList, actionButton,
                                    contentContainer, mainLayout, headerLayout, sectionLayout,
                                    binding_toolbarBinding);
                              }
                              // Each break below leaves the labeled block with id still set to the
                              // lookup that failed at that level.
                              break missingId;
                            }
                            break missingId;
                          }
                          break missingId;
                        }
                        break missingId;
                      }
                      break missingId;
                    }
                    break missingId;
                  }
                  break missingId;
                }
                break missingId;
              }
              break missingId;
            }
            break missingId;
          }
          break missingId;
        }
        break missingId;
      }
    }
    // Converts the numeric id left from the failed lookup into its resource name for the message.
    // Example: if only the itemOne lookup fails, the message names ResourceIds.itemOne.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
