package com.go.tou.presentation.profile.mycars.report;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import fr.g_2;

import hr.c_2;
import hr.d_2;
import hr.e_2;

import ld.Body;

import ui.BaseFragment;

/**
 * Hilt base of {@link CarReportFragment}: wraps the fragment's context and injects the fragment
 * once it is attached.
 */
public abstract class BaseReportFragment extends BaseFragment {

  BaseReportFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private ContextWrapper injectedContext;

  private boolean contextCheckPassed;

  private void initContext() {
      if (injectedContext == null) {
          injectedContext = g_2.b(super.getContext(), this);
          contextCheckPassed = br.a_2.a(super.getContext());
      }
  }

  private boolean injected = false;

  @Override
  protected void inject() {
    // Injection runs once per instance; set first, so a failure is not retried.
    if (!injected) {
      injected = true;
      ((Body) ((c_2) e_2.a(this)).f()).injectCarReportFragment(
          ((CarReportFragment) e_2.a(this)));
    }
  }

  @Override
  public Context getContext() {
    // Null only when detached and the check never passed; otherwise the wrapper is built or
    // reused.
    if (super.getContext() == null && !contextCheckPassed) {
      return null;
    }
    initContext();
    return injectedContext;
  }

  @Override
  public void onAttach(Context context) {
    // Super first: initContext depends on the host context it sets.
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
    // Passes with no wrapper yet or when g_2.d of it is this activity.
    d_2.d(
        injectedContext == null || g_2.d(injectedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
            );
      initContext();

    inject();
  }
}
