/*
 * Shows one location's connectors so the user can pick some and start monitoring them. Setup reads
 * the location id and builds the list adapter, whose toggle callbacks edit a shared list of
 * selected ids that also sets whether the action button is enabled. Observers are registered first
 * and availability is then requested; only a positive answer loads connectors. The action button
 * sends the selected ids to the view model, and a start result shows a snackbar and navigates
 * back.
 */
package com.go.tou.presentation.monitoring

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.go.tou.data.network.rest.exception.GTUHttpException
import com.go.tou.data.network.rest.requestbody.MonitoringConnectorIdsRequestBody
import app.binding.ContentBinding3
import app.ui.dialogs.DialogHelper
import app.charger.map.NetworkErrorHandler
import event.EventObserver
import ext.fadeIn
import ext.hide
import ext.show
import ext.showSnackbar
import app.resources.DrawableIds
import app.resources.StringResourceIds
import ui.viewBinding

class MonitoringFragment : MonitoringBaseFragment(DrawableIds.fragmentActivateMonitoring), View.OnClickListener {
    private val viewModel: ActivateMonitoringViewModel by viewModels()
    private val binding by viewBinding(ContentBinding3::bind)
    /**
     * Null until setupViews reads it from the arguments.
     */
    private var locationId: Long? = null
    private var adapter: ConnectorAdapter? = null
    /**
     * Selected connector ids, changed only by the toggle listener; they decide both the checked
     * state of rows and the request body.
     */
    private val connectorIds= mutableListOf<Long>()

    companion object {
        // The key written here must match the one setupViews reads back.
        fun newInstance(locationId: Long): MonitoringFragment {
            val fragment = MonitoringFragment()
            val bundle = Bundle()
            bundle.putLong("LOCATION_ID_LONG", locationId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setupViews(inflatedView: View, args: Bundle?) {
        // requireArguments throws if the fragment was created without arguments, and getLong gives
        // 0 if the key is absent.
        locationId = requireArguments().getLong("LOCATION_ID_LONG")
        binding.itemTwoBinding.caption.setText(StringResourceIds.itemTwoLabel)
        binding.itemFourBinding.caption.setText(StringResourceIds.itemFourLabel)
        binding.itemThreeBinding.caption.setText(StringResourceIds.itemThreeLabel)
        binding.itemOneBinding.caption.setText(StringResourceIds.itemOneLabel)
        setupConnectorList()
    }

    override fun setupObservers() {
        // Observe connector list
        viewModel.connectors.observe(viewLifecycleOwner) { connectors ->
            adapter?.submitList(connectors)
        }

        // Observe monitoring availability
        viewModel.availability.observe(viewLifecycleOwner) { availability ->
            if (availability?.monitoringAvailability == true) {
                // Connectors load only when availability is true, so each such emission reloads
                // the list.
                binding.contentContainer.show()
                locationId?.let { viewModel.loadConnectors(it) }
            } else {
                binding.contentContainer.hide()
                binding.headerLayout.show()
            }
        }

        // Observe activation result
        viewModel.startResult.observe(viewLifecycleOwner) { result ->
            result?.let { showActivatedToast(it.locationName) }
            // This runs on every emission, so a null result still navigates back, just without the
            // snackbar.
            router.navigateBack()
        }

        // Observe loading / failure
        viewModel.loadingState.observe(viewLifecycleOwner) { loading ->
            if (loading) binding.toolbarBinding.root.fadeIn() else binding.toolbarBinding.root.hide()

        }
        // Runs only while the fragment has a context: an GTUHttpException shows its customMessage
        // in a text dialog, and any other exception goes to the network error handler with an
        // empty callback.
        viewModel.errorState.observe(viewLifecycleOwner, EventObserver { exception ->
            context?.let {
                if (exception is GTUHttpException) {
                    // The first parameter is left at its default value
                    DialogHelper.showTextMessage(message = exception.customMessage, context = it)
                } else {
                    NetworkErrorHandler.handleNetworkError(exception, it) { }
                }
            }
        })

        // Requested after every observer above is registered, so its outcome reaches the
        // availability observer.
        viewModel.loadAvailability()
    }

    override fun setupData() {
        binding.iconImage.setOnClickListener(this)
        binding.actionButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.iconImage -> router.navigateBack()

            binding.actionButton -> {
                // toList copies the ids, so toggles made after this call do not change the body.
                val body = MonitoringConnectorIdsRequestBody(connectorIds.toList())
                viewModel.startMonitoring(body,locationId!!)
            }
        }
    }
    interface ConnectorToggleListener {
        fun onConnectorToggled(connectorId: Long, checked: Boolean)

        fun isConnectorChecked(connectorId: Long): Boolean
    }

    /**
     * For example, checking connector 5 enables the button, and unchecking it again empties the
     * list and disables it.
     */
    private fun updateEmptyState() {
        if (connectorIds.isNotEmpty()) {
           binding.actionButton.enableButton()
        } else {
           binding.actionButton.disableButton()
        }
    }
    private fun showActivatedToast(locationName: String) {
        val msg = getString(StringResourceIds.monitoringActivatedMessage, locationName)
        showSnackbar(msg)
    }

    private fun setupConnectorList() {
        // The adapter asks isConnectorChecked for each row, so rows keep their state from
        // connectorIds.
        adapter = ConnectorAdapter(object : ConnectorToggleListener {
            override fun onConnectorToggled(connectorId: Long, checked: Boolean) {
                if (checked) {
                    connectorIds.add(connectorId) // ✅ add when enabled
                } else {
                    connectorIds.remove(connectorId) // ✅ remove when disabled
                }
                updateEmptyState()
            }

            override fun isConnectorChecked(connectorId: Long) = connectorId in connectorIds
        })
        binding.recyclerList.adapter = adapter
        binding.recyclerList.layoutManager = LinearLayoutManager(context)
    }
}
