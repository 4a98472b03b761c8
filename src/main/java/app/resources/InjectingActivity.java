/*
 * Activity base that builds a DaggerAppComponent with an ActivityModule wrapping itself. In
 * onCreate it hands the TouApplication obtained from EntryPointAccessor to that component's
 * inject, before the superclass's onCreate runs. generatedComponent and componentHolder both reach
 * the component through the same holder.
 */
package app.resources;

import com.go.tou.TouApplication;
import holder.LazyHolder;
import holder.ObjectSupplier;
import modules.ActivityModule;
import injection.ComponentManager;
import injection.EntryPointAccessor;
import base.BaseActivity;

public abstract class InjectingActivity extends BaseActivity implements ComponentManager {
  /**
   * Guards injectMembers so that inject is attempted at most once per activity instance.
   */
  private boolean injected = false;

  private final LazyHolder componentHolder = new LazyHolder(
      new ObjectSupplier() {
    @Override
   public Object get() {
    // The supplier runs when the holder asks for the object; ActivityModule receives this
    // activity, so the component built here is tied to this instance.
    return DaggerAppComponent.builder().activityModule(new ActivityModule(InjectingActivity.this)).build();
   }
  }
  );

  public final LazyHolder componentHolder() {
    return componentHolder;
  }

  // Injects the application through the generated component, only on the first call.
  protected void injectMembers() {
    if (!injected) {
      // The flag is set before inject is called. A failing call is therefore not retried on a
      // later injectMembers, for example a ClassCastException when the component is not an
      // ApplicationInjector or the entry point is not a TouApplication.
      injected = true;
      ((ApplicationInjector) generatedComponent()).inject(((TouApplication) EntryPointAccessor.get(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentHolder().get();
  }

  @Override
  public void onCreate() {
    // Runs before super.onCreate so the application members are set before BaseActivity's onCreate
    // code executes.
    injectMembers();
    super.onCreate();
  }
}
