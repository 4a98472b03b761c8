package verificationinjector;

import com.go.tou.presentation.login.phone.verification.PhoneVerificationFragment;

/** HiltVerificationFragment casts its fragment component to this to inject PhoneVerificationFragment. */
public interface PhoneVerificationFragment_GeneratedInjector {
  void injectPhoneVerificationFragment(PhoneVerificationFragment phoneVerificationFragment);
}
