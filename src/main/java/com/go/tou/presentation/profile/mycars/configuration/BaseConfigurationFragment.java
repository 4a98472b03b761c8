/*
 * Provides Hilt injection for the car-configurations fragment. initContext builds a single
 * ContextWrapper on first use and stores the FragmentGetContextFix flag beside it. Both onAttach
 * overloads call initContext and then inject. inject casts the generated component to Certificate2
 * and injects the CarConfigurationsFragment once. getContext returns the wrapper.
 * onGetLayoutInflater clones the inflater into a fresh wrapper for view inflation.
 */
package com.go.tou.presentation.profile.mycars.configuration;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;


import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ui.BaseFragment;

/**
 * Hilt base of {@link CarConfigurationsFragment}: wraps the fragment's context and injects the
 * fragment once it is attached.
 */
public abstract class BaseConfigurationFragment extends BaseFragment {

  BaseConfigurationFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private ContextWrapper injectedContext;

  private boolean contextCheckPassed;

  /**
   * Lazy and idempotent: both fields are set together under the null check, so later calls change
   * nothing.
   */
  private void initContext() {
      if (injectedContext == null) {
          injectedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
          contextCheckPassed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
  }

  private boolean injected = false;

  @Override
  protected void inject() {
    // Prevents a second injection when onAttach(Context) and onAttach(Activity) both run for one
    // attach.
    if (!injected) {
      injected = true;
      ((Certificate2) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCarConfigurationsFragment(
          ((CarConfigurationsFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when the base context is absent and the flag is false; otherwise it builds
    // or reuses the wrapper.
    if (super.getContext() == null && !contextCheckPassed) {
      return null;
    }
    initContext();
    return injectedContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Each call makes a new wrapper around the inflater rather than reusing injectedContext.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper injectedContext = this.injectedContext;
    // Holds on the first attach, or when FragmentComponentManager.findActivity of the existing wrapper is this same activity.
    Preconditions.checkState(
        injectedContext == null || FragmentComponentManager.findActivity(injectedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
            );
      // After the check passes, this creates the wrapper on a first attach and leaves the existing
      // one in place otherwise.
      initContext();

    inject();
  }
}
