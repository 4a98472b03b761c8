package com.go.tou.presentation.map;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import ui.BaseFragment;

import fr.g_2;

import hr.d_2;

/** Generated base class for hilt fragment. */
public abstract class HiltMapBaseFragment extends BaseFragment {

  private ContextWrapper componentContext;
  private boolean contextFallback;

  HiltMapBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Once per instance; later attaches keep the first wrapper and flag.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = g_2.b(super.getContext(), this);
      contextFallback = br.a_2.a(super.getContext());
    }
  }

  private boolean injected = false;
  /**
   * Left to subclasses; it runs from both onAttach overloads, so an implementation must tolerate
   * repeated calls.
   */
  @Override
  protected abstract void injectOnce();

  @Override
  public Context getContext() {
    // Detached fragments return null unless the fallback flag was stored true.
    if (super.getContext() == null && !contextFallback) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectOnce();
  }

  @Override
  public android.view.LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(g_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Null on the first attach, so the condition holds; later attaches compare it with the
    // activity.
    ContextWrapper componentContext = this.componentContext;
    d_2.d(componentContext == null ||
    g_2.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectOnce();
  }
}
