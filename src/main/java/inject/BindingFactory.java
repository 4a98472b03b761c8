package inject;

/** Marks the app/di classes that each provide one binding of the app component. */
public interface BindingFactory {
}
