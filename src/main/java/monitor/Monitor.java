package monitor;

import com.go.tou.presentation.profile.ProfileFragment;

/** ProfileBaseFragment casts its fragment component to this to inject ProfileFragment. */
public interface Monitor {
  void injectProfileFragment(ProfileFragment profileFragment);
}
