/*
 * Creates a new MainThreadDispatcher on each createInteractor call; InteractorProvider calls it.
 */
package app.di;

import app.resources.MainThreadDispatcher;

public final class InteractorFactoryModule {
   public final MainThreadDispatcher createInteractor() {
      return new MainThreadDispatcher();
   }
}
