package com.go.tou.presentation.profile.mycars.configuration;

import com.go.tou.presentation.profile.mycars.configuration.CarConfigurationsFragment;

/** BaseConfigurationFragment casts its fragment component to this to inject CarConfigurationsFragment. */
public interface Certificate2 {
  void injectCarConfigurationsFragment(CarConfigurationsFragment carConfigurationsFragment);
}
