package app.mycars.list;

import com.go.tou.presentation.profile.mycars.MyCarsFragment;

/** BaseMyCarsFragment casts its fragment component to this to inject MyCarsFragment. */
public interface Cipher {
  void injectMyCarsFragment(MyCarsFragment myCarsFragment);
}
