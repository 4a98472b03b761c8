package com.go.tou.presentation.profile.invitation;

import com.go.tou.presentation.profile.invitation.InvitationFragment;

/** BaseInvitationFragment casts its fragment component to this to inject InvitationFragment. */
public interface Deserializer {
  void injectInvitationFragment(InvitationFragment invitationFragment);
}
