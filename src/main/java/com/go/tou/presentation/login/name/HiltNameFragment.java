/*
 * Attaches LoginNameFragment to the dependency injection component. On the first onAttach the code
 * wraps the host context in a ContextWrapper and records the context-fallback flag. It then
 * injects the fragment once through the component its concrete class exposes as a
 * GeneratedComponentManagerHolder. After that, getContext returns the wrapper rather than the raw
 * host context.
 */
package com.go.tou.presentation.login.name;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import ui.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import nameinjector.LoginNameFragment_GeneratedInjector;

/** Generated base class for hilt fragment. */
public abstract class HiltNameFragment extends BaseFragment {

  private ContextWrapper componentContext;
  private boolean contextFallback;

  HiltNameFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initComponentContext() {
    if (componentContext == null) {
      // Uses super.getContext() because calling the overridden getContext here would re-enter
      // initComponentContext while componentContext is still null.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private boolean injected = false;
  @Override
  protected void injectOnce() {
    if (!injected) {
      // Requires the runtime instance to be both a GeneratedComponentManagerHolder and a
      // LoginNameFragment; otherwise the casts throw ClassCastException.
      injected = true;
      ((LoginNameFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectLoginNameFragment((LoginNameFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFallback) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is built before injectOnce, so it already exists whenever injection runs.
    initComponentContext();
    injectOnce();
  }

  @Override
  public android.view.LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloned so views inflated from this fragment get the context from FragmentComponentManager.createContextWrapper rather than the
    // original inflater's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    Preconditions.checkState(componentContext == null ||
    FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectOnce();
  }
}
