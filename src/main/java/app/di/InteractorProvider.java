/*
 * Supplies the MainThreadDispatcher binding from InteractorFactoryModule.createInteractor, which
 * makes a fresh instance per call.
 */
package app.di;

import static inject.Checks.checkProvided;

import app.resources.MainThreadDispatcher;
import inject.BindingFactory;

public abstract class InteractorProvider implements BindingFactory {
   public static MainThreadDispatcher provideInteractor(InteractorFactoryModule provider) {
      return checkProvided(provider.createInteractor());
   }
}
