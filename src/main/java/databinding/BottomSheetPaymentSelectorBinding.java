/*
 * Binds the payment selector sheet's layout. inflate builds the view from
 * bottom_sheet_payment_selector, and bind looks up its confirm view and payments list so callers
 * can reach them as fields. Instances are made only through bind, which throws if the layout lacks
 * either view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;

/**
 * View binding for layout bottom_sheet_payment_selector: the views its callers read, looked up by id.
 */
public final class BottomSheetPaymentSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View confirm;

  @NonNull
  public final RecyclerView payments;

  private BottomSheetPaymentSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull View confirm, @NonNull RecyclerView payments) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.payments = payments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPaymentSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPaymentSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(com.go.tou.R.layout.bottom_sheet_payment_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPaymentSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so after a break the code below knows which view was missing; a
    // pass that finds both views returns from inside the block.
    missingId: {
      id = ResourceIds.confirm;
      View confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = ResourceIds.payments;
      RecyclerView payments = ViewBindings.findChildViewById(rootView, id);
      if (payments == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind needs a root of that type.
      return new BottomSheetPaymentSelectorBinding((ConstraintLayout) rootView, confirm, payments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view by its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
