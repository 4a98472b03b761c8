package com.go.tou.presentation.profile.mycars.brandModel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import fr.g_2;

import hr.c_2;
import hr.d_2;
import hr.e_2;

import aldevia.Key;

import ui.BaseFragment;

/**
 * Hilt base of {@link BrandModelFragment}: wraps the fragment's context and injects the fragment
 * once it is attached.
 */
public abstract class BaseBrandModelFragment extends BaseFragment {

  BaseBrandModelFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private ContextWrapper injectedContext;

  /**
   * True implies injectedContext is set, since both are assigned in the same step.
   */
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
    // Runs once per instance even though onAttach(Context) and onAttach(Activity) both call it.
    if (!injected) {
      injected = true;
      ((Key) ((c_2) e_2.a(this)).f()).injectBrandModelFragment(
          ((BrandModelFragment) e_2.a(this)));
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
    // Comes first: initContext needs the host context set by super.
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here go through a clone bound to the context from g_2.c.
    return inflater.cloneInContext(g_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper injectedContext = this.injectedContext;
    // Reattaching to a different activity does not satisfy this condition.
    d_2.d(
        injectedContext == null || g_2.d(injectedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
            );
      initContext();

    inject();
  }
}
