/*
 * Binds a search panel layout rooted at a ConstraintLayout, resolving ten child views. These
 * include an EditText, a constraint Group, three icons, a progress indicator and a result
 * RecyclerView. bind is the only factory: it searches the ids in a fixed order and either returns
 * a binding with every field non-null or throws NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class SearchPanelBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout contentLayout;

  /**
   * A Group is itself a View in the hierarchy, so findChildViewById resolves it like the other
   * children.
   */
  public final Group filterGroup;

  public final ImageView firstIcon;

  public final TextView titleText;

  public final LinearProgressIndicator progressBar;

  public final ImageView thirdIcon;

  public final TextView subtitleText;

  public final EditText searchInput;

  public final RecyclerView resultList;

  public final ImageView secondIcon;

  /**
   * Three parameters are ImageView and two are TextView, so the call in bind must keep this order.
   * Otherwise icons and texts would land in the wrong fields without a compile error.
   */
  private SearchPanelBinding(ConstraintLayout rootView, LinearLayout contentLayout,
      Group filterGroup, ImageView firstIcon, TextView titleText,
      LinearProgressIndicator progressBar, ImageView thirdIcon,
      TextView subtitleText, EditText searchInput,
      RecyclerView resultList, ImageView secondIcon) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.filterGroup = filterGroup;
    this.firstIcon = firstIcon;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.thirdIcon = thirdIcon;
    this.subtitleText = subtitleText;
    this.searchInput = searchInput;
    this.resultList = resultList;
    this.secondIcon = secondIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ViewGroup whose descendants carry every id below, and it must itself be a
   * ConstraintLayout for the cast in the return.
   */
  public static SearchPanelBinding bind(View rootView) {
    // Declared before the labeled block so its value survives the break and identifies the failed
    // lookup.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. With search_input missing, none of
      // the others are searched and the message names search_input.
      id = ResourceIds.search_input;
      EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = ResourceIds.filter_group;
      Group filterGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      id = ResourceIds.first_icon;
      ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ResourceIds.second_icon;
      ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ResourceIds.third_icon;
      ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = ResourceIds.content_layout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.progress_bar;
      LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.result_list;
      RecyclerView resultList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = ResourceIds.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order above.
      return new SearchPanelBinding((ConstraintLayout) rootView, contentLayout, filterGroup,
          firstIcon, titleText, progressBar, thirdIcon, subtitleText, searchInput, resultList,
          secondIcon);
    }
    // Reached only by break, with id holding the failed id, which getResourceName turns into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
