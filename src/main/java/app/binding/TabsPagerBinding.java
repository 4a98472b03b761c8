/*
 * Binds an already inflated layout whose ConstraintLayout root holds a scalable tab layout and a
 * ViewPager2. Callers inflate it and pass the root to bind, which finds both children or throws
 * naming the first one missing. The binding does not connect the tabs to the pages.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.go.tou.uicomponents.ScalableTabLayout;

import app.resources.ResourceIds;

public final class TabsPagerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ScalableTabLayout tabLayout;

  public final ViewPager2 viewPager;

  private TabsPagerBinding(ConstraintLayout rootView, ScalableTabLayout tabLayout,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TabsPagerBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is assigned before each lookup, so if both views are absent the message names the tab
    // layout, which is looked up first.
    missingId: {
      id = ResourceIds.tabsPagerTabLayout;
      ScalableTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ResourceIds.tabsPagerViewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed.
      return new TabsPagerBinding((ConstraintLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
