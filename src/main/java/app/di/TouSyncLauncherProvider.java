/*
 * Supplies the TouSyncLauncher through RetrofitModule.createEventBusRepository, built from a
 * UserRatingApi and a MainThreadDispatcher, which come from UserRatingApiProvider and
 * InteractorProvider.
 */
package app.di;

import static inject.Checks.checkProvided;

import com.go.tou.data._di.RetrofitModule;

import api.UserRatingApi;
import app.presenter.TouSyncLauncher;
import app.resources.MainThreadDispatcher;
import inject.BindingFactory;

public abstract class TouSyncLauncherProvider implements BindingFactory {
   public static TouSyncLauncher provideTouSyncLauncher(RetrofitModule module, UserRatingApi userRatingApi, MainThreadDispatcher dispatcher) {
      return checkProvided(module.createEventBusRepository(userRatingApi, dispatcher));
   }
}
