/*
 * Wires a fragment into dependency injection. On attach it builds a component-aware context
 * wrapper once, then injects the ReportProblemFragment instance once through the component it gets
 * by casting itself to GeneratedComponentManagerHolder. getContext and onGetLayoutInflater hand
 * out that wrapper instead of the host's context, so code and views inside the fragment see it.
 * Both onAttach overloads share the componentContext and injected fields, which make repeated
 * calls harmless.
 */
package com.go.tou.presentation.location.report;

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

import reportinjector.ReportProblemFragment_GeneratedInjector;

/** Generated base class for hilt fragment. */
public abstract class HiltReportFragment extends BaseFragment {

  /**
   * Built lazily on the first attach and kept for the fragment's life; the shown code never clears
   * it.
   */
  private ContextWrapper componentContext;
  /**
   * Copied from the FragmentGetContextFix flag when the wrapper is built. When true, getContext
   * keeps returning the wrapper even after the host context is gone.
   */
  private boolean contextFallback;

  HiltReportFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private boolean injected = false;
  @Override
  protected void injectOnce() {
    if (!injected) {
      // Set before the injector call, so if injection throws, a later attach does not retry it.
      injected = true;
      ((ReportProblemFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectReportProblemFragment((ReportProblemFragment) UnsafeCasts.unsafeCast(this));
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
