/*
 * Shows the user's reservations in a date-decorated list, rebuilding the list from the view
 * model's live data and reloading it on each resume. Item callbacks from the adapter either call
 * the view model directly or go through extra steps first. Waiting reservations pass a proximity
 * check before the confirm call. Pay opens a payment page in a Custom Tab. Cancel asks for
 * confirmation in a dialog. The RecyclerView gets its adapter and decorations in onStart and loses
 * its adapter in onStop, so the two callbacks must stay paired.
 */
package com.go.tou.presentation.reservation

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.go.tou.domain.entities.reservations.Reservation
import com.go.tou.domain.entities.reservations.ReservationNotEnoughUnitsError
import com.go.tou.presentation.toolbox.utils.ReservationStatus
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import databinding.FragmentReservationsBinding
import app.shop.GridSpacingDecoration
import app.ui.dialogs.DialogHelper
import app.charger.map.NetworkErrorHandler
import ext.removeAllItemDecorations
import ext.dp
import ext.fadeIn
import ext.hide
import ext.show
import ext.showShortToast
import kotlinx.coroutines.launch
import app.location.LocationFetcher
import app.navigation.Screens
import payment.PaymentSource
import reservation.decoration.ReservationAdapter
import reservation.decoration.ReservationClickListener
import reservation.decoration.ReservationDateDecoration
import app.resources.DrawableIds
import app.resources.StringResourceIds
import reservation.success.ReservationSuccessFragment
import ui.viewBinding
import javax.inject.Inject

class ReservationsFragment : HiltReservationFragment(DrawableIds.tabReservations),
    ReservationClickListener, View.OnClickListener {
    private val viewModel: ReservationsViewModel by viewModels()
    /**
     * Created once per fragment with the fragment as click listener, and reattached to the
     * RecyclerView on every onStart because onStop detaches it.
     */
    private var adapter = ReservationAdapter(this)

    private val binding by viewBinding(FragmentReservationsBinding::bind)

    @Inject
    lateinit var userLocationRepository: LocationFetcher

    override fun setupObservers() {
        viewModel.loadingState.observe(viewLifecycleOwner) {
            if (it) show(this@ReservationsFragment.binding.layoutLoading.root)
            else hide(this@ReservationsFragment.binding.layoutLoading.root)
        }

        viewModel.localStore.observe(viewLifecycleOwner) {
            // A sorted copy is submitted so the earliest reservationStart comes first. A null list
            // is passed through as null and falls into the empty branch below.
            adapter.submitList(it?.sortedBy { reservation -> reservation.reservationStart })
            // Null and empty lists both show the empty layout with a fade and hide the list.
            if (!it.isNullOrEmpty()) {
                hide(binding.layoutEmpty)
                show(binding.rvReservations)
            } else {
                binding.layoutEmpty.fadeIn()
                hide(binding.rvReservations)
            }
        }

        viewModel.confirmationCall.observe(viewLifecycleOwner) {
            router.h(Screens.openMainNavigation())
        }

        viewModel.failureState.observe(viewLifecycleOwner) { event ->
            event.content?.let {
                NetworkErrorHandler.handleNetworkError(it, requireContext()) { _: ReservationNotEnoughUnitsError? -> }
            }
        }
    }

    override fun setupViews(inflatedView: View, args: Bundle?) {
        val fab = binding.fabArchive
        // Ties the archive button's extended or shrunk state to scrolling of the reservations
        // list.
        binding.rvReservations.addOnScrollListener(FabScrollListener(fab))
    }

    override fun hideKeyboard() {
    }


    override fun setupData() {
        binding.fabArchive.setOnClickListener(this)
    }

    // Runs the action only when the user is within 500 m of the reservation's location.
    private fun checkDistanceThen(reservation: Reservation, function: () -> Unit) {
        // Runs in lifecycleScope, so a pending location lookup is dropped if the fragment is
        // destroyed; the toasts are skipped when no context is attached.
        lifecycleScope.launch {
            val userLocation = userLocationRepository.getLocationIfReady()
            val distance = userLocation?.distanceTo(reservation.location)

            when {
                // A null location yields a null distance, and then the action never runs. For
                // example, a distance of 500f passes, because only values strictly above 500f are
                // rejected, while 500.1f shows the too-far toast.
                distance == null -> {
                    context?.getString(StringResourceIds.locationUnavailable)
                        ?.let { this@ReservationsFragment.showShortToast(it) }
                }
                distance > 500f -> {
                    context?.getString(StringResourceIds.reservationTooFar)
                        ?.let { this@ReservationsFragment.showShortToast(it) }
                }
                else -> function()
            }
        }
    }

    private fun openPaymentUrl(url: String) {
        val customTabsIntent = CustomTabsIntent.Builder().build()
        // Without an attached context the URL is not opened.
        context?.let { customTabsIntent.launchUrl(it, Uri.parse(url)) }
    }

    override fun onReservationCancelRequested(reservation: Reservation) {
        // Only reservations with STATUS_WAITING are gated by the distance check; every other
        // status calls confirmReservation straight away.
        if (reservation.reservationStatus == ReservationStatus.STATUS_WAITING)
            checkDistanceThen(reservation) { viewModel.confirmReservation(reservation.id) }
        else viewModel.confirmReservation(reservation.id)
    }

    override fun onPayClicked(reservation: Reservation) {
        // A reservation with no paymentUrl does nothing on click.
        reservation.paymentUrl?.let { url ->
            openPaymentUrl(
                    when (url.paymentSource) {
                        // The data and signature values are inserted into the query string exactly
                        // as received, with no further encoding here.
                        PaymentSource.LIQPAY -> {
                            "https://www.liqpay.ua/api/3/checkout?data=${url.data}&signature=${url.signature}"
                        }
                        PaymentSource.I_PAY -> {
                            url.data
                        }
                        else -> ""
                    }
            )
        }
    }

    override fun onCancelClicked(id: Long) {
        // cancelReservation runs only from the dialog's confirm callback.
        DialogHelper.showDeleteConfirm(requireContext()) {
            viewModel.cancelReservation(id)
        }
    }

    override fun onClick(view: View) {
        when (view) {
            binding.fabArchive -> router.g(Screens.openArchive())
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from payment, archive or status screens refreshes
        // the list.
        viewModel.loadReservations()
    }

    override fun onStart() {
        super.onStart()
        binding.rvReservations.apply {
            // Clearing first keeps decorations from piling up, since this block runs again each
            // time the fragment restarts.
            removeAllItemDecorations()
            adapter = this@ReservationsFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(ReservationDateDecoration(requireContext()))
            addItemDecoration(
                GridSpacingDecoration(
                    1,
                    8.dp,
                    16.dp
                )
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // Detaching the adapter lets the list drop its views while stopped; onStart attaches it
        // again.
        binding.rvReservations.adapter = null
    }

    override fun openReservation(reservation: Reservation) {
        router.g(Screens.openChargerStatus(
                reservation.id,
                true,
                ReservationSuccessFragment.ReservationOpenFrom.RESERVATION_LIST.value
        ))
    }

    class FabScrollListener(private val floatingActionButton: ExtendedFloatingActionButton) :
        RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // The button extends only once scrolling has stopped at the very top. For example,
            // after a fling ends at offset 0 it extends, but if it stops at offset 120 it stays
            // shrunk.
            if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                !floatingActionButton.isExtended &&
                recyclerView.computeVerticalScrollOffset() == 0
            )
                floatingActionButton.extend()
            super.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Any vertical movement, up or down, shrinks an extended button; horizontal-only
            // scrolling leaves it unchanged.
            if (dy != 0 && floatingActionButton.isExtended) floatingActionButton.shrink()
            super.onScrolled(recyclerView, dx, dy)
        }
    }
}
