package deleteuser;

import com.go.tou.presentation.profile.settings.deleteuser.DeleteUserFragment;

/** HiltDeleteUserFragment casts its fragment component to this to inject DeleteUserFragment. */
public interface Progress {
  void inject(DeleteUserFragment deleteUserFragment);
}
