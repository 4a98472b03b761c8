package injection;

import dagger.hilt.internal.GeneratedComponentManager;

/** The application's component holder, as the Hilt runtime looks it up. */
public interface ComponentManager extends GeneratedComponentManager<Object> {
}
