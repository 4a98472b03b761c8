package codec;

import com.go.tou.presentation.profile.editprofile.country.EditCountryFragment;

/** CountryBaseFragment casts its fragment component to this to inject EditCountryFragment. */
public interface Codec {
  void injectCountryFragment(EditCountryFragment editCountryFragment);
}
