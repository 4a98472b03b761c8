package com.go.tou.presentation.location.report;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import ui.BaseFragment;

import fr.g_2;

import hr.c_2;
import hr.d_2;
import hr.e_2;

import reportinjector.ReportProblemFragment_GeneratedInjector;

/** Generated base class for hilt fragment. */
public abstract class HiltReportFragment extends BaseFragment {

  private ContextWrapper componentContext;
  private boolean contextFallback;

  HiltReportFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Body runs once per instance; later calls keep the first wrapper and flag.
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
      // Set first, so both onAttach overloads can call this yet inject only once.
      injected = true;
      ((ReportProblemFragment_GeneratedInjector) ((c_2) e_2.a(this)).f()).injectReportProblemFragment((ReportProblemFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Detached: null, unless the flag stored at first initialization is true.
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
    // Read before initComponentContext, so the check sees an earlier attach; on the first attach
    // it is null and passes.
    ContextWrapper componentContext = this.componentContext;
    d_2.d(componentContext == null ||
    g_2.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectOnce();
  }
}
