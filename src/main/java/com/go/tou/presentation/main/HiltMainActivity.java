/*
 * Connects MainActivity to dependency injection and to ViewModel creation. A context-available
 * listener registered in the constructor triggers injection once, through the component returned
 * by a lazily created ActivityComponentManager. onCreate then sets up the SavedStateHandleHolder
 * from that manager, and onDestroy clears it. getDefaultViewModelProviderFactory wraps the
 * framework's factory through DefaultViewModelFactories.
 */
package com.go.tou.presentation.main;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import maininjector.MainActivity_GeneratedInjector;

/** Generated base class for hilt activity. */
public abstract class HiltMainActivity extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder componentHolder;

  /**
   * A dedicated lock used only for the one-time creation in componentManager.
   */
  private final Object componentLock = new Object();

  /**
   * volatile so the double-checked read in componentManager sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  HiltMainActivity() {
    // Registered in the constructor so the listener already exists when the context becomes
    // available during onCreate.
    registerContextListener();
  }

  private void setupViewModelStore() {
    // Only when the application implements GeneratedComponentManager; otherwise componentHolder stays null and onDestroy
    // skips it.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentHolder = this.componentManager().getSavedStateHandleHolder();

      // Extras are set only while the holder reports invalid, so a holder that already has extras
      // keeps them.
      if(componentHolder.isInvalid()) {
        componentHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Inject if needed
        injectOnce();
      }
    });
  }

  private boolean injected = false;
  protected void injectOnce() {
    if (!injected) {
      // Set before injecting, so a second context-available callback or a throwing injector does
      // not cause a second injection.
      injected = true;
      ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity((MainActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories
    .getActivityFactory(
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
      componentHolder.clear();
    }
  }

  public final ActivityComponentManager componentManager() {
    // Example: two threads both see null here. One takes the lock and creates the manager; the
    // other then finds it set inside the lock and returns the same instance. So
    // createComponentManager runs once per activity.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
