/*
 * Sets up Hilt injection for the car-report fragment. initContext builds one ContextWrapper lazily
 * and reads the FragmentGetContextFix flag at the same time. Both onAttach overloads call
 * initContext and then inject. inject casts the generated component to Body and injects the
 * CarReportFragment, guarded by a once-only boolean. getContext serves the wrapper, and
 * onGetLayoutInflater clones the inflater into a new wrapper.
 */
package com.go.tou.presentation.profile.mycars.report;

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
 * Hilt base of {@link CarReportFragment}: wraps the fragment's context and injects the fragment
 * once it is attached.
 */
public abstract class BaseReportFragment extends BaseFragment {

  BaseReportFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private ContextWrapper injectedContext;

  /**
   * Stays false until initContext runs; until then getContext returns null whenever the base
   * context is null.
   */
  private boolean contextCheckPassed;

  private void initContext() {
      if (injectedContext == null) {
          injectedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
          contextCheckPassed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
  }

  private boolean injected = false;

  @Override
  protected void inject() {
    // Ensures injection happens once even though both onAttach overloads call inject.
    if (!injected) {
      injected = true;
      ((Body) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCarReportFragment(
          ((CarReportFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public Context getContext() {
    // Both conditions must hold for null; if either fails, getContext returns the wrapper.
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
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper is made around the inflater on each call, separate from the wrapper that
    // getContext returns.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper injectedContext = this.injectedContext;
    // Passes with no wrapper yet or when FragmentComponentManager.findActivity of it is this activity.
    Preconditions.checkState(
        injectedContext == null || FragmentComponentManager.findActivity(injectedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
            );
      // Builds the wrapper if this is the first attach, so that inject and later getContext calls
      // can use it.
      initContext();

    inject();
  }
}
