/*
 * Binds a card layout rooted at a ConstraintLayout whose header, connector-info and footer views
 * are custom classes from the short-location card package. Only bind is offered, so callers supply
 * an existing view tree. It looks up the three views in the order connector info, footer, header,
 * and returns a binding only when all are found.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

import com.go.tou.presentation.map.btlocation.shortLocation.card.ViewShortLocationConnectorInfo;
import com.go.tou.presentation.map.btlocation.shortLocation.card.ViewShortLocationFooter;
import com.go.tou.presentation.map.btlocation.shortLocation.card.ViewShortLocationHeader;

public final class ShortLocationCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewShortLocationConnectorInfo connectorInfo;

  @NonNull
  public final ViewShortLocationFooter footer;

  @NonNull
  public final ViewShortLocationHeader header;

  private ShortLocationCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewShortLocationConnectorInfo connectorInfo,
      @NonNull ViewShortLocationFooter footer, @NonNull ViewShortLocationHeader header) {
    this.rootView = rootView;
    this.connectorInfo = connectorInfo;
    this.footer = footer;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortLocationCardBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its id.
    int id;
    missingId: {
      id = ResourceIds.shortLocationConnectorInfo;
      // findChildViewById is generic, so the result takes the variable's type. A view with this id
      // but of another class fails here with ClassCastException instead of reaching the missing-id
      // message.
      ViewShortLocationConnectorInfo connectorInfo = ViewBindings.findChildViewById(rootView, id);
      if (connectorInfo == null) {
        break missingId;
      }

      id = ResourceIds.shortLocationFooter;
      ViewShortLocationFooter footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = ResourceIds.shortLocationHeader;
      ViewShortLocationHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // With all three views present, casting the root to ConstraintLayout is the last check
      // before construction.
      return new ShortLocationCardBinding((ConstraintLayout) rootView, connectorInfo, footer,
          header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
