package com.go.tou.presentation.login.name;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import ui.BaseFragment;

import fr.g_2;

import hr.c_2;
import hr.d_2;
import hr.e_2;

import nameinjector.LoginNameFragment_GeneratedInjector;

/** Generated base class for hilt fragment. */
public abstract class HiltNameFragment extends BaseFragment {

  private ContextWrapper componentContext;
  private boolean contextFallback;

  HiltNameFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Guarded by the null check, so the fallback flag is read only on the first call.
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
      // Marked before injecting; both onAttach overloads call this, and only the first call
      // injects.
      injected = true;
      ((LoginNameFragment_GeneratedInjector) ((c_2) e_2.a(this)).f()).injectLoginNameFragment((LoginNameFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // contextFallback is false until initialization, so a detached fragment returns null here.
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
    // Cloned so views inflated from this fragment get the context from g_2.c rather than the
    // original inflater's.
    return inflater.cloneInContext(g_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    d_2.d(componentContext == null ||
    g_2.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectOnce();
  }
}
