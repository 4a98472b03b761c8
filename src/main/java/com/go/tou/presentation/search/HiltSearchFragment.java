package com.go.tou.presentation.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;
import search.Ad;
import ui.BaseFragment;

// Wraps the fragment's context for its component and injects the fragment once it is attached.
public abstract class HiltSearchFragment extends BaseFragment {

  /**
   * Lets inject() do its work only once per instance, although both onAttach overloads call it.
   */
  private boolean injected = false;

  HiltSearchFragment(int layoutResId) {
    super(layoutResId);
  }

  // Context wrapper returned by getContext().
  private ContextWrapper componentContext;

  // When set, getContext() returns the wrapper even while the fragment has no context.
  private boolean disableGetContext;

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Checked before the wrapper is built, so a first attach passes. A later attach needs the same
    // activity (compared with ==), because the wrapper is never rebuilt.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments " +
            "should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Marked before the call, so a failed injection is not retried. The call needs UnsafeCasts.unsafeCast(this)
      // to be a SearchFragment, or the cast throws ClassCastException.
      injected = true;
      ((Ad) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((SearchFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
