package com.go.tou.presentation.profile.mycars.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import fr.g_2;

import hr.c_2;
import hr.d_2;
import hr.e_2;

import jd.Cookie;

import ui.BaseFragment;

/**
 * Hilt base of {@link CarDetailsFragment}: wraps the fragment's context and injects the fragment
 * once it is attached.
 */
public abstract class BaseDetailsFragment extends BaseFragment {

  BaseDetailsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private ContextWrapper injectedContext;

  private boolean contextCheckPassed;

  /**
   * Only the first call with a null wrapper builds it and records the check.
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
    // Both onAttach overloads end here; the flag limits injection to one run.
    if (!injected) {
      injected = true;
      ((Cookie) ((c_2) e_2.a(this)).f()).injectCarDetailsFragment(
          ((CarDetailsFragment) e_2.a(this)));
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
    // initContext reads super.getContext(), which is only set after this call.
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
    // Read before initContext so a wrapper from an earlier attach is compared, not a fresh one.
    ContextWrapper injectedContext = this.injectedContext;
    d_2.d(
        injectedContext == null || g_2.d(injectedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
            );
      initContext();

    inject();
  }
}
