/*
 * Binds a search list screen: a content layout, a header icon, a nested toolbar binding, a
 * RecyclerView, a text input with its layout, and an empty-state text. bind looks up each by id in
 * order, builds the toolbar's nested binding as soon as its view is found, and throws naming the
 * first missing id. Only bind is offered, so the caller supplies the inflated tree.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.ResourceIds;

public final class SearchListBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView icon;

  /**
   * A nested binding built from the view with the toolbar id.
   */
  @NonNull
  public final BlankLayoutBinding toolbar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final TextView emptyText;

  private SearchListBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView icon, @NonNull BlankLayoutBinding toolbar,
      @NonNull RecyclerView list, @NonNull TextInputEditText searchInput,
      @NonNull TextInputLayout searchLayout, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.toolbar = toolbar;
    this.list = list;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding2 bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // content is read from content_layout, the id ActionPanelBinding2 also uses for its content
      // field.
      id = ResourceIds.content_layout;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ResourceIds.header_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      // Found as a plain View first, so a missing toolbar reports its own id before any nested
      // bind runs.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the list and input lookups, so the nested binding has already been built even
      // if a later view is missing.
      BlankLayoutBinding toolbarBinding = BlankLayoutBinding.bind(toolbar);

      id = ResourceIds.result_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ResourceIds.search_input;
      // searchInput and searchLayout are each found from the root rather than one inside the
      // other, and the input is checked first.
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = ResourceIds.search_layout;
      TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = ResourceIds.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new SearchListBinding2((ConstraintLayout) rootView, content, icon, toolbarBinding, list,
          searchInput, searchLayout, emptyText);
    }
    // For example, if result_list is missing, the message names result_list, and the search views
    // and empty text are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
