package settings;

import com.go.tou.presentation.profile.settings.SettingsFragment;

/** HiltSettingsFragment casts its fragment component to this to inject SettingsFragment. */
public interface Downloader {
  void inject(SettingsFragment settingsFragment);
}
