/*
 * Lists the user's active monitorings and lets them open, locate or stop each one. setupViews
 * builds a click listener that sends selections to the router and deletions through a prompt to
 * the view model, then attaches the adapter. setupObservers turns the view model's list, loading
 * and failure LiveData into the empty view, the list, the loader and error dialogs. A
 * negativeBalance event from the activity-scoped navigation view model triggers a fresh fetch.
 */
package com.go.tou.presentation.profile.activemonitoring

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import binding.FragmentActiveMonitoringBinding
import app.charger.map.NetworkErrorHandler
import app.navigation.Screens
import app.resources.DrawableIds
import app.resources.StringResourceIds
import app.ui.dialogs.DialogHelper
import com.go.tou.data.network.rest.exception.GTUHttpException
import event.EventObserver
import com.go.tou.presentation.navigation.MainNavigationViewModel
import com.google.android.gms.maps.model.LatLng
import ext.fadeIn
import ext.hide
import ext.show
import ui.viewBinding

class ActiveMonitoringFragment : ActiveMonitoringBaseFragment(DrawableIds.fragment_active_monitoring) {

    /**
     * Rows report taps through this interface; the fragment's implementation is the object built
     * in setupViews.
     */
    interface MonitoringClickListener {
        fun onPlaceIdSelected(placeId: Long)
        fun onLatLngSelected(lat: Double, lng: Double)
        fun onDeleteRequested(id: Long, name: String)
    }

    private val binding: FragmentActiveMonitoringBinding by viewBinding(FragmentActiveMonitoringBinding::bind)
    /**
     * viewModels() scopes this view model to the fragment, while activityViewModels() shares the
     * navigation view model with the activity, so events raised on other screens reach this one.
     */
    private val monitoringViewModel: ActiveMonitoringViewModel by viewModels()
    private val navigationViewModel: MainNavigationViewModel by activityViewModels()

    /**
     * Nullable because it is only created in setupViews; submitList goes through a safe call, so a
     * list arriving earlier is not shown.
     */
    private var adapter: ActiveMonitoringAdapter? = null

    override fun setupViews(inflatedView: View, args: Bundle?) {
        val monitoringClickListener = object : MonitoringClickListener {
            override fun onPlaceIdSelected(placeId: Long) {
                // The place id is forwarded with isCustomEnabled set to true.
                router.navigate(
                    Screens.openChargingMonitor(
                        placeId,
                        isCustomEnabled = true
                    )
                )
            }

            override fun onLatLngSelected(lat: Double, lng: Double) {
                router.navigate(Screens.openMapLocation(LatLng(lng, lat)))
            }

            override fun onDeleteRequested(placeId: Long, locationName: String) {
                // If the fragment is no longer attached, no prompt is shown and nothing is
                // deleted.
                context?.let {
                    // The toast and the deletion sit in the block handed to the prompt, so they
                    // run only when DialogHelper invokes it, not when the prompt opens.
                    DialogHelper.showStopMonitoringPrompt(it) {
                        Toast.makeText(
                            requireContext(),
                            getString(StringResourceIds.monitoring_stopped_message, locationName),
                            Toast.LENGTH_LONG
                        ).show()
                        // Deleting does not touch monitorings, since deleteMonitoring ignores its
                        // result; the list changes only on the next fetchMonitorings.
                        monitoringViewModel.deleteMonitoring(placeId)
                    }
                }
            }
        }
        adapter = ActiveMonitoringAdapter(monitoringClickListener, requireContext())
        binding.monitoringList.adapter = adapter
        binding.monitoringList.layoutManager = LinearLayoutManager(context)
    }

    /** Dropping the adapter recycles the rows, which stops their countdowns with the view. */
    override fun onDestroyView() {
        binding.monitoringList.adapter = null
        super.onDestroyView()
    }

    override fun setupData() {

    }

    override fun setupObservers() {
        // getContentIfNotHandled returns content once per event, so a recreated view observing the
        // same event does not fetch again; this is the only call to fetchMonitorings here.
        navigationViewModel.negativeBalance.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                monitoringViewModel.fetchMonitorings()
            }
        }

        monitoringViewModel.monitorings.observe(viewLifecycleOwner) {
            // A null or empty list hides the RecyclerView without submitting, so the adapter keeps
            // its previous rows; a later non-empty list shows the view again and replaces them.
            if (!it.isNullOrEmpty()) {
                binding.emptyView.hide()
                binding.monitoringList.show()
                adapter?.submitList(it)
            } else {
                binding.emptyView.show()
                binding.monitoringList.hide()
            }
        }

        monitoringViewModel.loadingState.observe(viewLifecycleOwner) {
            // True fades the loading overlay in; false hides it at once.
            if (it!!) {
                binding.loadingLayout.root.fadeIn()
            } else {
                binding.loadingLayout.root.hide()
            }
        }

        // EventObserver delivers each failure once. A GTUHttpException shows its customMessage as
        // text, and any other error goes to NetworkErrorHandler with an empty continuation.
        monitoringViewModel.failureState.observe(viewLifecycleOwner, EventObserver { httpException ->
            context?.let { ctx ->
                if (httpException is GTUHttpException) {
                    DialogHelper.showTextMessage(message = httpException.customMessage, context = ctx)
                } else {
                    NetworkErrorHandler.handleNetworkError(error = httpException, context = ctx, continueFun = {
                        // Not enough units errors need no handling on this screen.
                    })
                }
            }
        })
    }

    override fun hideKeyboard() {
        // No-op.
    }
}
