package com.go.tou.presentation.login.phone.verification;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import ui.BaseFragment;

import fr.g_2;

import hr.c_2;
import hr.d_2;
import hr.e_2;

import verificationinjector.PhoneVerificationFragment_GeneratedInjector;

/** Generated base class for hilt fragment. */
public abstract class HiltVerificationFragment extends BaseFragment {

  private ContextWrapper componentContext;
  private boolean contextFallback;

  HiltVerificationFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Idempotent: the first call fixes both the wrapper and the fallback flag for the instance's
   * life.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = g_2.b(super.getContext(), this);
      contextFallback = br.a_2.a(super.getContext());
    }
  }

  private boolean injected = false;
  @Override
  protected void injectOnce() {
    if (!injected) {
      // Flag precedes the call, so a second onAttach, through either overload, does not inject
      // again.
      injected = true;
      ((PhoneVerificationFragment_GeneratedInjector) ((c_2) e_2.a(this)).f()).injectPhoneVerificationFragment((PhoneVerificationFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // With no base context, null is returned unless fallback was recorded true earlier.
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
    return inflater.cloneInContext(g_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Wrapper from any earlier attach; compared with this activity only when it is non-null.
    ContextWrapper componentContext = this.componentContext;
    d_2.d(componentContext == null ||
    g_2.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectOnce();
  }
}
