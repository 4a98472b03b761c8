package birthday;

import com.go.tou.presentation.profile.editprofile.bday.EditBdayFragment;

/** BirthdayBaseFragment casts its fragment component to this to inject EditBdayFragment. */
public interface BirthdayComponent {
  void injectBirthdayFragment(EditBdayFragment editBdayFragment);
}
