/*
 * Builds a typed holder for the report-problem screen's fifteen child views and its
 * ConstraintLayout root, so callers reach those views through final fields instead of repeated id
 * lookups. Either inflate overload creates the view tree from the layout and hands it to bind.
 * bind can also be called directly on a tree inflated elsewhere. bind looks up every required id
 * in a fixed order and constructs the holder only when all are found; otherwise it throws, naming
 * the first missing id. Instances keep no other state and do not change after construction.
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
import com.go.tou.uicomponents.GTUButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding for layout fragment_report_problem: the views its callers read, looked up by id.
 */
public final class FragmentReportProblemBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; it is the view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GTUButton btnAddPhoto;

  @NonNull
  public final GTUButton btnBack;

  @NonNull
  public final GTUButton btnRemovePhoto;

  @NonNull
  public final GTUButton btnSubmit;

  @NonNull
  public final View connectorSelector;

  @NonNull
  public final View issueTypeSelector;

  @NonNull
  public final ImageView ivConnectorArrow;

  @NonNull
  public final ImageView ivIssueTypeArrow;

  @NonNull
  public final ImageView ivSelectedPhoto;

  @NonNull
  public final View photoPlaceholder;

  @NonNull
  public final TextInputEditText tietFeedback;

  @NonNull
  public final TextView tvConnector;

  @NonNull
  public final TextView tvIssueType;

  @NonNull
  public final TextView tvIssueTypeTitle;

  @NonNull
  public final TextView tvReportProblemTitle;

  /**
   * Private so instances come only from bind, which passes a non-null value for every argument.
   */
  private FragmentReportProblemBinding(@NonNull ConstraintLayout rootView, @NonNull GTUButton btnAddPhoto, @NonNull GTUButton btnBack, @NonNull GTUButton btnRemovePhoto, @NonNull GTUButton btnSubmit, @NonNull View connectorSelector, @NonNull View issueTypeSelector, @NonNull ImageView ivConnectorArrow, @NonNull ImageView ivIssueTypeArrow, @NonNull ImageView ivSelectedPhoto, @NonNull View photoPlaceholder, @NonNull TextInputEditText tietFeedback, @NonNull TextView tvConnector, @NonNull TextView tvIssueType, @NonNull TextView tvIssueTypeTitle, @NonNull TextView tvReportProblemTitle) {
    this.rootView = rootView;
    this.btnAddPhoto = btnAddPhoto;
    this.btnBack = btnBack;
    this.btnRemovePhoto = btnRemovePhoto;
    this.btnSubmit = btnSubmit;
    this.connectorSelector = connectorSelector;
    this.issueTypeSelector = issueTypeSelector;
    this.ivConnectorArrow = ivConnectorArrow;
    this.ivIssueTypeArrow = ivIssueTypeArrow;
    this.ivSelectedPhoto = ivSelectedPhoto;
    this.photoPlaceholder = photoPlaceholder;
    this.tietFeedback = tietFeedback;
    this.tvConnector = tvConnector;
    this.tvIssueType = tvIssueType;
    this.tvIssueTypeTitle = tvIssueTypeTitle;
    this.tvReportProblemTitle = tvReportProblemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportProblemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params are not generated
    // from a container and the caller adds it wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false even when attaching is requested, so parent only supplies layout params and the
    // addView below does the attaching; the returned root is always the layout root.
    View root = inflater.inflate(com.go.tou.R.layout.fragment_report_problem, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportProblemBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that failed.
    int id;
    // Labeled block giving every failed lookup one exit to the throw; the return inside is reached
    // only when all fifteen views are found.
    missingId: {
      // Lookups stop at the first miss, so only the first absent id in this order is reported;
      // with btnBack and tvConnector both missing, the message names btnBack.
      id = ResourceIds.btnAddPhoto;
      GTUButton btnAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhoto == null) {
        break missingId;
      }

      id = ResourceIds.btnBack;
      GTUButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ResourceIds.btnRemovePhoto;
      GTUButton btnRemovePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnRemovePhoto == null) {
        break missingId;
      }

      id = ResourceIds.btnSubmit;
      GTUButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = ResourceIds.connectorSelector;
      // Bound as plain View, so any view type with this id passes the lookup.
      View connectorSelector = ViewBindings.findChildViewById(rootView, id);
      if (connectorSelector == null) {
        break missingId;
      }

      id = ResourceIds.issueTypeSelector;
      View issueTypeSelector = ViewBindings.findChildViewById(rootView, id);
      if (issueTypeSelector == null) {
        break missingId;
      }

      id = ResourceIds.ivConnectorArrow;
      ImageView ivConnectorArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectorArrow == null) {
        break missingId;
      }

      id = ResourceIds.ivIssueTypeArrow;
      ImageView ivIssueTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivIssueTypeArrow == null) {
        break missingId;
      }

      id = ResourceIds.ivSelectedPhoto;
      ImageView ivSelectedPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedPhoto == null) {
        break missingId;
      }

      id = ResourceIds.photoPlaceholder;
      View photoPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (photoPlaceholder == null) {
        break missingId;
      }

      id = ResourceIds.tietFeedback;
      TextInputEditText tietFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tietFeedback == null) {
        break missingId;
      }

      id = ResourceIds.tvConnector;
      TextView tvConnector = ViewBindings.findChildViewById(rootView, id);
      if (tvConnector == null) {
        break missingId;
      }

      id = ResourceIds.tvIssueType;
      TextView tvIssueType = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueType == null) {
        break missingId;
      }

      id = ResourceIds.tvIssueTypeTitle;
      TextView tvIssueTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueTypeTitle == null) {
        break missingId;
      }

      id = ResourceIds.tvReportProblemTitle;
      TextView tvReportProblemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportProblemTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, otherwise this cast throws ClassCastException
      // even after every child was found.
      return new FragmentReportProblemBinding((ConstraintLayout) rootView, btnAddPhoto, btnBack, btnRemovePhoto, btnSubmit, connectorSelector, issueTypeSelector, ivConnectorArrow, ivIssueTypeArrow, ivSelectedPhoto, photoPlaceholder, tietFeedback, tvConnector, tvIssueType, tvIssueTypeTitle, tvReportProblemTitle);
    }
    // Turns the numeric id into its resource name for the message; the exception is a
    // NullPointerException whichever view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
