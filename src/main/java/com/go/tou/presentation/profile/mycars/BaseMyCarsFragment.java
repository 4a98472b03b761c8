package com.go.tou.presentation.profile.mycars;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import fr.g_2;

import hr.c_2;
import hr.d_2;
import hr.e_2;

import app.mycars.list.Cipher;

import ui.BaseFragment;

/**
 * Hilt base of {@link MyCarsFragment}: wraps the fragment's context and injects the fragment
 * once it is attached.
 */
public abstract class BaseMyCarsFragment extends BaseFragment {

  BaseMyCarsFragment(int contentLayoutId) {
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
    if (!injected) {
      // The flag is set first, so an injection that throws is not attempted again.
      injected = true;
      ((Cipher) ((c_2) e_2.a(this)).f()).injectMyCarsFragment(
          ((MyCarsFragment) e_2.a(this)));
    }
  }

  @Override
  public Context getContext() {
    // Null only while detached with no passed check; after detaching, the built wrapper is still
    // returned.
    if (super.getContext() == null && !contextCheckPassed) {
      return null;
    }
    initContext();
    return injectedContext;
  }

  @Override
  public void onAttach(Context context) {
    // Called first so super.getContext() is non-null when initContext reads it.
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
    // Snapshot taken before initContext, so the check sees the wrapper from any earlier attach.
    ContextWrapper injectedContext = this.injectedContext;
    d_2.d(
        injectedContext == null || g_2.d(injectedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
            );
      initContext();

    inject();
  }
}
