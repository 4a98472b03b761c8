package oblanor;

import com.go.tou.presentation.profile.oblanor.OblaNorFragment;

/** HiltOblaNorFragment casts its fragment component to this to inject OblaNorFragment. */
public interface Request2 {
  void inject(OblaNorFragment oblaNorFragment);
}
