package hashing;

import com.go.tou.presentation.profile.editprofile.mail.LoginMailFragment;

/** MailBaseFragment casts its fragment component to this to inject LoginMailFragment. */
public interface Hasher {
  void injectMailFragment(LoginMailFragment loginMailFragment);
}
