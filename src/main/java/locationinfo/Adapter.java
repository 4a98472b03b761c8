package locationinfo;

import com.go.tou.presentation.location.info.LocationInfoFragment;

/** HiltLocationInfoFragment casts its fragment component to this to inject LocationInfoFragment. */
public interface Adapter {
  void attachTo(LocationInfoFragment locationInfoFragment);
}
