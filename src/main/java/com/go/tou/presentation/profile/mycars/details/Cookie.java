package com.go.tou.presentation.profile.mycars.details;

import com.go.tou.presentation.profile.mycars.details.CarDetailsFragment;

/** BaseDetailsFragment casts its fragment component to this to inject CarDetailsFragment. */
public interface Cookie {
  void injectCarDetailsFragment(CarDetailsFragment carDetailsFragment);
}
