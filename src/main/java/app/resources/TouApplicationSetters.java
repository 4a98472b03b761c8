/*
 * Static helpers that each assign one argument straight to a field of the given TouApplication,
 * with no checks. A null instance throws NullPointerException, and a null value is stored as is.
 * The parameter names follow the target fields, not the parameter types: setAppComponent stores an
 * AppSharedPreferences in appComponent.
 */
package app.resources;

import app.prefs.AppSharedPreferences;
import com.go.tou.TouApplication;
import config.AppConfig;
import preferences.Preferences;

public abstract class TouApplicationSetters {
  public static void setAppComponent(TouApplication instance, AppSharedPreferences appComponent) {
    instance.appComponent = appComponent;
  }

  public static void setEnvironmentManager(TouApplication instance, AppConfig environmentManager) {
    instance.environmentManager = environmentManager;
  }

  public static void setWorkerFactory(TouApplication instance, Preferences workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void setBus(TouApplication instance, MainThreadDispatcher bus) {
    instance.bus = bus;
  }
}
