package inject;

public final class Checks {
  private Checks() {}

  /** A provider method must not return null. */
  public static <T> T checkProvided(T value) {
    if (value == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return value;
  }
}
