package archive;

import com.go.tou.presentation.archive.ArchiveReservationFragment;

/** HiltArchiveFragment casts its fragment component to this to inject ArchiveReservationFragment. */
public interface Initializer {
  void initialize(ArchiveReservationFragment archiveReservationFragment);
}
