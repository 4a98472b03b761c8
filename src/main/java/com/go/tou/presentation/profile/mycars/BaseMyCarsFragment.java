/*
 * Sets up Hilt injection and a wrapped context for the car-list fragment. initContext lazily
 * builds one ContextWrapper and reads the FragmentGetContextFix flag. Both onAttach overloads call
 * initContext and then inject. inject casts the generated component to Cipher and injects the
 * MyCarsFragment, guarded by a once-only flag. getContext returns the wrapper, or null when there
 * is no base context and the flag is false.
 */
package com.go.tou.presentation.profile.mycars;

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

import app.mycars.list.Cipher;

import ui.BaseFragment;

/**
 * Hilt base of {@link MyCarsFragment}: wraps the fragment's context and injects the fragment
 * once it is attached.
 */
public abstract class BaseMyCarsFragment extends BaseFragment {

  /**
   * Passes the layout resource id straight to BaseFragment.
   */
  BaseMyCarsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private ContextWrapper injectedContext;

  private boolean contextCheckPassed;

  private void initContext() {
      if (injectedContext == null) {
          // The null check makes this run once per instance; whichever of getContext or onAttach
          // reaches it first creates the wrapper.
          injectedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
          contextCheckPassed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
  }

  private boolean injected = false;

  @Override
  protected void inject() {
    if (!injected) {
      // Flipped before injecting, so the second onAttach overload or any other repeat caller does
      // nothing.
      injected = true;
      ((Cipher) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMyCarsFragment(
          ((MyCarsFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public Context getContext() {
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
    // Copied before initContext runs, so a wrapper made on this attach cannot satisfy the check by
    // itself.
    ContextWrapper injectedContext = this.injectedContext;
    Preconditions.checkState(
        injectedContext == null || FragmentComponentManager.findActivity(injectedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
            );
      initContext();

    inject();
  }
}
