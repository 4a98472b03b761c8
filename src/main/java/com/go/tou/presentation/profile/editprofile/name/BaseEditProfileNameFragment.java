package com.go.tou.presentation.profile.editprofile.name;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import fr.g_2;

import hr.c_2;
import hr.d_2;
import hr.e_2;

import cd.Serializer;

import ui.BaseFragment;

/**
 * Hilt base of {@link EditNameFragment}: wraps the fragment's context and injects the fragment
 * once it is attached.
 */
public abstract class BaseEditProfileNameFragment extends BaseFragment {

  /**
   * Single constructor; the content layout id goes straight to BaseFragment.
   */
  BaseEditProfileNameFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private ContextWrapper injectedContext;

  /**
   * Set together with injectedContext, so when true the wrapper already exists.
   */
  private boolean contextCheckPassed;

  private void initContext() {
      if (injectedContext == null) {
          injectedContext = g_2.b(super.getContext(), this);
          contextCheckPassed = br.a_2.a(super.getContext());
      }
  }

  /**
   * Both onAttach overloads call inject(); this keeps injection to a single run.
   */
  private boolean injected = false;

  @Override
  protected void inject() {
    if (!injected) {
      // Set before injecting, so a failed injection is never retried.
      injected = true;
      ((Serializer) ((c_2) e_2.a(this)).f()).injectEditNameFragment(
          ((EditNameFragment) e_2.a(this)));
    }
  }

  @Override
  public Context getContext() {
    // When detached, a previously built wrapper is still returned if the check passed.
    if (super.getContext() == null && !contextCheckPassed) {
      return null;
    }
    initContext();
    return injectedContext;
  }

  @Override
  public void onAttach(Context context) {
    // Runs first because initContext reads super.getContext(), which is null before attach.
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(g_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper injectedContext = this.injectedContext;
    d_2.d(
        injectedContext == null || g_2.d(injectedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
            );
      initContext();

    inject();
  }
}
