/*
 * Gives LocationReviewFragment its injected dependencies and a component-aware context. The first
 * attach builds a ContextWrapper around the host context and then runs the injector once.
 * getContext returns that wrapper, and onGetLayoutInflater clones the inflater onto a wrapper, so
 * views inflated here see the component context too. The wrapper, the fallback flag and the
 * injected flag are instance state shared by both onAttach overloads.
 */
package com.go.tou.presentation.location.review;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import ui.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import reviewinjector.LocationReviewFragment_GeneratedInjector;

/** Generated base class for hilt fragment. */
public abstract class HiltReviewFragment extends BaseFragment {

  private ContextWrapper componentContext;
  private boolean contextFallback;

  HiltReviewFragment(int contentLayoutId) {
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
      injected = true;
      ((LocationReviewFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectLocationReviewFragment((LocationReviewFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before any attach, super.getContext() is null and the flag is still false, so this returns
    // null like a plain fragment. With the flag on, a detached fragment still gets the earlier
    // wrapper.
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
    // Throws IllegalStateException if a wrapper already exists and belongs to a different
    // activity, that is, when the same instance was attached to a new host.
    Preconditions.checkState(componentContext == null ||
    FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectOnce();
  }
}
