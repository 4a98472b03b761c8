package com.go.tou.presentation.profile.invitation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import fr.g_2;

import hr.c_2;
import hr.d_2;
import hr.e_2;

import dd.Deserializer;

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

  private boolean contextCheckPassed;

  /**
   * Builds the wrapper and runs the check only once; later calls keep both.
   */
  private void initContext() {
      if (injectedContext == null) {
          injectedContext = g_2.b(super.getContext(), this);
          contextCheckPassed = br.a_2.a(super.getContext());
      }
  }

  private boolean injected = false;

  @Override
  protected void inject() {
    // Guarded because both onAttach overloads reach here; injection runs at most once.
    if (!injected) {
      injected = true;
      ((Deserializer) ((c_2) e_2.a(this)).f()).injectInvitationFragment(
          ((InvitationFragment) e_2.a(this)));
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
    // Must precede initContext, which needs the attached host context from super.
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Returns a clone, leaving the inflater from super unchanged.
    return inflater.cloneInContext(g_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper injectedContext = this.injectedContext;
    // Passes before any wrapper exists or when it resolves to this same activity.
    d_2.d(
        injectedContext == null || g_2.d(injectedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
            );
      initContext();

    inject();
  }
}
