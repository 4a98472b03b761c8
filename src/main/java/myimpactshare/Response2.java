package myimpactshare;

import com.go.tou.presentation.profile.oblanor.share.OblaNorShareFragment;

/** HiltOblaNorShareFragment casts its fragment component to this to inject OblaNorShareFragment. */
public interface Response2 {
  void inject(OblaNorShareFragment oblaNorShareFragment);
}
