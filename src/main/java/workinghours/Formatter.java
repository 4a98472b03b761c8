package workinghours;

import com.go.tou.presentation.location.info.workinghours.WorkingHoursFragment;

/** HiltWorkingHoursFragment casts its fragment component to this to inject WorkingHoursFragment. */
public interface Formatter {
  void setup(WorkingHoursFragment workingHoursFragment);
}
