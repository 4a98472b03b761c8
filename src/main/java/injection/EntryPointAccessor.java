/*
 * Hands back the given object cast, unchecked, to whatever type the caller expects.
 */
package injection;

public final class EntryPointAccessor {
  private EntryPointAccessor() {}

  @SuppressWarnings("unchecked")
  public static <T> T get(Object instance) {
    return (T) instance;
  }
}
