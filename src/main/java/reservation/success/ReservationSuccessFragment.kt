/*
 * Shows a reservation's outcome: a title picked from how the screen was opened, and the location
 * and time of the stored reservation with the given id. newInstance puts the arguments in the
 * bundle and they are read lazily; setupViews fills the title and close button, and setupObservers
 * watches two stored lists, either of which may supply the reservation. The back key is swallowed
 * unless the caller allowed leaving.
 */
package reservation.success

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.data.remote.LocalFastTrackRepository
import app.data.remote.LocalReservationRepository
import com.go.tou.R
import javax.inject.Inject
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import ui.BaseFragment

/**
 * The reservation's result: whether it was made, changed or opened from the list, its location
 * and its time, read from the stored reservations (the future ones, or the current ones, such as
 * one that is charging). The close button leaves; the back key leaves only when
 * [ARG_ALLOW_RETURN_BACK] allows it.
 */
class ReservationSuccessFragment : BaseFragment(R.layout.fragment_reservation_success) {

    @Inject
    lateinit var localFastTrackRepository: LocalFastTrackRepository

    @Inject
    lateinit var localReservationRepository: LocalReservationRepository

    /**
     * Callers pass value as openFrom; it is compared as an Int, so any number other than 0 or 1
     * shows the details title.
     */
    enum class ReservationOpenFrom(val value: Int) {
        CREATE_RESERVATION(0),
        UPDATE_RESERVATION(1),
        RESERVATION_LIST(2),
    }

    private val reservationId by lazy { requireArguments().getLong(ARG_RESERVATION_ID) }
    private val allowReturnBack by lazy { requireArguments().getBoolean(ARG_ALLOW_RETURN_BACK) }
    /**
     * Read lazily, once the arguments are in place; requireArguments throws if none were set.
     */
    private val openFrom by lazy { requireArguments().getInt(ARG_OPEN_FROM) }

    override fun setupViews(root: View, savedInstanceState: Bundle?) {
        ViewCompat.requireViewById<TextView>(root, R.id.titleText).setText(
            when (openFrom) {
                ReservationOpenFrom.CREATE_RESERVATION.value -> R.string.reservation_success_created
                ReservationOpenFrom.UPDATE_RESERVATION.value -> R.string.reservation_success_updated
                else -> R.string.reservation_success_details
            }
        )
        ViewCompat.requireViewById<View>(root, R.id.closeButton).setOnClickListener { router.exit() }
    }

    override fun setupObservers() {
        // Both lists are searched for the same id; whichever emits a match fills the text, and if
        // both hold it the later emission wins.
        localFastTrackRepository.reservationDao.observe(viewLifecycleOwner) { reservations ->
            reservations?.firstOrNull { it.id == reservationId }
                ?.let { showReservation(it.locationName, it.localDataTimeStart, it.localDataTimeEnd) }
        }
        localReservationRepository.reservationDao.observe(viewLifecycleOwner) { reservations ->
            reservations?.firstOrNull { it.id == reservationId }
                ?.let { showReservation(it.locationName, it.getLocalDataTimeStart(), it.getLocalDataTimeEnd()) }
        }
    }

    override fun setupData() {
    }

    private fun showReservation(locationName: String?, start: LocalDateTime, end: LocalDateTime) {
        // Returns without a view instead of throwing.
        val view = view ?: return
        // Day.month and hours:minutes with no year, so 5 March 14:30 shows as 05.03 14:30.
        val time = DateTimeFormatter.ofPattern("dd.MM HH:mm")
        ViewCompat.requireViewById<TextView>(view, R.id.subtitleText).text = locationName
        ViewCompat.requireViewById<TextView>(view, R.id.descriptionText).text = getString(
            R.string.reservation_success_time,
            start.format(time),
            end.format(time),
        )
    }

    /**
     * Returning true marks the press consumed, so without allowReturnBack the screen stays; the
     * close button still leaves through router.exit().
     */
    override fun onBackPressed(): Boolean = if (allowReturnBack) super.onBackPressed() else true

    companion object {
        private const val ARG_RESERVATION_ID = "RESERVATION_ID"
        private const val ARG_ALLOW_RETURN_BACK = "ALLOW_RETURN_BACK"
        private const val ARG_OPEN_FROM = "OPEN_FROM"

        fun newInstance(reservationId: Long, allowReturnBack: Boolean, openFrom: Int) =
            ReservationSuccessFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_RESERVATION_ID, reservationId)
                    putBoolean(ARG_ALLOW_RETURN_BACK, allowReturnBack)
                    putInt(ARG_OPEN_FROM, openFrom)
                }
            }
    }
}
