/*
 * Shows an hourly schedule of one or several chargers at a location and lets the user book a free
 * time range or change, move or cancel an existing reservation. Arguments are read into a
 * ChargerSelection and handed to ChargerViewModel, whose charger info is turned by
 * ScheduleViewModel into ScheduleUiData; renderSchedule then feeds that data to the sessions list
 * and rebuilds its decorations. Slot clicks, mode events and distance results all end in
 * openBookingSheet, which asks TimetablePickerController to show the time picker with computed
 * bounds. The chosen range comes back through timeSlotLiveData and is drawn as a bubble by
 * ReservationBubbleDecoration. onViewInflated must run before observeViewModel, because the latter
 * reads chargerIdHolder and the sessions adapter that the former creates.
 */
package app.timetable

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import interpolators.FadeInterpolator
import com.go.tou.R
import com.go.tou.data.location.LocationRepo
import com.go.tou.databinding.FragmentReservationTimeTableBinding
import com.go.tou.domain.entities.Currency
import com.go.tou.domain.entities.EstimatedKwCost
import com.go.tou.domain.entities.locations.ShortChargersInfo
import com.go.tou.domain.entities.payment.PaymentTypeParamsRequestBody
import com.go.tou.domain.entities.reservations.ChargerReservation
import com.go.tou.domain.entities.reservations.Reservation
import com.go.tou.domain.entities.reservations.ReservationNotEnoughUnitsError
import app.timeslots.ChargerSelection
import app.timeslots.DayHourMapping
import app.timeslots.ReservationType
import com.go.tou.presentation.timetable.helpers.SessionsAdapter
import app.timeslots.SwipeRevealCallback
import app.timeslots.TimePickerType
import app.timeslots.TimeSlot
import app.timeslots.TimeSlotCallbacks
import com.go.tou.presentation.timetable.view.ReservationTimePickerSheet
import com.go.tou.presentation.timetable.view.TimetablePickerController
import com.go.tou.presentation.timetable.view.TimetableSmoothScroller
import com.go.tou.presentation.timetable.viewmodels.ChargerViewModel
import com.go.tou.presentation.timetable.viewmodels.ScheduleViewModel
import app.timetable.schedule.DayItem
import app.timetable.schedule.DayRangeDecoration
import app.timetable.schedule.ScheduleAdapter
import app.reservation.view.CurrentTimeDecoration
import app.reservation.view.ReservationBubbleDecoration
import app.reservation.view.TimeHeaderDecoration
import app.reservation.view.TimeLabelDecoration
import app.ui.dialogs.DialogHelper
import event.EventObserver
import ext.applyInsetsMargin
import ext.applyTopInsetPadding
import ext.removeAllItemDecorations
import ext.dpToPx
import ext.fadeIn
import ext.getColorCompat
import ext.getLongOrNull
import ext.hasDifferentRules
import ext.hide
import ext.performHaptic
import ext.ifBothNonNull
import ext.setHorizontalLayoutManager
import ext.show
import ext.showLongToast
import ext.showShortToast
import app.charger.map.NetworkErrorHandler
import app.charger.map.PriceFormatter
import app.charger.map.TimeFormats
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.navigation.Screens
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.ChronoUnit
import payment.PaymentSource
import app.data.remote.LocalFastTrackRepository
import app.reservation.ReservationContainer
import app.data.remote.ReservationRepository
import app.schedule.model.ScheduleUiData
import app.schedule.model.ScrollPosition
import selector.ChargerItemInteraction
import selector.ScrollListener
import selector.ShortChargersAdapter
import snap.SnapItemDecoration
import snap.SnapOnScrollListener
import app.decoration.SpacingItemDecoration
import spans.WalletAmountSpan
import reservation.success.ReservationSuccessFragment
import ui.viewBinding

/**
 * Receives slot clicks and connector interactions from its adapters as the listener interfaces it
 * implements, and button clicks as a View.OnClickListener.
 */
class ReservationTimeTableFragment :
    TimetableBaseFragment(R.layout.fragment_reservation_time_table),
    View.OnClickListener,
    TimeSlotCallbacks.OnSlotClickListener,
    TimeSlotCallbacks.OnSlotIdListener,
    ChargerItemInteraction,
    ScrollListener {

    private val binding by viewBinding(FragmentReservationTimeTableBinding::bind)

    /**
     * Draws the currently visible range of days over the day strip; created in setupDayIndicator.
     */
    private lateinit var dayIndicatorItemDecoration: DayRangeDecoration
    /**
     * Draws the selected new-reservation range over the sessions list; created in observeViewModel
     * before the schedule observer, since renderSchedule adds it to the list.
     */
    private lateinit var reservationIndicatorItemDecoration: ReservationBubbleDecoration
    /**
     * Adapter of the day strip; it receives scheduleViewModel directly.
     */
    private lateinit var dayIndicatorAdapter: ScheduleAdapter
    private lateinit var chargerSelectorAdapter: ShortChargersAdapter

    @Inject
    lateinit var localReservationRepository: LocalFastTrackRepository

    @Inject
    lateinit var reservationRepository: ReservationRepository

    @Inject
    lateinit var locationRepo: LocationRepo

    /**
     * Indices into dayIndexer.days of the first and last day visible in the sessions list; null
     * until computed, and -1..-1 when there are no days.
     */
    private var visibleRange: IntRange? = null
    /**
     * Range currently drawn as the reservation bubble, or null when nothing is selected; its price
     * is updated in place by the cost and result observers.
     */
    private var indicatorState: ReservationBubbleDecoration.NewReservationRange? = null
    /**
     * Assigned in renderSchedule just before the sessions list gets its items, so
     * updateVisibleDays, which reads it only when the list has visible rows, sees it set.
     */
    private lateinit var dayIndexer: DayHourMapping
    private lateinit var sessionsAdapter: SessionsAdapter

    /**
     * Reused for every smooth scroll request from scheduleViewModel.
     */
    private lateinit var scheduleScroller: TimetableSmoothScroller

    /**
     * Swipe callback attached through ItemTouchHelper; also given to TimeHeaderDecoration and
     * reset after every timeSlotLiveData emission.
     */
    private lateinit var itemTouchHelperCallBack: ScheduleViewHolder

    /**
     * Set from the arguments, replaced by a single-charger selection when a connector is chosen,
     * and handed to chargerViewModel in observeViewModel.
     */
    private lateinit var chargerIdHolder: ChargerSelection

    /**
     * Starts as Create, becomes Edit in onViewInflated when an edited reservation id is passed,
     * and is replaced by each reservationLiveData event; its isEditMode, isUpdateMode and
     * showsDistance flags drive most branches below.
     */
    private var mode: TimePickerType = TimePickerType.Create()
    /**
     * Null until initConfirmationDialog runs in observeViewModel; every use goes through a safe
     * call, so earlier calls do nothing.
     */
    private var confirmationDialog: TimetablePickerController? = null
    /**
     * Copied from the charger info steve flag; passed to the picker and used to switch the
     * decorations into their highlighted state.
     */
    private var canSelectTime: Boolean = false
    internal val scheduleViewModel by viewModels<ScheduleViewModel>()
    internal val chargerViewModel by viewModels<ChargerViewModel>()

    /**
     * Created once on first use and applied to each new wallet text.
     */
    private val priceSpan by lazy { WalletAmountSpan() }

    /**
     * One-shot guard so the next free slot is opened only for the first charger info that arrives.
     */
    private var needsRefresh: Boolean = true
    /**
     * One-shot guard for the user location request; also cleared as soon as a mode that does not
     * show distance arrives.
     */
    private var needsCoordinates: Boolean = true

    /**
     * Time zone of the charger; all "now" comparisons in this class use it, and it starts as the
     * device zone until charger info supplies another.
     */
    internal var zoneId: ZoneId = ZoneId.systemDefault()

    /**
     * Pushes the zone to the view model and forces the sessions decorations to redraw, so time
     * labels and the current-time line follow the new zone.
     */
    private fun applyTimeZone(value: ZoneId) {
        chargerViewModel.zoneId = value
        binding.sessionsRecycler.invalidateItemDecorations()
    }

    /**
     * Builds the label text followed by the formatted price; the price part starts with a space
     * and carries both the wallet span and the primary text color, while the label stays unstyled.
     */
    private fun showWalletBalance(walletBalance: Float, currency: Currency) {
        val balanceString = " ${
            PriceFormatter.formatPriceCurrency(
                requireContext(),
                walletBalance,
                currency,
            )
        }"
        val text = SpannableString(balanceString)
        val ssb = SpannableStringBuilder().apply {
            // The builder is empty here, so start is 0 and the wallet span covers the whole price
            // text including its leading space.
            val start = length
            append(text)
            setSpan(priceSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        val colorSpan = ForegroundColorSpan(requireContext().getColor(R.color.text_primary))
        // Range 0 to text.length is the whole builder, the same range the wallet span covers.
        ssb.setSpan(colorSpan, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.walletBalanceText.text = TextUtils.concat(
            "${getString(R.string.rt_txt_wallet)}: ",
            ssb,
        )
    }

    /**
     * Called with the slot at the estimated arrival time; when the schedule has a free range
     * around it, the picker is moved to that slot within the range bounds and a toast shows the
     * distance and arrival time, otherwise nothing happens.
     */
    internal fun showDistanceInfo(freeTimeSlot: TimeSlot, distance: Float) {
        scheduleViewModel.findSlotForClick(freeTimeSlot)?.let {
            confirmationDialog?.onTimeSelected(freeTimeSlot, it.first, it.second)
            showLongToast(
                getString(
                    R.string.rt_msg_in_off_hours,
                    distance,
                    PriceFormatter.formatDateTime(freeTimeSlot.start, requireContext()),
                ),
            )
        }
    }

    /**
     * A reservation that has not ended yet in the charger zone opens the picker on a slot from its
     * start lasting the minimum duration, keeping its id; an ended one falls back to the next free
     * slot.
     */
    private fun showReservation(reservation: ChargerReservation) {
        if (LocalDateTime.now(zoneId).isBefore(reservation.endLocalDataTime)) {
            openBookingSheet(
                TimeSlot(
                    start = reservation.startLocalDataTime,
                    end = reservation.startLocalDataTime.plus(ReservationTimePickerSheet.minDuration),
                    timeSlotType = ReservationType.SESSION,
                    id = reservation.id,
                ),
                reservation,
            )
        } else {
            openNextFreeSlot()
        }
    }

    /**
     * The slot spans the range currently selected in the schedule but keeps the reservation id;
     * the reservation given to the sheet gets the same start and end so the picker shows the new
     * times.
     */
    private fun moveReservation(
        originalReservation: ReservationContainer,
        reservation: ChargerReservation,
    ) {
        val startTime = reservation.startLocalDataTime
        val slot = TimeSlot(
            start = originalReservation.start,
            end = originalReservation.end,
            timeSlotType = ReservationType.SESSION,
            id = reservation.id,
        )
        val reservationForSheet = reservation.copy().apply {
            setZonedLocalTimeStart(originalReservation.start)
            setZonedLocalTimeEnd(originalReservation.end)
        }
        openBookingSheet(slot, reservationForSheet)
    }

    /**
     * maxReserveTime is stored in seconds and is null while no charger info is loaded.
     * findSlotForClick returns the free range bounds as a pair; if it finds none the sheet stays
     * closed. The start is the later of the range start and the end of the slot running shortly
     * before now, so a past part of a range cannot be offered: with a free range 10:00–14:00 and a
     * running slot ending at 11:30 the start is 11:30, and if that slot ended at 09:00 the start
     * stays 10:00.
     */
    private fun openBookingSheet(arrivalTime: TimeSlot, reservation: ChargerReservation? = null) {
        val res = chargerViewModel.chargerInfoLiveData.value?.chargerInfo?.maxReserveTime
        val maxReserveTime = res?.let { Duration.of(it, ChronoUnit.SECONDS) }

        val now = LocalDateTime.now(zoneId)
        scheduleViewModel.findSlotForClick(arrivalTime)?.let {
            val currentSlot = scheduleViewModel.findSlotContaining(
                now.minus(ReservationTimePickerSheet.shortDuration),
            )
            // The previous duration is only sent in edit mode, trimmed by
            // computeReservationInterval.
            val oldDuration: Duration? =
                if (mode.isEditMode && reservation != null) computeReservationInterval(reservation, now) else null

            val freeStartTime = currentSlot?.end ?: it.first
            val startTime = if (freeStartTime >= it.first) freeStartTime else it.first

            confirmationDialog?.showReservationPicker(
                startTime,
                it.second,
                maxReserveTime,
                oldDuration,
                arrivalTime.start,
                canSelectTime,
                reservation,
                mode,
            )

            // Collapses the app bar so the sheet does not cover a larger header.
            binding.appbar.setExpanded(false)
        }
    }

    /**
     * Asks the location repository for the user's position with a callback built from the charger
     * coordinates and this fragment.
     */
    private fun observeLocation(coordinate: LocationRepo.Coordinates) {
        locationRepo.requestUserLocation(this, LocationDistanceCallback(coordinate, this))
    }

    /**
     * Opens the screen for a missing balance with the needed amount, or null when the error
     * carries none, and shows the picker again.
     */
    internal fun showNotEnoughUnits(notEnoughUnitsError: ReservationNotEnoughUnitsError?) {
        router.navigateTo(
            Screens.notEnoughUnits(
                null,
                notEnoughUnitsError?.neededUnits,
            ),
        )
        confirmationDialog?.showPicker()
    }

    /**
     * The banner must start one height above its place before it slides in, and the height is only
     * known after layout. If the view is already laid out the animation starts at once; otherwise
     * a layout listener waits for the first pass and removes itself so it runs only once.
     */
    private fun addTimeZoneBanner(timeZone: ZoneId) {
        val bannerView = createTimeZoneBanner(timeZone)
        binding.timeTableMainCoordinator.addView(bannerView)
        if (bannerView.isLaidOut && !bannerView.isLayoutRequested) {
            bannerView.y = -bannerView.height.toFloat()
            viewLifecycleOwner.lifecycleScope.launch {
                showBannerAsync(bannerView)
            }
        } else {
            bannerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    v.removeOnLayoutChangeListener(this)
                    v.y = -v.height.toFloat()
                    viewLifecycleOwner.lifecycleScope.launch {
                        showBannerAsync(v)
                    }
                }
            })
        }
    }

    /**
     * Only a zone that hasDifferentRules reports as different triggers a redraw and a banner;
     * zoneId is replaced afterwards, so the banner and decorations already use the new value
     * passed in.
     */
    private fun updateTimeZone(value: ZoneId) {
        if (value.hasDifferentRules(zoneId)) {
            applyTimeZone(value)
            addTimeZoneBanner(value)
            zoneId = value
        }
    }

    /**
     * Without a visible range nothing is shown. Each day is enabled when its index lies in the
     * range: with range 1..2 over seven days only the second and third are enabled, and with
     * -1..-1 none are.
     */
    private fun updateDayIndicator() {
        val currentVisibleRange = visibleRange ?: return
        val dayUseCases = dayIndexer.days.mapIndexed { index, timeSlot ->
            DayItem(
                day = timeSlot,
                isEnabled = index in currentVisibleRange.first..currentVisibleRange.last,
                isHighlighted = true,
                hasReservations = hasEditableReservation(timeSlot),
            )
        }
        // The strip decoration gets the same range so its marker matches the enabled days.
        dayIndicatorAdapter.submitList(dayUseCases)
        dayIndicatorItemDecoration.setRange(currentVisibleRange)
    }

    /**
     * Rebuilt on every schedule update because each decoration holds that update's slots; removing
     * all first keeps decorations from piling up. Decorations draw in the order added, so the
     * bubble is drawn first and the time header last.
     */
    private fun setupSessionsList(scheduleUiData: ScheduleUiData) {
        binding.sessionsRecycler.apply {
            removeAllItemDecorations()
            addItemDecoration(reservationIndicatorItemDecoration)
            addItemDecoration(TimeLabelDecoration(context, scheduleUiData.timeSlots))
            addItemDecoration(CurrentTimeDecoration(context, scheduleUiData.timeSlots, zoneId))
            addItemDecoration(
                TimeHeaderDecoration(
                    context,
                    scheduleUiData.timeSlots,
                    itemTouchHelperCallBack,
                ).apply {
                    // An extra label is shown only when the charger zone differs from the device
                    // zone.
                    showExtraLabel = zoneId != ZoneId.systemDefault()
                },
            )
        }
    }

    /**
     * Both decorations follow the canSelectTime flag.
     */
    private fun setSmartMode(isSmart: Boolean) {
        dayIndicatorItemDecoration.setHighlighted(isSmart)
        reservationIndicatorItemDecoration.setSelectedState(isSmart)
    }

    /**
     * When nothing is selected, a placeholder with range -1..-1 and no times is passed instead of
     * null.
     */
    private fun updateReservationIndicator() {
        reservationIndicatorItemDecoration.setReservation(
            indicatorState ?: ReservationBubbleDecoration.NewReservationRange(IntRange(-1, -1), null, null),
        )
    }

    /**
     * A schedule without a day mapping is ignored entirely.
     */
    private fun renderSchedule(scheduleUiData: ScheduleUiData) {
        val timeSlots = scheduleUiData.timeSlots

        dayIndexer = scheduleUiData.dayIndexer ?: return

        // Cleared so the next updateVisibleDays call sees any range as new and refreshes the day
        // strip.
        visibleRange = null

        // With no days the list has no rows to scroll, so the empty range is set here and every
        // day item is disabled.
        if (dayIndexer.days.isEmpty()) {
            visibleRange = IntRange(-1, -1)
            updateDayIndicator()
        }

        sessionsAdapter.submit(scheduleUiData.timeSlots)

        setupSessionsList(scheduleUiData)
    }

    /**
     * Slides the banner in over 500 ms, lets a tap dismiss it early and otherwise hides it after
     * three seconds; it runs in the view lifecycle scope, so the delay is cancelled if the view is
     * destroyed.
     */
    internal suspend fun showBannerAsync(bannerView: View) {
        bannerView.animate().apply {
            interpolator = FadeInterpolator()
            duration = 500
            translationY(0f)
            start()
        }

        bannerView.setOnClickListener {
            animateBannerOut(it)
        }
        delay(Duration.ofSeconds(3L).toMillis())
        animateBannerOut(bannerView)
    }

    /**
     * Slides the banner up by its own height over 500 ms and hides it once the animation ends.
     */
    private fun animateBannerOut(bannerView: View) {
        bannerView.animate().apply {
            interpolator = FadeInterpolator()
            duration = 500
            translationY(-bannerView.height.toFloat())
                .withEndAction { bannerView.hide() }
            start()
        }
    }

    /**
     * Builds the banner with the zone id and the current time in that zone; elevation 20 draws it
     * above the other children of the coordinator, and top inset padding keeps the text clear of
     * the status bar.
     */
    private fun createTimeZoneBanner(timeZoneId: ZoneId): TextView {
        return TextView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
            )
            elevation = 20f
            val now = LocalDateTime.now(timeZoneId)
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_time_zone, 0, 0, 0)
            text = this@ReservationTimeTableFragment.getString(
                R.string.rt_txt_wont_charge_timezone_message,
                timeZoneId.id,
                TimeFormats.formatTime(now, context),
            )
            setTextColor(context.getColorCompat(R.color.time_zone_banner_text))
            background = AppCompatResources.getDrawable(context, R.drawable.bg_time_zone_banner)
            compoundDrawablePadding = dpToPx(8)
            setPadding(dpToPx(16), dpToPx(8), dpToPx(16), dpToPx(8))
            gravity = Gravity.TOP
            applyTopInsetPadding()
        }
    }

    /**
     * Clears the stored selection and removes the bubble with the same placeholder range used by
     * updateReservationIndicator.
     */
    private fun resetIndicatorState() {
        indicatorState = null
        reservationIndicatorItemDecoration.setReservation(
            ReservationBubbleDecoration.NewReservationRange(IntRange(-1, -1), null, null),
        )
    }

    // Shortens the end step by step while it stays after now and above the minimum duration
    private fun computeReservationInterval(reservation: ChargerReservation, now: LocalDateTime): Duration {
        // Each pass removes one step from the end. The loop stops when the duration is at most the
        // minimum plus one step, or when removing another step would put the end at or before now.
        // If the step were 30 minutes and the minimum 30 minutes, a 10:00–12:00 reservation
        // checked at 10:40 would shrink to 11:30, then to 11:00, and return 60 minutes.
        var endLocalDataTime = reservation.endLocalDataTime
        while (true) {
            val duration = Duration.between(reservation.startLocalDataTime, endLocalDataTime)
            val step = ReservationTimePickerSheet.stepDuration
            if (duration <= ReservationTimePickerSheet.minDuration.plus(step) ||
                !endLocalDataTime.minus(step).isAfter(now)
            ) {
                return Duration.between(reservation.startLocalDataTime, endLocalDataTime)
            }
            endLocalDataTime = endLocalDataTime.minus(step)
        }
    }

    /**
     * Android 13 added the typed getParcelable overload and deprecated the untyped one, so the
     * call is chosen by SDK level; both return null when the argument is absent.
     */
    private fun readPaymentTypeArgument(): PaymentTypeParamsRequestBody? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                "PAYMENT_TYPE_PARCELABLE",
                PaymentTypeParamsRequestBody::class.java,
            )
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("PAYMENT_TYPE_PARCELABLE")
        }
    }

    /**
     * A horizontal connector list that snaps one item at a time through PagerSnapHelper; the
     * scroll listener uses the idle-state behaviour and reports to this fragment as its
     * ScrollListener.
     */
    private fun setupChargerSelector() {
        chargerSelectorAdapter = ShortChargersAdapter(this)
        binding.chargerSelectorRecycler.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = chargerSelectorAdapter
            addItemDecoration(SpacingItemDecoration(dpToPx(4)))
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(this)
            addOnScrollListener(
                SnapOnScrollListener(
                    snapHelper,
                    SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                    this@ReservationTimeTableFragment,
                ),
            )
            addItemDecoration(SnapItemDecoration(requireContext(), snapHelper))
        }
    }

    /**
     * The scroll listener re-applies the current range whenever the strip scrolls so the
     * decoration stays aligned with the moved items. The final updateVisibleDays call does nothing
     * while the sessions list has no visible rows.
     */
    private fun setupDayIndicator() {
        dayIndicatorItemDecoration = DayRangeDecoration(requireContext())
        dayIndicatorAdapter = ScheduleAdapter(scheduleViewModel)
        binding.dayIndicatorRecycler.apply {
            setHorizontalLayoutManager()
            addItemDecoration(dayIndicatorItemDecoration)
            adapter = dayIndicatorAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val range = visibleRange ?: return
                    dayIndicatorItemDecoration.setRange(range)
                }
            })
        }
        updateVisibleDays()
    }

    /**
     * requireArguments throws when the fragment has no arguments; getLongOrNull returns null when
     * the charger id key is missing.
     */
    private fun readArguments() {
        val locationId = requireArguments().getLong("LOCATION_ID_LONG")
        val chargerId = arguments?.getLongOrNull("CHARGER_ID_LONG")
        val chargerIds = arguments?.getLongArray("CHARGERS_ID_INT_ARRAY_LIST")?.toList()
        // Only the charger-list newInstance omits the charger id, so only it leads to MultipleChargerId.
        chargerIdHolder = if (chargerId != null) {
            ChargerSelection.SingleIdCharger(locationId, chargerId)
        } else {
            ChargerSelection.MultipleChargerId(locationId, chargersIds = chargerIds!!)
        }
    }

    /**
     * Uses the activity's fragment manager, so the picker is attached to the activity rather than
     * to this fragment.
     */
    private fun initConfirmationDialog() {
        confirmationDialog = TimetablePickerController(
            requireActivity().supportFragmentManager,
            chargerViewModel,
        )
    }

    /**
     * With no item animator, resubmitted schedules apply without change animations. Each scroll of
     * the list recomputes the visible days and re-applies the bubble so it follows the rows it
     * marks. Pulling to refresh reloads the charger for the current selection.
     */
    private fun setupSessionsRecycler() {
        val recyclerView = binding.sessionsRecycler
        recyclerView.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = sessionsAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    updateVisibleDays()
                    val state = indicatorState ?: return
                    reservationIndicatorItemDecoration.setReservation(state)
                }
            })
        }
        binding.swipeRefresh.setOnRefreshListener {
            chargerViewModel.loadCharger(chargerIdHolder)
        }
        itemTouchHelperCallBack = ScheduleViewHolder(recyclerView, this)
        ItemTouchHelper(itemTouchHelperCallBack).attachToRecyclerView(recyclerView)
    }

    /**
     * False when no charger info is loaded; otherwise true when any editable reservation starts on
     * the same day of year as the given day.
     */
    private fun hasEditableReservation(day: TimeSlot): Boolean {
        val reservations = chargerViewModel.chargerInfoLiveData.value?.reservation ?: return false
        return reservations.any {
            day.start.getDayOfYear() == it.startLocalDataTime.getDayOfYear() && it.editableForUser
        }
    }

    /**
     * findFirstCompletelyVisibleItemPosition returns NO_POSITION when no item is fully visible, so
     * the check is then false for every real position.
     */
    private fun isFirstVisibleItem(position: Int): Boolean {
        val layoutManager = binding.chargerSelectorRecycler.layoutManager as LinearLayoutManager
        return layoutManager.findFirstCompletelyVisibleItemPosition() == position
    }

    /**
     * Opens the address in a Custom Tab; nothing happens when the fragment has no context.
     */
    private fun openUrl(url: String) {
        val customTabsIntent = CustomTabsIntent.Builder().build()
        context?.let {
            customTabsIntent.launchUrl(it, Uri.parse(url))
        }
    }

    /**
     * Maps the first and last visible rows to days through dayIndexer and stores their indices; if
     * rows 30 and 40 both belong to the second day, the range is 1..1. A row without a day aborts
     * the update, and the day strip is refreshed only when the range changes.
     */
    private fun updateVisibleDays() {
        val layoutManager = binding.sessionsRecycler.layoutManager as LinearLayoutManager
        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        val lastPosition = layoutManager.findLastVisibleItemPosition()
        if (firstPosition >= 0 && lastPosition >= 0) {
            val firstDay = dayIndexer.findDayForHour(firstPosition) ?: return
            val lastDay = dayIndexer.findDayForHour(lastPosition) ?: return
            val range = IntRange(
                dayIndexer.days.indexOf(firstDay),
                dayIndexer.days.indexOf(lastDay),
            )
            if (range != visibleRange) {
                visibleRange = range
                updateDayIndicator()
            }
        }
    }

    /**
     * Stops the refresh timer before leaving, and tells the success screen whether it was reached
     * by updating or creating. A payment address is opened first when present: one source gets a
     * checkout address built from the data and signature, another uses the data as the address,
     * and other sources give an empty string. replaceScreen is used when returning to this screen
     * is not allowed.
     */
    internal fun openReservationSaveFlow(reservation: Reservation, allowReturnBack: Boolean) {
        chargerViewModel.stopRefreshTimer()
        val screen = Screens.reservationSuccess(
            reservation.id,
            allowReturnBack,
            (
                if (mode.isUpdateMode) {
                    ReservationSuccessFragment.ReservationOpenFrom.UPDATE_RESERVATION
                } else {
                    ReservationSuccessFragment.ReservationOpenFrom.CREATE_RESERVATION
                }
                ).value,
        )
        reservation.paymentUrl?.let { paymentUrl ->
            openUrl(
                when (paymentUrl.paymentSource) {
                    PaymentSource.LIQPAY ->
                        "https://www.liqpay.ua/api/3/checkout?data=" + paymentUrl.data +
                            "&signature=" + paymentUrl.signature
                    PaymentSource.I_PAY -> paymentUrl.data
                    else -> ""
                },
            )
        }
        if (allowReturnBack) {
            router.navigateTo(screen)
        } else {
            router.replaceScreen(screen)
        }
    }

    /**
     * Opens the sheet on the first free slot from now, if the schedule has one.
     */
    private fun openNextFreeSlot() {
        scheduleViewModel.findAvailableSlotNow()?.let {
            openBookingSheet(it)
        }
    }

    /**
     * Compares the current month with the month six days ahead: when today is within six days of a
     * month's end the header shows both month names, otherwise one. "LLLL" is the stand-alone full
     * month name, and its first letter is capitalized because some locales write it lowercase.
     */
    private fun updateMonthHeader() {
        val today = Calendar.getInstance(Locale.getDefault())
        val endDate = Calendar.getInstance(Locale.getDefault())
        // Format the month
        val monthFormat: DateFormat = SimpleDateFormat("LLLL", Locale.getDefault())
        endDate.add(Calendar.DATE, 6)
        if (today[Calendar.MONTH] == endDate[Calendar.MONTH]) {
            binding.monthText.text = monthFormat
                .format(today.time)
                .replaceFirstChar { it.uppercase() }
        } else {
            binding.monthText.text = getString(
                R.string.rt_txt_month_header_range,
                monthFormat.format(today.time).replaceFirstChar { it.uppercase() },
                monthFormat.format(endDate.time).replaceFirstChar { it.uppercase() },
            )
        }
    }

    /**
     * Passes null to the view model when no reservation matches the id of the current mode.
     */
    private fun selectReservation(reservations: List<ChargerReservation>?) {
        val selectedReservation = reservations?.find {
            it.id == mode.reservationId
        }
        chargerViewModel.setReservation(selectedReservation)
    }

    /**
     * Looks the reservation up among the locally stored fast-track entries and, when found, runs
     * ReservationSaveContinuation for it in a child coroutine of the fragment's lifecycle scope.
     */
    override fun onReservationClick(reservationId: Long) {
        lifecycleScope.launch {
            localReservationRepository.getFastTrack().find { it.id == reservationId }
                ?.let { reservation ->
                    lifecycleScope.async {
                        ReservationSaveContinuation(this@ReservationTimeTableFragment, reservation)(this)
                    }
                }
        }
    }

    /**
     * Replaces the selection with the connector at the tapped position, keeping the location,
     * reloads the charger and clears the bubble of the previous connector; nothing happens until
     * the picker info is loaded.
     */
    override fun onConnectorSelected(position: Int) {
        performHaptic()
        val chargerInfo = chargerViewModel.timePickerInfoLiveData.value ?: return
        chargerIdHolder = ChargerSelection.SingleIdCharger(
            chargerIdHolder.locationId,
            chargerInfo.connectors[position].id,
        )

        chargerViewModel.loadCharger(chargerIdHolder)

        resetIndicatorState()
    }

    override fun onTimeSlotClick(clickedTime: TimeSlot) {
        // Outside edit mode only slots that have not started yet open the booking sheet
        if (!mode.isEditMode && !clickedTime.start.isBefore(LocalDateTime.now(zoneId))) {
            openBookingSheet(clickedTime)
        }
    }

    /**
     * A tap on the connector already at the start of the list opens its info dialog; any other tap
     * scrolls that connector into place first.
     */
    override fun onConnectorClick(item: ShortChargersInfo, position: Int) {
        when {
            isFirstVisibleItem(position) -> DialogHelper.showShortChargerInfo(requireContext(), item)
            else -> binding.chargerSelectorRecycler.smoothScrollToPosition(position)
        }
    }

    /**
     * Scrolls only when the requested connector is not already the first fully visible one.
     */
    override fun scrollToChargerPosition(scrollToPosition: Int) {
        if (!isFirstVisibleItem(scrollToPosition)) {
            binding.chargerSelectorRecycler.smoothScrollToPosition(scrollToPosition)
        }
    }

    override fun observeViewModel() {
        // The schedule view model gets the zone before any observer can ask it to build slots.
        scheduleViewModel.updateZone(zoneId)

        chargerViewModel.paymentParamsLiveData.value = readPaymentTypeArgument()

        // Each mode event is consumed once; the current charger info is re-applied with the new
        // mode before the buttons change.
        chargerViewModel.reservationLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { newMode ->
                mode = newMode
                chargerViewModel.chargerInfoLiveData.value?.let { state ->
                    scheduleViewModel.applyChargerInfo(state, mode, zoneId)
                }
                // Create hides delete and move, Session and Booking show both and open their
                // reservation, and Edit leaves the views unchanged.
                when (newMode) {
                    is TimePickerType.Create -> {
                        binding.deleteButton.hide()
                        binding.moveButton.hide()
                        reservationIndicatorItemDecoration.setShowIcon(false)
                        updateReservationIndicator()
                    }
                    is TimePickerType.Session -> {
                        binding.deleteButton.show()
                        reservationIndicatorItemDecoration.setShowIcon(true)
                        binding.moveButton.fadeIn()
                        showReservation(newMode.reservation)
                    }
                    is TimePickerType.Booking -> {
                        binding.deleteButton.show()
                        reservationIndicatorItemDecoration.setShowIcon(true)
                        binding.moveButton.fadeIn()
                        showReservation(newMode.reservation)
                    }
                    is TimePickerType.Edit -> Unit
                }

                // A mode without distance display cancels the pending location request.
                if (!newMode.showsDistance) {
                    needsCoordinates = false
                }
            }
        }

        scheduleViewModel.distanceLiveData.observe(viewLifecycleOwner) { event ->
            val distanceInfo = event.getContentIfNotHandled()
            if (distanceInfo != null) {
                // Both distance and travel duration are needed. The slot at the arrival time, now
                // plus the travel duration in the charger's zone, is offered.
                ifBothNonNull(
                    distanceInfo.getDistanceOrNull(),
                    distanceInfo.getDurationOrNull(),
                    DistanceResultCallback(this),
                )
            }
        }

        // The view model must have the selection before its refresh timer starts.
        chargerViewModel.chargerIdHolder = chargerIdHolder
        chargerViewModel.startRefreshTimer()

        // Zone names not found among the available zone ids fall back to "UTC", since ZoneId.of
        // throws for an unknown id.
        chargerViewModel.chargerInfoLiveData.observe(viewLifecycleOwner) {
            it.chargerInfo?.timeZone?.let { timeZoneValue ->
                val zoneName = ZoneId.getAvailableZoneIds().firstOrNull { zone ->
                    zone == timeZoneValue.name
                } ?: "UTC"
                updateTimeZone(
                    ZoneId.of(zoneName),
                )
            }

            canSelectTime = chargerViewModel.chargerInfoLiveData.value?.chargerInfo?.steve ?: false

            // The balance is shown only when a currency is present; a missing amount is shown as
            // zero.
            val amount = it.customerUserWallet?.amount ?: 0f
            it.customerUserWallet?.currency?.let { currency -> showWalletBalance(amount, currency) }

            selectReservation(it.reservation)

            // Schedule and day strip are rebuilt with the current mode and zone on every charger
            // update.
            scheduleViewModel.applyChargerInfo(it, mode, zoneId)
            updateDayIndicator()
            setSmartMode(canSelectTime)

            // Open the next free slot once, unless an existing reservation is being updated
            if (needsRefresh && !mode.isUpdateMode) {
                openNextFreeSlot()

                // To avoid auto start flow when section need to reload again
                needsRefresh = false
            }

            // The location is requested once, only in modes that show distance and only when the
            // charger has coordinates.
            if (needsCoordinates && mode.showsDistance) {
                needsCoordinates = false
                it.chargerInfo?.coordinates?.let(::observeLocation)
            }
        }

        chargerViewModel.loading.observe(viewLifecycleOwner) {
            binding.swipeRefresh.isRefreshing = it
        }

        // Each non-null emission is the range the user picked: the schedule scrolls smoothly to
        // its start, and the view model either updates the reservation right away for a single
        // charger or reserves across the charger ids of the location.
        chargerViewModel.timeSlotLiveData.observe(viewLifecycleOwner) { editReservation ->
            if (editReservation != null) {
                scheduleViewModel.scrollToTime(editReservation.start, true)

                when (val id = chargerIdHolder) {
                    is ChargerSelection.SingleIdCharger -> chargerViewModel.updateReservationNow()
                    is ChargerSelection.MultipleChargerId ->
                        chargerViewModel.reserve(id.locationId, id.chargersIds)
                }

                // Update schedule to show selected reservation
                indicatorState = scheduleViewModel.scheduleUiLiveData.value?.let { scheduleUiModel ->
                    val tariffs = chargerViewModel.chargerInfoLiveData.value?.chargerInfo?.tariffs
                    // When the charger has tariffs, the price starts as null and is filled by the
                    // cost observers; without tariffs a zero cost is shown.
                    scheduleUiModel.buildSelection(
                        editReservation.start,
                        editReservation.end,
                        editReservation.isInProgress,
                        if (tariffs != null) null else EstimatedKwCost(0f, 0f, null),
                    )
                }

                updateReservationIndicator()

                performHaptic()
            }
            // Runs for null values too, so any swipe offset is cleared after every emission.
            itemTouchHelperCallBack.resetSwipeOffset()
        }

        // Writes the new estimate into the current bubble and redraws; with no selection only the
        // redraw happens.
        chargerViewModel.estimatedCostLiveData.observe(
            viewLifecycleOwner,
            EventObserver { costInfo: EstimatedKwCost? ->
                indicatorState?.price = costInfo
                binding.sessionsRecycler.invalidateItemDecorations()
            },
        )

        // Price details and the picker's confirm action are enabled only while a reservation
        // result is present.
        chargerViewModel.reservationResultLiveData.observe(viewLifecycleOwner) { event ->
            val response = event.getContentIfNotHandled()
            reservationIndicatorItemDecoration.setShowDetails(response != null)
            indicatorState?.price = response?.approximateCost
            binding.sessionsRecycler.invalidateItemDecorations()
            confirmationDialog?.setSelectionEnabled(response != null)
        }

        // The delete button, disabled when a cancellation starts, is enabled again on failure;
        // each error is handled once and a missing balance opens its own screen.
        chargerViewModel.failureState.observe(viewLifecycleOwner) { errorEvent ->
            binding.deleteButton.isEnabled = true

            errorEvent.getContentIfNotHandled()?.let { exception ->
                NetworkErrorHandler.handleNetworkError(
                    exception,
                    requireContext(),
                ) { notEnoughUnitsError: ReservationNotEnoughUnitsError? ->
                    showNotEnoughUnits(notEnoughUnitsError)
                }
            }
        }

        chargerViewModel.errorState.observe(viewLifecycleOwner) {
            binding.deleteButton.isEnabled = true
        }

        // Content that is not a Reservation is ignored. In edit mode the new duration is compared
        // with the old: 10:00–11:00 changed to 10:00–11:30 gives +30 minutes and the extend
        // message, a negative difference gives the shorten message, and the screen is then closed.
        // In the other modes the save flow opens without a way back.
        chargerViewModel.reservationStatusLiveData.observe(viewLifecycleOwner) { event ->
            val updatedReservation = event.getContentIfNotHandled() as? Reservation ?: return@observe
            confirmationDialog?.showPicker()
            if (mode.isEditMode) {
                val oldReservation = mode.reservation
                if (oldReservation != null) {
                    if (updatedReservation.localDataTimeEnd != oldReservation.endLocalDataTime) {
                        val diff = Duration.between(
                            updatedReservation.localDataTimeStart,
                            updatedReservation.localDataTimeEnd,
                        ).minus(
                            Duration.between(
                                oldReservation.startLocalDataTime,
                                oldReservation.endLocalDataTime,
                            ),
                        )
                        if (diff > Duration.ZERO) {
                            context?.let { context ->
                                showShortToast(
                                    context.getString(
                                        R.string.rt_txt_extend_reservation_message,
                                        PriceFormatter.formatTimeSpan(
                                            updatedReservation.localDataTimeStart,
                                            updatedReservation.localDataTimeEnd,
                                            requireContext(),
                                            false,
                                        ),
                                    ),
                                )
                            }
                        } else if (diff < Duration.ZERO) {
                            context?.let { context ->
                                showShortToast(
                                    context.getString(
                                        R.string.rt_txt_shorten_reservation_message,
                                        PriceFormatter.formatTimeSpan(
                                            updatedReservation.localDataTimeStart,
                                            updatedReservation.localDataTimeEnd,
                                            requireContext(),
                                            false,
                                        ),
                                    ),
                                )
                            }
                        }
                    }
                    router.exit()
                }
            } else if (mode.isUpdateMode) {
                openReservationSaveFlow(updatedReservation, false)
            } else {
                openReservationSaveFlow(updatedReservation, false)
            }
        }

        // A successful cancellation shows a message and opens the home screen.
        chargerViewModel.reserveSuccessLiveData.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                showShortToast(getString(R.string.rt_txt_reservation_delete))
                router.navigateTo(Screens.home())
            }
        }

        reservationIndicatorItemDecoration = ReservationBubbleDecoration(requireContext())

        scheduleViewModel.scheduleUiLiveData.observe(viewLifecycleOwner) {
            renderSchedule(it)
        }

        // Created before the scroll-event observer that uses it.
        scheduleScroller = TimetableSmoothScroller(requireContext())

        // NO_POSITION requests are dropped; post defers the scroll until pending layout, such as a
        // just-submitted schedule, is done, then either smooth-scrolls or jumps the row to the
        // top.
        scheduleViewModel.scrollEventsLiveData.observe(
            viewLifecycleOwner,
            EventObserver { scrollEvent: ScrollPosition ->
                if (scrollEvent.position == RecyclerView.NO_POSITION) return@EventObserver

                val recyclerView = binding.sessionsRecycler
                recyclerView.post {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                    if (scrollEvent.isSmooth) {
                        scheduleScroller.setTargetPosition(scrollEvent.position)
                        layoutManager.startSmoothScroll(scheduleScroller)
                    } else {
                        layoutManager.scrollToPositionWithOffset(scrollEvent.position, 0)
                    }
                }
            },
        )

        // Show the location name and the connector list
        chargerViewModel.timePickerInfoLiveData.observe(viewLifecycleOwner) { timePickerInfo ->
            timePickerInfo?.run {
                binding.locationNameText.text = locationName

                // The selector is shown only with two or more connectors; after the list is
                // applied it scrolls to the selected connector.
                if (connectors.isNotEmpty() && connectors.size != 1) {
                    binding.chargerSelectorRecycler.show()
                    chargerSelectorAdapter.submitList(connectors) {
                        // Scroll to selected charger
                        val connectorId = (chargerIdHolder as ChargerSelection.SingleIdCharger).selectedChargerId
                        val selected = connectors.find { it.id == connectorId }
                        val index = connectors.indexOf(selected)
                        binding.chargerSelectorRecycler.scrollToPosition(index)
                    }
                } else {
                    binding.chargerSelectorRecycler.hide()
                }
            }
        }

        // The picker controller and day strip are set up after all observers are registered.
        initConfirmationDialog()

        setupDayIndicator()

        // In create mode with a single charger, the picker info with the location name and
        // connectors is loaded for the location.
        if (mode is TimePickerType.Create) {
            val holder = chargerIdHolder
            if (holder is ChargerSelection.SingleIdCharger) {
                chargerViewModel.loadTimePickerInfo(holder.locationId)
            }
        }
    }

    /**
     * readArguments must run first because the recycler setup uses chargerIdHolder, and
     * sessionsAdapter must exist before setupSessionsRecycler attaches it.
     */
    override fun onViewInflated(
        inflatedView: View,
        args: Bundle?,
    ) {
        readArguments()
        binding.deleteButton.hide()

        sessionsAdapter = SessionsAdapter(this, this)

        setupSessionsRecycler()
        setupChargerSelector()
        updateMonthHeader()

        // Bundle.getLong returns 0 for a missing key, so 0 below means no edited reservation and
        // the mode stays Create.
        val id: Long? = arguments?.getLong("EDITED_RESERVATION_ID_LONG")

        id?.let {
            if (id != 0L) {
                mode = TimePickerType.Edit(id)
            }
        }
    }

    override fun setupInsets() {
        // Add other views that you want to set inset here
        binding.statusBarView.applyTopInsetPadding()
        // The app bar and status bar view get top padding and the coordinator gets margins from
        // the window insets.
        binding.appbar.applyTopInsetPadding()
        binding.timeTableMainCoordinator.applyInsetsMargin()
    }

    override fun setupClickListeners() {
        // Add other listeners here
        binding.backButton.setOnClickListener(this)
        binding.deleteButton.setOnClickListener(this)
        binding.moveButton.setOnClickListener(this)
    }

    /**
     * Delete asks for confirmation and then disables the button until the failure or error
     * observers enable it again or the success observer leaves the screen. Move sets
     * timeSlotLiveData to its own value so its observers run again, then opens the sheet for the
     * reservation at the selected range.
     */
    override fun onClick(view: View) {
        when (view) {
            binding.backButton -> {
                router.exit()
            }

            binding.deleteButton -> {
                DialogHelper.showDeleteConfirm(requireContext()) {
                    mode.reservation?.id?.let {
                        binding.deleteButton.isEnabled = false
                        chargerViewModel.cancelReservation(it)
                    }
                }
            }

            binding.moveButton -> {
                chargerViewModel.timeSlotLiveData.value?.let {
                    mode.reservation?.let { choosedReservation ->
                        chargerViewModel.timeSlotLiveData.value = it
                        moveReservation(it, choosedReservation)
                    }
                }
            }
        }
    }

    /**
     * Stops the refresh timer even when the screen is left without going through the save flow.
     */
    override fun onDestroy() {
        chargerViewModel.stopRefreshTimer()

        super.onDestroy()
    }

    /**
     * Only the charger-list newInstance omits CHARGER_ID_LONG. Only the three-Long newInstance
     * sets an edited reservation id.
     */
    companion object {
        /**
         * Edit entry point: location, single charger and the id of the reservation to edit.
         */
        fun newInstance(
            locationId: Long,
            chargerId: Long,
            editedReservationId: Long,
        ) = ReservationTimeTableFragment().apply {
            arguments = Bundle().apply {
                putLong("LOCATION_ID_LONG", locationId)
                putLong("CHARGER_ID_LONG", chargerId)
                putLong("EDITED_RESERVATION_ID_LONG", editedReservationId)
            }
        }

        /**
         * Booking entry point for a single charger with payment parameters that observeViewModel
         * passes to the view model.
         */
        fun newInstance(
            locationId: Long,
            chargerId: Long,
            paymentTypeParamsRequestBody: PaymentTypeParamsRequestBody,
        ) = ReservationTimeTableFragment().apply {
            arguments = Bundle().apply {
                putLong("LOCATION_ID_LONG", locationId)
                putLong("CHARGER_ID_LONG", chargerId)
                putParcelable(
                    "PAYMENT_TYPE_PARCELABLE",
                    paymentTypeParamsRequestBody,
                )
            }
        }

        /**
         * Entry point for several chargers of a location; the ids are stored as a long array,
         * which readArguments turns into the MultipleChargerId selection.
         */
        fun newInstance(
            locationId: Long,
            chargerIdList: List<Long>,
        ) = ReservationTimeTableFragment().apply {
            arguments = Bundle().apply {
                putLong("LOCATION_ID_LONG", locationId)
                putLongArray("CHARGERS_ID_INT_ARRAY_LIST", chargerIdList.toLongArray())
            }
        }
    }
}
