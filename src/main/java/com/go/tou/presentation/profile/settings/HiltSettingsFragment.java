package com.go.tou.presentation.profile.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import fr.g_2;

import hr.d_2;
import hr.e_2;

import br.a_2;
import settings.Downloader;
import hr.c_2;
import ui.BaseFragment;

// Wraps the fragment's context for its component and injects the fragment once it is attached.
public abstract class HiltSettingsFragment extends BaseFragment {

  /**
   * Lets inject() do its work only once per instance, although both onAttach overloads call it.
   */
  private boolean injected = false;

  HiltSettingsFragment(int layoutResId) {
    super(layoutResId);
  }

  // Context wrapper returned by getContext().
  private ContextWrapper componentContext;

  // When set, getContext() returns the wrapper even while the fragment has no context.
  private boolean disableGetContext;

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Checked before the wrapper is built, so a first attach passes. A later attach needs the same
    // activity (compared with ==), because the wrapper is never rebuilt.
    d_2.d(componentContext == null
        || g_2.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments " +
            "should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(g_2.c(inflater, this));
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = g_2.b(super.getContext(), this);
      disableGetContext = a_2.a(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Marked before the call, so a failed injection is not retried. The call needs e_2.a(this)
      // to be a SettingsFragment, or the cast throws ClassCastException.
      injected = true;
      ((Downloader) ((c_2) e_2.a(this)).f()).inject((SettingsFragment) e_2.a(this));
    }
  }
}
