/*
 * Binds layout fragment_car_report: a close image, a submit button, a Material TextInputEditText
 * and an included sub-layout, all under a ConstraintLayout root. inflate builds the view tree and
 * hands it to bind; bind looks up the four views in order and throws on the first one absent. The
 * included panel is kept as its own binding, produced by BlankLayoutBinding.bind, rather than as a
 * raw view.
 */
package com.go.tou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.binding.BlankLayoutBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import com.go.tou.uicomponents.GTUButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding for layout fragment_car_report: the views its callers read, looked up by id.
 */
public final class FragmentCarReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final GTUButton submitButton;

  /**
   * Typed as TextInputEditText, so a view of another class under this id fails the lookup's
   * implicit cast.
   */
  @NonNull
  public final TextInputEditText tietFeedback;

  /**
   * Holds the nested binding built from the view with id inputPanel, not that view itself.
   */
  @NonNull
  public final BlankLayoutBinding inputPanel;

  private FragmentCarReportBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeImage, @NonNull GTUButton submitButton, @NonNull TextInputEditText tietFeedback, @NonNull BlankLayoutBinding inputPanel) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.submitButton = submitButton;
    this.tietFeedback = tietFeedback;
    this.inputPanel = inputPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached with parent used only for layout params, then attaches manually when
    // asked.
    View root = inflater.inflate(com.go.tou.R.layout.fragment_car_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = ResourceIds.submitButton;
      GTUButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.tietFeedback;
      TextInputEditText tietFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tietFeedback == null) {
        break missingId;
      }

      // Unlike the other lookups this id comes from com.go.tou.R rather than ResourceIds, and it
      // is fetched as a plain View because only the nested binding is kept.
      id = com.go.tou.R.id.inputPanel;
      View inputPanel = ViewBindings.findChildViewById(rootView, id);
      if (inputPanel == null) {
        break missingId;
      }
      // The nested bind runs only after the panel view has been found, and it receives that view
      // as its argument.
      BlankLayoutBinding binding_inputPanel = BlankLayoutBinding.bind(inputPanel);

      return new FragmentCarReportBinding((ConstraintLayout) rootView, closeImage, submitButton, tietFeedback, binding_inputPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the first view not found; for example, a layout lacking closeImage
    // reports that id even if the later views are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
