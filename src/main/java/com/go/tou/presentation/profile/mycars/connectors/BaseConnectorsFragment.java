/*
 * Wires Hilt into the car-connectors fragment. A ContextWrapper is made once by initContext, which
 * also reads the FragmentGetContextFix flag. Each onAttach overload calls initContext and then
 * inject. The inject call has the generated component, cast to Session2, inject the
 * CarConnectorsFragment, and a boolean limits this to one run. getContext and onGetLayoutInflater
 * supply wrapped contexts in place of the bare one.
 */
package com.go.tou.presentation.profile.mycars.connectors;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ui.mycars.connectors.Session2;

import ui.BaseFragment;

/**
 * Hilt base of {@link CarConnectorsFragment}: wraps the fragment's context and injects the
 * fragment once it is attached.
 */
public abstract class BaseConnectorsFragment extends BaseFragment {

  BaseConnectorsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private ContextWrapper injectedContext;

  /**
   * Decides whether getContext may go on without a base context; it is fixed the first time the
   * wrapper is built.
   */
  private boolean contextCheckPassed;

  private void initContext() {
      if (injectedContext == null) {
          injectedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
          contextCheckPassed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
  }

  private boolean injected = false;

  @Override
  protected void inject() {
    // Marked first, so if the injection call throws, a retry will not inject.
    if (!injected) {
      injected = true;
      ((Session2) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCarConnectorsFragment(
          ((CarConnectorsFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextCheckPassed) {
      return null;
    }
    initContext();
    return injectedContext;
  }

  @Override
  public void onAttach(Context context) {
    // The wrapper must exist before inject, so that anything injected during attach can use
    // getContext.
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone receive a context wrapper tied to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper injectedContext = this.injectedContext;
    // Throws with the given message if a wrapper from an earlier attach belongs to a different
    // activity.
    Preconditions.checkState(
        injectedContext == null || FragmentComponentManager.findActivity(injectedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
            );
      initContext();

    inject();
  }
}
