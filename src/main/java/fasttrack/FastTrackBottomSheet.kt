/*
 * setupViews wires the button, the charger card and the duration slider. setupObservers then
 * follows the view model: each answer of the preparing request sets the type, and each type
 * redraws the sheet as a charger list or a duration picker. Each duration picked asks the view
 * model for a new estimate, which comes back through priceEstimateFlow to the price and energy
 * lines. Tapping the button builds a FastTrackBody from the SelectTime state and the slider, and a
 * start result hides the sheet through the shared sheet view model.
 */
package fasttrack

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.FastTrackBinding
import app.charger.map.QuantityFormatter
import app.resources.StringResourceIds
import com.go.tou.R
import com.go.tou.data.network.rest.requestbody.FastTrackBody
import com.go.tou.domain.entities.EstimatedKwCost
import com.go.tou.domain.entities.fasttrack.FastTrackPreparingResponse
import com.go.tou.domain.entities.payment.PaymentTypeParamsRequestBody
import com.go.tou.presentation.locdetailf.viewmodel.FastTrackViewModel
import com.go.tou.presentation.locdetailf.viewmodel.FastTrackViewModel.FastTrackType
import com.go.tou.presentation.map.BottomSheetFragment
import com.go.tou.presentation.map.viewmodels.BottomSheetUIViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ext.hide
import ext.show
import kotlinx.coroutines.launch
import ui.BaseBindingFragment
import ui.viewBinding

/**
 * The FAST_TRACK sheet of the map: shown when the user is near a charger that can start at once.
 * It walks the states of [FastTrackViewModel.type] (pick a charger, then a duration), shows the
 * estimated price and energy for the chosen duration, and starts the fast track.
 */
class FastTrackBottomSheet : BottomSheetFragment(R.layout.bottom_sheet_fast_track), View.OnClickListener {

    private val binding by viewBinding(FastTrackBinding::bind)

    // Both view models belong to the map fragment that hosts the sheet
    private val viewModel: FastTrackViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private val bottomSheetViewModel: BottomSheetUIViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Set before injecting, so later calls to inject do nothing.
     */
    private var injected = false

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as BaseBindingFragment.MembersInjector).injectMembers(this)
        }
    }

    override fun isSheetVisibleOnResume(): Boolean = true

    override fun setupData() {}

    override fun setupViews(root: View, savedInstanceState: Bundle?) {
        binding.button.setOnClickListener(this)
        binding.chargerCard.setOnClickListener(this)
        // Only changes made by the user ask for an estimate. Values set from code are ignored, so
        // showTimeChoice makes its own single request when the picker is filled.
        binding.timePicker.binding.timeSlider.addOnChangeListener { _, value, fromUser ->
            if (fromUser) onDurationChanged(value.toInt())
        }
    }

    override fun setupObservers() {
        // Collection runs only while the view is at least STARTED and restarts on each return, so
        // the flows do not update the views of a stopped sheet.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.type.collect { showType(it) } }
                launch { viewModel.priceEstimateFlow.collect { showEstimate(it) } }
            }
        }
        // Each answer of the preparing request picks the sheet's state (a charger to choose, or a duration).
        viewModel.preparingEvents.observe(viewLifecycleOwner) { viewModel.updateFastTrackType(it) }
        // LiveData replays its last value to a new observer. getContentIfNotHandled returns null
        // for a result already acted on, so a re-created view does not hide the sheet again.
        viewModel.startResult.observe(viewLifecycleOwner) { event ->
            // A started fast track closes the sheet; the map then shows the new reservation.
            event.getContentIfNotHandled() ?: return@observe
            bottomSheetViewModel.setState(BottomSheetBehavior.STATE_HIDDEN)
        }
    }

    private fun showType(type: FastTrackType) {
        when (type) {
            is FastTrackType.SelectCharger -> {
                // A SelectCharger with no preparing answer draws nothing and leaves the sheet as
                // it was.
                val preparing = type.fastTrackPreparingResponse ?: return
                binding.header.setInfo(preparing.locationName)
                binding.chargerSelect.setChargers(preparing.availableConnectors) { viewModel.selectCharger(it) }
                showChargerChoice()
            }
            is FastTrackType.SelectChargerAgain -> {
                binding.header.setInfo(type.fastTrackPreparingResponse.locationName)
                binding.chargerSelect.updateChargers(type.fastTrackPreparingResponse.availableConnectors)
                showChargerChoice()
            }
            is FastTrackType.SelectTime -> showTimeChoice(type.fastTrackPreparingResponse)
        }
    }

    /**
     * Only the charger list is shown; the card, picker, texts and start button stay hidden until a
     * charger is chosen.
     */
    private fun showChargerChoice() {
        binding.chargerSelect.show()
        binding.chargerCard.hide()
        binding.timePicker.hide()
        binding.titleText.hide()
        binding.subtitleText.hide()
        binding.button.hide()
    }

    private fun showTimeChoice(preparing: FastTrackPreparingResponse) {
        binding.header.setInfo(preparing.locationName)
        binding.chargerSelect.hide()
        val charger = preparing.selectedConnector
        binding.chargerCard.setFastTrackInfo(charger)
        binding.timePicker.setInfo(charger)
        binding.button.show()
        // Requests the estimate for whatever value the slider holds now, since entering this state
        // involves no user drag.
        onDurationChanged(binding.timePicker.getSelectedValue().toInt())
    }

    private fun onDurationChanged(minutes: Int) {
        binding.timePicker.updateSelectedTime(minutes)
        viewModel.createReservationUpdate(minutes)
    }

    private fun showEstimate(estimate: EstimatedKwCost) {
        val context = binding.root.context
        val price = estimate.cost
        // Null and zero both hide the line, so a cost of 0f shows no price instead of a zero
        // price.
        if (price == null || price == 0f) {
            binding.titleText.hide()
        } else {
            binding.titleText.show()
            // The template gets the raw price and a string made of the currency, a hyphen and the
            // quantity text for that price.
            binding.titleText.text = context.getString(
                StringResourceIds.fast_track_price, price,
                "${estimate.currency}-${QuantityFormatter.formatQuantity(context, price)}"
            )
        }
        val energy = estimate.kWh
        if (energy == null || energy == 0f) {
            binding.subtitleText.hide()
        } else {
            binding.subtitleText.show()
            binding.subtitleText.text = context.getString(StringResourceIds.fast_track_energy, energy)
        }
    }

    private fun startFastTrack() {
        // Works only in the SelectTime state; from any other state a tap does nothing.
        val preparing = (viewModel.type.value as? FastTrackType.SelectTime)?.fastTrackPreparingResponse ?: return
        // The default payment option pays; without one the first offered does.
        val payment = preparing.paymentInfos?.let { infos -> infos.firstOrNull { it.default } ?: infos.firstOrNull() }
        // The wallet id is sent as a string under walletId: a wallet with id 42 gives {"walletId":
        // "42"}. With no payment, both the payment type and params are null; a payment without a
        // wallet keeps its type but sends null params.
        val params = payment?.wallet?.id?.let { mapOf("walletId" to it.toString()) }
        viewModel.startFastTrack(
            FastTrackBody(
                chargerId = preparing.selectedConnector.chargerId,
                duration = binding.timePicker.getSelectedValue(),
                locationId = preparing.locationId,
                paymentType = PaymentTypeParamsRequestBody(payment?.paymentType, params)
            )
        )
    }

    override fun onClick(v: View?) {
        // Compares v by equality against the bound views, so a null or any other view matches no
        // branch.
        when (v) {
            binding.button -> startFastTrack()
            // Tapping the chosen charger goes back to the charger list.
            binding.chargerCard -> viewModel.resetConnectorSelection()
        }
    }
}
