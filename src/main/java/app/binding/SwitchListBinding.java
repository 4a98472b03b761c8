/*
 * Binds a ConstraintLayout root to five required children and also exposes the root a second time
 * as containerView. Unlike the block-based bindings, bind throws directly at each failed lookup.
 * It checks ids in a fixed order, so the first missing one is the one reported.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SwitchListBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  /**
   * Same object as the private root, reachable as a public field.
   */
  public final ConstraintLayout containerView;
  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  public final View divider;
  public final TextView title;
  public final RecyclerView recyclerView;
  public final SwitchMaterial switchButton;
  public final TextView tvChooseIntro;

  private SwitchListBinding(ConstraintLayout rootView, ConstraintLayout containerView, View divider,
      TextView title, RecyclerView recyclerView, SwitchMaterial switchButton, TextView tvChooseIntro) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.divider = divider;
    this.title = title;
    this.recyclerView = recyclerView;
    this.switchButton = switchButton;
    this.tvChooseIntro = tvChooseIntro;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchListBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
    // before any child is checked. The constructor call later repeats the same cast on the same
    // object.
    ConstraintLayout containerView = (ConstraintLayout) rootView;

    // id is reused for each lookup, so each error message names exactly the id that was just
    // tried. Example: with divider present but title missing, the throw names ResourceIds.a9.
    int id = ResourceIds.N8;
    View divider = ViewBindings.findChildViewById(rootView, id);
    if (divider == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }

    id = ResourceIds.a9;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }

    id = ResourceIds.ea;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }

    id = ResourceIds.pb;
    SwitchMaterial switchButton = ViewBindings.findChildViewById(rootView, id);
    if (switchButton == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }

    id = ResourceIds.of;
    TextView tvChooseIntro = ViewBindings.findChildViewById(rootView, id);
    if (tvChooseIntro == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }

    return new SwitchListBinding((ConstraintLayout) rootView, containerView, divider, title,
        recyclerView, switchButton, tvChooseIntro);
  }
}
