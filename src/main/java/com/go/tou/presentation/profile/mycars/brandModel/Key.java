package com.go.tou.presentation.profile.mycars.brandModel;

import com.go.tou.presentation.profile.mycars.brandModel.BrandModelFragment;

/** BaseBrandModelFragment casts its fragment component to this to inject BrandModelFragment. */
public interface Key {
  void injectBrandModelFragment(BrandModelFragment brandModelFragment);
}
