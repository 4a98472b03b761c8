/*
 * Inflates or binds a LinearLayout root holding an icon, a RecyclerView and a SearchView. Both
 * inflate overloads inflate DrawableIds.searchList and pass the result to bind. bind finds the
 * three children in order and throws with the resource name of the first one missing; otherwise it
 * returns a holder whose getRoot is the inflated root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.DrawableIds;
import app.resources.ResourceIds;

public final class SearchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SearchView searchView;

  private SearchListBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView iconView,
      @NonNull RecyclerView listView, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.listView = listView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes no parent, so the root's XML layout params are not applied and the view
   * is never attached.
   */
  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called.
   */
  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, so bind gets
    // that root rather than the parent.
    View root = inflater.inflate(DrawableIds.searchList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is icon, list, then search view; if several are missing, only the first is
      // reported.
      id = ResourceIds.searchIcon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // ResourceIds.searchList is the id of the RecyclerView child; it is separate from
      // DrawableIds.searchList, which inflate uses for the whole layout.
      id = ResourceIds.searchList;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ResourceIds.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException after all
      // lookups succeed.
      return new SearchListBinding((LinearLayout) rootView, iconView, listView, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
