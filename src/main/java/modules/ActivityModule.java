package modules;

import android.content.Context;

/** Gives the app component the application context. */
public final class ActivityModule {
  private final Context context;

  public ActivityModule(Context context) {
    this.context = context;
  }

  public Context provideContext() {
    return context;
  }
}
