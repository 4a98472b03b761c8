package com.go.tou.presentation.profile.editprofile.name;

import com.go.tou.presentation.profile.editprofile.name.EditNameFragment;

/** BaseEditProfileNameFragment casts its fragment component to this to inject EditNameFragment. */
public interface Serializer {
  void injectEditNameFragment(EditNameFragment editNameFragment);
}
