package app.navigation;

import com.go.tou.presentation.navigation.MainNavigationFragment;

/** NavigationBaseFragment casts its fragment component to this to inject MainNavigationFragment. */
public interface NavigationComponent {
  void injectMainNavigationFragment(MainNavigationFragment mainNavigationFragment);
}
