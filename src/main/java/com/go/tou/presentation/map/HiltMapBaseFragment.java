/*
 * Gives a map fragment base a component-aware context while delegating injection to inject(). Both
 * onAttach overloads build a ContextWrapper around the host context once and then call injectOnce.
 * getContext and onGetLayoutInflater return or use that wrapper, and the Activity overload rejects
 * re-attaching to a different activity.
 */
package com.go.tou.presentation.map;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import ui.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

/** Generated base class for hilt fragment. */
public abstract class HiltMapBaseFragment extends BaseFragment {

  private ContextWrapper componentContext;
  private boolean contextFallback;

  HiltMapBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private boolean injected = false;
  /**
   * Runs from both onAttach overloads; the subclasses' inject() injects once.
   */
  @Override
  protected void injectOnce() {
    inject();
  }

  @Override
  public Context getContext() {
    // Returns null before attach unless an earlier attach set the fallback flag, which matches a
    // plain fragment's behavior.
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
    // Each call builds a fresh wrapper around the returned inflater.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // componentContext here is the local copy taken before initComponentContext; a null value
    // means a first attach, which always passes.
    Preconditions.checkState(componentContext == null ||
    FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectOnce();
  }
}
