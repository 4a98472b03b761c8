/*
 * Resolves the transaction-card layout's six required child views, two images and four text views,
 * under a ConstraintLayout root and keeps them in public final fields. inflate builds the tree and
 * passes it to bind, and bind may also wrap a tree inflated elsewhere. Lookups run in field order
 * and stop at the first miss. That miss is reported by resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;

/**
 * View binding for layout item_transaction_card: the views its callers read, looked up by id.
 */
public final class ItemTransactionCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView additionalIllustration;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView currency;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView illustration;

  @NonNull
  public final TextView title;

  /**
   * Private: bind is the only path in, so every field is non-null once an instance exists.
   */
  private ItemTransactionCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView additionalIllustration, @NonNull TextView amount, @NonNull TextView currency, @NonNull TextView description, @NonNull ImageView illustration, @NonNull TextView title) {
    this.rootView = rootView;
    this.additionalIllustration = additionalIllustration;
    this.amount = amount;
    this.currency = currency;
    this.description = description;
    this.illustration = illustration;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root returned here is the exact view given to bind.
    return rootView;
  }

  @NonNull
  public static ItemTransactionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; attaching is done separately below so the method can still return
    // the layout root.
    View root = inflater.inflate(com.go.tou.R.layout.item_transaction_card, parent, false);
    // Requires a non-null parent when attaching, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionCardBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it identifies the view that was not
    // found.
    missingId: {
      id = ResourceIds.additionalIllustration;
      ImageView additionalIllustration = ViewBindings.findChildViewById(rootView, id);
      if (additionalIllustration == null) {
        break missingId;
      }

      id = ResourceIds.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = ResourceIds.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = ResourceIds.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = ResourceIds.illustration;
      ImageView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = ResourceIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Succeeds only if rootView is a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new ItemTransactionCardBinding((ConstraintLayout) rootView, additionalIllustration, amount, currency, description, illustration, title);
    }
    // Example: a tree missing both currency and title reports currency, the earlier of the two
    // lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
