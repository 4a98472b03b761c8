package com.go.tou.presentation.profile.mycars.configuration;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import fr.g_2;

import hd.Certificate2;

import hr.c_2;
import hr.d_2;
import hr.e_2;

import ui.BaseFragment;

/**
 * Hilt base of {@link CarConfigurationsFragment}: wraps the fragment's context and injects the
 * fragment once it is attached.
 */
public abstract class BaseConfigurationFragment extends BaseFragment {

  BaseConfigurationFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private ContextWrapper injectedContext;

  private boolean contextCheckPassed;

  /**
   * Computed once, on the first call while the wrapper is null.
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
    // Guards against the second onAttach overload injecting the fragment again.
    if (!injected) {
      injected = true;
      ((Certificate2) ((c_2) e_2.a(this)).f()).injectCarConfigurationsFragment(
          ((CarConfigurationsFragment) e_2.a(this)));
    }
  }

  @Override
  public Context getContext() {
    // Null before the first attach, when neither host nor check is set.
    if (super.getContext() == null && !contextCheckPassed) {
      return null;
    }
    initContext();
    return injectedContext;
  }

  @Override
  public void onAttach(Context context) {
    // Order matters: super sets the host context that initContext then reads.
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
    // Holds on the first attach, or when g_2.d of the existing wrapper is this same activity.
    d_2.d(
        injectedContext == null || g_2.d(injectedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
            );
      initContext();

    inject();
  }
}
