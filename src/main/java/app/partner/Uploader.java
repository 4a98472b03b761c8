package app.partner;

import com.go.tou.presentation.profile.partner.BecomeAPartnerFragment;

/** HiltPartnerFragment casts its fragment component to this to inject BecomeAPartnerFragment. */
public interface Uploader {
  void inject(BecomeAPartnerFragment becomeAPartnerFragment);
}
