/*
 * Turns the fragment_user_level_list layout into one object with typed references to its root and
 * fifteen child views, among them a RecyclerView, four GTUButton fields and a nested
 * ConstraintLayout. Either inflate overload creates the tree and passes its root to bind; bind
 * checks every id before calling the private constructor, so a returned binding never has a null
 * field. References are final and tied to a single tree, so a new tree needs a new binding.
 */
package com.go.tou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import com.go.tou.uicomponents.GTUButton;

/**
 * View binding for layout fragment_user_level_list: the views its callers read, looked up by id.
 */
public final class FragmentUserLevelListBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; its ConstraintLayout type comes from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GTUButton backButton;

  @NonNull
  public final TextView checkInsText;

  @NonNull
  public final TextView descriptionHeader;

  @NonNull
  public final TextView fullDescription;

  /**
   * Only the reference is stored; setting an adapter or layout manager is left to callers.
   */
  @NonNull
  public final RecyclerView levelList;

  @NonNull
  public final TextView levelNameText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final GTUButton loadMoreButton;

  @NonNull
  public final TextView partnerRatingText;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView shortDescription;

  @NonNull
  public final GTUButton showMoreButton;

  @NonNull
  public final GTUButton toggleButton;

  /**
   * A second ConstraintLayout, distinct from rootView: it is found among the root's children, so
   * it cannot be the root itself.
   */
  @NonNull
  public final ConstraintLayout toggleContent;

  @NonNull
  public final ImageView toggleIcon;

  /**
   * Fifteen views plus the root, passed in the same order bind resolves them; private so that only
   * bind creates instances.
   */
  private FragmentUserLevelListBinding(@NonNull ConstraintLayout rootView, @NonNull GTUButton backButton, @NonNull TextView checkInsText, @NonNull TextView descriptionHeader, @NonNull TextView fullDescription, @NonNull RecyclerView levelList, @NonNull TextView levelNameText, @NonNull TextView levelText, @NonNull GTUButton loadMoreButton, @NonNull TextView partnerRatingText, @NonNull TextView positionText, @NonNull TextView shortDescription, @NonNull GTUButton showMoreButton, @NonNull GTUButton toggleButton, @NonNull ConstraintLayout toggleContent, @NonNull ImageView toggleIcon) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.checkInsText = checkInsText;
    this.descriptionHeader = descriptionHeader;
    this.fullDescription = fullDescription;
    this.levelList = levelList;
    this.levelNameText = levelNameText;
    this.levelText = levelText;
    this.loadMoreButton = loadMoreButton;
    this.partnerRatingText = partnerRatingText;
    this.positionText = positionText;
    this.shortDescription = shortDescription;
    this.showMoreButton = showMoreButton;
    this.toggleButton = toggleButton;
    this.toggleContent = toggleContent;
    this.toggleIcon = toggleIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached tree: no parent, so nothing is attached and no parent layout params
   * apply.
   */
  @NonNull
  public static FragmentUserLevelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserLevelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag makes inflate return the layout root itself; attaching is done by hand below
    // so the method can still return this binding for that root.
    View root = inflater.inflate(com.go.tou.R.layout.fragment_user_level_list, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserLevelListBinding bind(@NonNull View rootView) {
    // After any break this holds the id that failed, which the error path turns into a name.
    int id;
    // A labeled block used as an early exit: every failed lookup breaks here and jumps past the
    // return to the exception.
    missingId: {
      id = ResourceIds.backButton;
      GTUButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.checkInsText;
      TextView checkInsText = ViewBindings.findChildViewById(rootView, id);
      if (checkInsText == null) {
        break missingId;
      }

      id = ResourceIds.descriptionHeader;
      TextView descriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (descriptionHeader == null) {
        break missingId;
      }

      id = ResourceIds.fullDescription;
      TextView fullDescription = ViewBindings.findChildViewById(rootView, id);
      if (fullDescription == null) {
        break missingId;
      }

      // Example: if the first four views exist but levelList does not, the break leaves id set to
      // ResourceIds.levelList, the remaining ten lookups are skipped, and the exception names that
      // id.
      id = ResourceIds.levelList;
      RecyclerView levelList = ViewBindings.findChildViewById(rootView, id);
      if (levelList == null) {
        break missingId;
      }

      id = ResourceIds.levelNameText;
      TextView levelNameText = ViewBindings.findChildViewById(rootView, id);
      if (levelNameText == null) {
        break missingId;
      }

      id = ResourceIds.levelText;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = ResourceIds.loadMoreButton;
      GTUButton loadMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreButton == null) {
        break missingId;
      }

      id = ResourceIds.partnerRatingText;
      TextView partnerRatingText = ViewBindings.findChildViewById(rootView, id);
      if (partnerRatingText == null) {
        break missingId;
      }

      id = ResourceIds.positionText;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = ResourceIds.shortDescription;
      TextView shortDescription = ViewBindings.findChildViewById(rootView, id);
      if (shortDescription == null) {
        break missingId;
      }

      id = ResourceIds.showMoreButton;
      GTUButton showMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (showMoreButton == null) {
        break missingId;
      }

      id = ResourceIds.toggleButton;
      GTUButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = ResourceIds.toggleContent;
      ConstraintLayout toggleContent = ViewBindings.findChildViewById(rootView, id);
      if (toggleContent == null) {
        break missingId;
      }

      id = ResourceIds.toggleIcon;
      ImageView toggleIcon = ViewBindings.findChildViewById(rootView, id);
      if (toggleIcon == null) {
        break missingId;
      }

      // Runs only after all fifteen checks pass; a root of a type other than ConstraintLayout
      // makes the cast throw ClassCastException.
      return new FragmentUserLevelListBinding((ConstraintLayout) rootView, backButton, checkInsText, descriptionHeader, fullDescription, levelList, levelNameText, levelText, loadMoreButton, partnerRatingText, positionText, shortDescription, showMoreButton, toggleButton, toggleContent, toggleIcon);
    }
    // The id is resolved to its full package:type/entry resource name so the message points to the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals the missing view; callers get an exception rather than a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
