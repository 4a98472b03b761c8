/*
 * Gives the edit-name fragment a Hilt-aware context and member injection. Each onAttach overload
 * first builds a ContextWrapper through initContext and then calls inject. inject asks the
 * generated component, cast to Serializer, to inject the EditNameFragment, and a flag stops it
 * from running a second time. getContext returns the cached wrapper instead of the raw context.
 * onGetLayoutInflater clones the inflater into a wrapper, so inflated views see it as well.
 */
package com.go.tou.presentation.profile.editprofile.name;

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


import ui.BaseFragment;

/**
 * Hilt base of {@link EditNameFragment}: wraps the fragment's context and injects the fragment
 * once it is attached.
 */
public abstract class BaseEditProfileNameFragment extends BaseFragment {

  BaseEditProfileNameFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Built once by initContext; nothing in this class resets it, so a later attach reuses the same
   * wrapper.
   */
  private ContextWrapper injectedContext;

  private boolean contextCheckPassed;

  private void initContext() {
      if (injectedContext == null) {
          injectedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
          // Computed in the same step as the wrapper, so it is evaluated once per instance;
          // getContext reads it as its null guard.
          contextCheckPassed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
  }

  private boolean injected = false;

  @Override
  protected void inject() {
    // Both onAttach overloads call inject, and this flag turns the later call into a no-op.
    if (!injected) {
      injected = true;
      ((Serializer) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectEditNameFragment(
          ((EditNameFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public Context getContext() {
    // When there is no base context and the flag is false, callers get null instead of a wrapper.
    if (super.getContext() == null && !contextCheckPassed) {
      return null;
    }
    initContext();
    return injectedContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initContext, so the check compares against a wrapper from an earlier attach, not
    // one built during this call.
    ContextWrapper injectedContext = this.injectedContext;
    Preconditions.checkState(
        injectedContext == null || FragmentComponentManager.findActivity(injectedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
            );
      initContext();

    inject();
  }
}
