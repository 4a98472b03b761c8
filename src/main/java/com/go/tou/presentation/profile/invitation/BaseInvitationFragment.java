/*
 * Gives the invitation fragment a Hilt-aware context and member injection. On attach, initContext
 * creates a ContextWrapper once, and inject has the generated component, cast to Deserializer,
 * inject the InvitationFragment only once. getContext and onGetLayoutInflater both hand out that
 * wrapper, or a wrapper around the inflater, in place of the plain context. The Activity overload
 * of onAttach also refuses a second attach to a different activity.
 */
package com.go.tou.presentation.profile.invitation;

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
 * Hilt base of {@link InvitationFragment}: wraps the fragment's context and injects the fragment
 * once it is attached.
 */
public abstract class BaseInvitationFragment extends BaseFragment {

  BaseInvitationFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private ContextWrapper injectedContext;

  /**
   * When the flag from FragmentGetContextFix is true, getContext skips its null guard and goes on
   * to initContext even when the base context is null.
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
    if (!injected) {
      // Set before the component call, so if injection throws, a later call will not try again.
      injected = true;
      ((Deserializer) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectInvitationFragment(
          ((InvitationFragment) UnsafeCasts.unsafeCast(this)));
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
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone keeps the original inflater untouched and binds the new one to a wrapper built for
    // this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper injectedContext = this.injectedContext;
    Preconditions.checkState(
        injectedContext == null || FragmentComponentManager.findActivity(injectedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
            );
      // On the first attach this builds the wrapper; on a repeat attach to the same activity, the
      // existing wrapper is kept.
      initContext();

    inject();
  }
}
