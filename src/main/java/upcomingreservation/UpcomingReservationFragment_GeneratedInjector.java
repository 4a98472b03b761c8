package upcomingreservation;

import com.go.tou.presentation.map.btlocation.UpcomingReservationFragment;

/** HiltBtLocationFragment casts its fragment component to this to inject UpcomingReservationFragment. */
public interface UpcomingReservationFragment_GeneratedInjector {
  void injectReservation(UpcomingReservationFragment upcomingReservationFragment);
}
