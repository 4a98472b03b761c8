/*
 * Gives the car-details fragment Hilt injection and a wrapped context. initContext creates one
 * ContextWrapper on first need and stores the FragmentGetContextFix flag. Both onAttach overloads
 * call initContext and then inject. inject casts the generated component to Cookie and injects the
 * CarDetailsFragment a single time. getContext returns that wrapper. onGetLayoutInflater binds
 * inflation to a new wrapper around the inflater.
 */
package com.go.tou.presentation.profile.mycars.details;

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
 * Hilt base of {@link CarDetailsFragment}: wraps the fragment's context and injects the fragment
 * once it is attached.
 */
public abstract class BaseDetailsFragment extends BaseFragment {

  BaseDetailsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Not cleared anywhere in this class, so it outlives detach and is reused on the next attach.
   */
  private ContextWrapper injectedContext;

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
    // Both attach paths call inject; only the first one reaches the component.
    if (!injected) {
      injected = true;
      ((Cookie) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCarDetailsFragment(
          ((CarDetailsFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public Context getContext() {
    // With the flag true, this guard never returns null, and the cached wrapper is returned even
    // when the base context is missing.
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
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper injectedContext = this.injectedContext;
    // A first attach passes because no wrapper exists yet; a repeat attach passes only if its
    // activity matches the activity found from the old wrapper.
    Preconditions.checkState(
        injectedContext == null || FragmentComponentManager.findActivity(injectedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
            );
      initContext();

    inject();
  }
}
