/*
 * Single-method contract: InjectingActivity casts its component to this type and passes it the
 * TouApplication.
 */
package app.resources;

import com.go.tou.TouApplication;

public interface ApplicationInjector {
  public abstract void inject(TouApplication touApplication);
}
