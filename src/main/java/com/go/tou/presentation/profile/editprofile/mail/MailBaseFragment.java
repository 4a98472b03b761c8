/*
 * Adds Hilt injection and a fragment-scoped Context to a BaseFragment whose runtime object must be
 * a LoginMailFragment. Attaching runs super, then builds the cached context wrapper, then injects
 * through the Hasher component, each of the last two at most once. getContext hands out the cached
 * wrapper, while onGetLayoutInflater wraps a cloned inflater in a new one.
 */
package com.go.tou.presentation.profile.editprofile.mail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import hashing.Hasher;

import ui.BaseFragment;

public abstract class MailBaseFragment extends BaseFragment {
  /**
   * Stays null before the first attach; once set it is returned by getContext and checked on
   * reattach.
   */
  private ContextWrapper contextWrapper;
  private boolean hasHiltContext;
  /**
   * Ensures the component injects this instance only once, however many attach callbacks arrive.
   */
  private boolean injected = false;

  MailBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /** Creates the Hilt context wrapper once and records whether the getContext fix is disabled. */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Reads the component as Hasher and injects this as a LoginMailFragment; the cast fails if the
   * runtime class differs.
   */
  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((Hasher) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectMailFragment((LoginMailFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // This returns null before the first attach, since hasHiltContext is still false then. Once
    // the fix was read as disabled, the wrapper is still returned after detach.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    // With no host, this line runs only if hasHiltContext is true, and by then the wrapper already
    // exists.
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A wrapper is created on every call and given to the cloned inflater, not cached.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if this instance is attached again to an activity other than the one its wrapper came
    // from.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
