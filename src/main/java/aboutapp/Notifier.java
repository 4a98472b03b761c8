package aboutapp;

import com.go.tou.presentation.helpf.aboutApp.AboutAppFragment;

/** HiltAboutAppFragment casts its fragment component to this to inject AboutAppFragment. */
public interface Notifier {
  void register(AboutAppFragment aboutAppFragment);
}
