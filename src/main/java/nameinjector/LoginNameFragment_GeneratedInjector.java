package nameinjector;

import com.go.tou.presentation.login.name.LoginNameFragment;

/** HiltNameFragment casts its fragment component to this to inject LoginNameFragment. */
public interface LoginNameFragment_GeneratedInjector {
  void injectLoginNameFragment(LoginNameFragment loginNameFragment);
}
