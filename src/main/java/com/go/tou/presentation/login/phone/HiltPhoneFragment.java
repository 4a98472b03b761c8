/*
 * Prepares PhoneLoginFragment for dependency injection. Attach builds a component-aware context
 * wrapper once and injects the fragment once, and later context and inflater requests receive that
 * wrapper. The order on attach is fixed: framework attach first, then the wrapper, then injection.
 */
package com.go.tou.presentation.login.phone;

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

import phoneinjector.PhoneLoginFragment_GeneratedInjector;

/** Generated base class for hilt fragment. */
public abstract class HiltPhoneFragment extends BaseFragment {

  private ContextWrapper componentContext;
  private boolean contextFallback;

  HiltPhoneFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initComponentContext() {
    // The null check makes this idempotent: later calls from getContext or a second onAttach reuse
    // the first wrapper.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private boolean injected = false;
  @Override
  protected void injectOnce() {
    if (!injected) {
      // Once true, the flag stays true for this instance, so every later attach skips injection.
      injected = true;
      ((PhoneLoginFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPhoneLoginFragment((PhoneLoginFragment) UnsafeCasts.unsafeCast(this));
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
    initComponentContext();
    injectOnce();
  }

  @Override
  public android.view.LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext returns a new inflater, so the framework's inflater is left unchanged. The
    // wrapper here is created per call around the inflater, separate from componentContext.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captures the wrapper from any earlier attach, so the check below compares against it before
    // initComponentContext might create one.
    ContextWrapper componentContext = this.componentContext;
    Preconditions.checkState(componentContext == null ||
    FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectOnce();
  }
}
