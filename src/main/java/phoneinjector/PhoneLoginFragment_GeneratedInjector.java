package phoneinjector;

import com.go.tou.presentation.login.phone.PhoneLoginFragment;

/** HiltPhoneFragment casts its fragment component to this to inject PhoneLoginFragment. */
public interface PhoneLoginFragment_GeneratedInjector {
  void injectPhoneLoginFragment(PhoneLoginFragment phoneLoginFragment);
}
