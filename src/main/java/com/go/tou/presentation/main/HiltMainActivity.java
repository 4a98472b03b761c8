package com.go.tou.presentation.main;

import android.content.Context;
import android.os.Bundle;

import c4.g1_2;

import hr.b_2;
import hr.c_2;
import hr.e_2;

import maininjector.MainActivity_GeneratedInjector;

/** Generated base class for hilt activity. */
public abstract class HiltMainActivity extends androidx.appcompat.app.AppCompatActivity implements c_2 {
  private fr.h_2 componentHolder;

  private final Object componentLock = new Object();

  /**
   * volatile so the double-checked read in getComponentManager sees a fully built manager.
   */
  private volatile fr.a_2 componentManager;

  HiltMainActivity() {
    // Registered in the constructor so injection runs when androidx delivers the Context, during
    // super.onCreate and before setupViewModelStore.
    registerContextListener();
  }

  private void setupViewModelStore() {
    // Only when the application implements b_2; otherwise componentHolder stays null and onDestroy
    // skips it.
    if (getApplication() instanceof b_2) {
      componentHolder = this.getComponentManager().b();

      if(componentHolder.b()) {
        componentHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new e.b_2() {
      @Override
      public void a(Context context) {
        // Inject if needed
        injectOnce();
      }
    });
  }

  private boolean injected = false;
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((MainActivity_GeneratedInjector) f()).injectMainActivity((MainActivity) e_2.a(this));
    }
  }

  @Override
  public final Object f() {
    return getComponentManager().f();
  }
  @Override
  public g1_2.c_2 getDefaultViewModelProviderFactory() {
    return er.a_2
    .a(
    this, super.getDefaultViewModelProviderFactory());
  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupViewModelStore();
  }
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (componentHolder != null) {
      componentHolder.a();
    }
  }

  public final fr.a_2 getComponentManager() {
    if (componentManager == null) {
      // Second null check under the lock keeps concurrent callers from creating two managers.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected fr.a_2 createComponentManager() {
    return new fr.a_2(this);
  }
}
