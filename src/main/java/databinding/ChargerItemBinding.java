/*
 * Binds a charger row's layout, charger_item. Its power and price texts and its logo and vip views
 * become fields once bind has found all four under the root. The inflate overloads build the view
 * and pass it to bind, and bind can also be called on a view that was already inflated elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;

/**
 * View binding for layout charger_item: the views its callers read, looked up by id.
 */
public final class ChargerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView kw;

  @NonNull
  public final View logo;

  @NonNull
  public final TextView price;

  @NonNull
  public final View vip;

  private ChargerItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView kw, @NonNull View logo, @NonNull TextView price, @NonNull View vip) {
    this.rootView = rootView;
    this.kw = kw;
    this.logo = logo;
    this.price = price;
    this.vip = vip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and does not attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.go.tou.R.layout.charger_item, parent, false);
    // The view is attached here rather than by the inflater, so with attachToParent true a parent
    // must be given.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargerItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing view, and id then holds that view's
    // id for the error below.
    missingId: {
      id = ResourceIds.kw;
      TextView kw = ViewBindings.findChildViewById(rootView, id);
      if (kw == null) {
        break missingId;
      }

      id = ResourceIds.logo;
      View logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = ResourceIds.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Unlike the other three, the vip id is read from the app's R class rather than from
      // ResourceIds.
      id = com.go.tou.R.id.vip;
      View vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      return new ChargerItemBinding((ConstraintLayout) rootView, kw, logo, price, vip);
    }
    // getResourceName turns the id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
