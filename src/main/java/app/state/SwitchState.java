/*
 * Holds a process-wide enabled flag that starts false and that enable sets to true; no method here
 * sets it back.
 */
package app.state;

public final class SwitchState {

  private static boolean enabled = false;

  public static final SwitchState INSTANCE = new SwitchState();

  private static final String TAG = SwitchState.class.getCanonicalName();

  public static final void enable() {
    enabled = true;
  }

  private SwitchState() {}
}
