package holder;

/** Asks its supplier once, on the first get(), and keeps the result. */
public final class LazyHolder {
  private final ObjectSupplier supplier;
  private volatile Object value;

  public LazyHolder(ObjectSupplier supplier) {
    this.supplier = supplier;
  }

  public Object get() {
    if (value == null) {
      synchronized (this) {
        if (value == null) {
          value = supplier.get();
        }
      }
    }
    return value;
  }
}
