/*
 * Gives typed access to a results layout: an action GTUButton, an image, a RecyclerView list, a
 * content ConstraintLayout, and title and subtitle texts. bind takes a root inflated elsewhere and
 * looks each child up in turn. It either returns a fully populated binding or throws naming the
 * first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

import com.go.tou.uicomponents.GTUButton;

public final class SearchResultsBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final GTUButton actionButton;

  public final ImageView image;

  public final RecyclerView list;

  public final ConstraintLayout content;

  public final TextView title;

  public final TextView subtitle;

  private SearchResultsBinding(ConstraintLayout rootLayout, GTUButton actionButton,
      ImageView image, RecyclerView list, ConstraintLayout content, TextView title,
      TextView subtitle) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.image = image;
    this.list = list;
    this.content = content;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static SearchResultsBinding bind(View rootView) {
    int id;
    // Each null check breaks out of this block and skips the constructor; id keeps the failed
    // lookup's id for the message built after the block.
    missingId: {
      id = ResourceIds.actionButton;
      GTUButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ResourceIds.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ResourceIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast with
      // ClassCastException even after all six lookups succeed.
      return new SearchResultsBinding((ConstraintLayout) rootView, actionButton, image, list,
          content, title, subtitle);
    }
    // getResourceName throws Resources.NotFoundException instead if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
