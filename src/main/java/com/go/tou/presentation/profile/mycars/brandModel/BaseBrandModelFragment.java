/*
 * Hooks the brand-and-model fragment into Hilt. initContext creates a ContextWrapper once and
 * records the FragmentGetContextFix flag. The two onAttach overloads run initContext and then
 * inject. inject, guarded by a boolean, has the generated component cast to Key inject the
 * BrandModelFragment. getContext serves the cached wrapper. The Activity overload throws through
 * Preconditions.checkState if an earlier wrapper belongs to a different activity.
 */
package com.go.tou.presentation.profile.mycars.brandModel;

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
 * Hilt base of {@link BrandModelFragment}: wraps the fragment's context and injects the fragment
 * once it is attached.
 */
public abstract class BaseBrandModelFragment extends BaseFragment {

  BaseBrandModelFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Kept for the life of the instance and shared by getContext and both onAttach overloads.
   */
  private ContextWrapper injectedContext;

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
    // Both onAttach overloads reach this, so the guard keeps member injection to a single run.
    if (!injected) {
      injected = true;
      ((Key) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectBrandModelFragment(
          ((BrandModelFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public Context getContext() {
    // Both conditions must hold to return null; if the flag is true, a missing base context still
    // falls through to initContext.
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
    // Views inflated here go through a clone bound to the context from FragmentComponentManager.createContextWrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The local copy is taken before initContext so the comparison uses the wrapper from a
    // previous attach, if any.
    ContextWrapper injectedContext = this.injectedContext;
    Preconditions.checkState(
        injectedContext == null || FragmentComponentManager.findActivity(injectedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
            );
      initContext();

    inject();
  }
}
