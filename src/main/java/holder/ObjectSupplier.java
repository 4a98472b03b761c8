package holder;

/** Builds the object a LazyHolder keeps. */
public interface ObjectSupplier {
  Object get();
}
