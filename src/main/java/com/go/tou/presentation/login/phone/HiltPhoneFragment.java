package com.go.tou.presentation.login.phone;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import ui.BaseFragment;

import fr.g_2;

import hr.c_2;
import hr.d_2;
import hr.e_2;

import phoneinjector.PhoneLoginFragment_GeneratedInjector;

/** Generated base class for hilt fragment. */
public abstract class HiltPhoneFragment extends BaseFragment {

  private ContextWrapper componentContext;
  private boolean contextFallback;

  HiltPhoneFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initComponentContext() {
    // First call only; the wrapper and the fallback flag are never recomputed afterward.
    if (componentContext == null) {
      componentContext = g_2.b(super.getContext(), this);
      contextFallback = br.a_2.a(super.getContext());
    }
  }

  private boolean injected = false;
  @Override
  protected void injectOnce() {
    if (!injected) {
      // Set ahead of the call, keeping injection to one run across both onAttach overloads.
      injected = true;
      ((PhoneLoginFragment_GeneratedInjector) ((c_2) e_2.a(this)).f()).injectPhoneLoginFragment((PhoneLoginFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Null while detached unless the stored fallback flag allows the component context.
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
    // Local copy from before this attach initializes it; the condition is true whenever it is
    // still null.
    ContextWrapper componentContext = this.componentContext;
    d_2.d(componentContext == null ||
    g_2.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectOnce();
  }
}
