package injection;

/** Marks the app's component classes. */
public interface Injectable {
}
