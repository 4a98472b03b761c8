/*
 * Supplies PhoneVerificationFragment with its dependencies and makes it expose a component-aware
 * context. State lives in three fields: the lazily built wrapper, the fallback flag read alongside
 * it, and the injected flag. Each onAttach overload builds the wrapper if it is missing and
 * injects if that has not yet happened. The Activity overload also checks that a re-attach targets
 * the same activity.
 */
package com.go.tou.presentation.login.phone.verification;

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

import verificationinjector.PhoneVerificationFragment_GeneratedInjector;

/** Generated base class for hilt fragment. */
public abstract class HiltVerificationFragment extends BaseFragment {

  private ContextWrapper componentContext;
  private boolean contextFallback;

  HiltVerificationFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read only here, together with the wrapper, so it keeps the value from the
      // first attach.
      contextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private boolean injected = false;
  @Override
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((PhoneVerificationFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPhoneVerificationFragment((PhoneVerificationFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Example: before attach, super.getContext() is null and contextFallback is false, so null is
    // returned. After attach, the check fails and the wrapper is returned instead.
    if (super.getContext() == null && !contextFallback) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    // The framework attach runs first, so super.getContext() is the new host when the wrapper is
    // built.
    super.onAttach(context);
    initComponentContext();
    injectOnce();
  }

  @Override
  public android.view.LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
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
