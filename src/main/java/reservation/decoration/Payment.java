package reservation.decoration;

import com.go.tou.presentation.reservation.ReservationsFragment;

/** HiltReservationFragment casts its fragment component to this to inject ReservationsFragment. */
public interface Payment {
  void inject(ReservationsFragment reservationsFragment);
}
