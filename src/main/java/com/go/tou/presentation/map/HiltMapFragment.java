package com.go.tou.presentation.map;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import ui.BaseFragment;

import fr.g_2;

import hr.c_2;
import hr.d_2;
import hr.e_2;

import mapinjector.MapFragment_GeneratedInjector;

/** Generated base class for hilt fragment. */
public abstract class HiltMapFragment extends BaseFragment {

  private ContextWrapper componentContext;
  private boolean contextFallback;

  HiltMapFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The null check makes this one-time; the fallback flag is never refreshed after the first call.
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
      // Set first so the second onAttach overload, which also calls this, does not inject twice.
      injected = true;
      ((MapFragment_GeneratedInjector) ((c_2) e_2.a(this)).f()).injectMapFragment((MapFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Detached and without a recorded fallback, null is returned instead of building the wrapper.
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
    // Cloned so inflated views receive the context from g_2.c.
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
