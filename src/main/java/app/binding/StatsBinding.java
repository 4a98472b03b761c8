/*
 * Binds five TextViews from the descendants of a ConstraintLayout root and exposes them as final
 * fields. bind looks them up from first_stat to fifth_stat and throws NullPointerException naming
 * the first id without a view, so a built binding never holds a null field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StatsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView thirdStat;

  public final TextView fifthStat;

  public final TextView fourthStat;

  public final TextView secondStat;

  public final TextView firstStat;

  /**
   * Parameters run first to fifth, unlike the field declarations. All five are TextView, so only
   * their position in the call from bind decides which field gets which view.
   */
  private StatsBinding(ConstraintLayout rootView, TextView firstStat,
      TextView secondStat, TextView thirdStat, TextView fourthStat,
      TextView fifthStat) {
    this.rootView = rootView;
    this.firstStat = firstStat;
    this.secondStat = secondStat;
    this.thirdStat = thirdStat;
    this.fourthStat = fourthStat;
    this.fifthStat = fifthStat;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static StatsBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.first_stat;
      TextView firstStat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstStat == null) {
        break missingId;
      }

      id = ResourceIds.second_stat;
      TextView secondStat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondStat == null) {
        break missingId;
      }

      id = ResourceIds.third_stat;
      TextView thirdStat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdStat == null) {
        break missingId;
      }

      id = ResourceIds.fourth_stat;
      TextView fourthStat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthStat == null) {
        break missingId;
      }

      id = ResourceIds.fifth_stat;
      TextView fifthStat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthStat == null) {
        break missingId;
      }

      // Arguments are in the constructor's first-to-fifth order, which matches the lookup order
      // above.
      return new StatsBinding((ConstraintLayout) rootView, firstStat, secondStat, thirdStat,
          fourthStat, fifthStat);
    }
    // id still holds the id of the lookup that failed. For example, if third_stat is absent the
    // message names it, and fourth_stat and fifth_stat were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
