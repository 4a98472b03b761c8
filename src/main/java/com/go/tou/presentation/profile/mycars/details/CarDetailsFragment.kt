package com.go.tou.presentation.profile.mycars.details

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.MyCarsFormBinding
import app.navigation.Screens
import app.resources.ColorResourceIds
import app.ui.dialogs.DialogHelper
import com.go.tou.R
import com.go.tou.presentation.profile.mycars.entities.CarModel
import com.go.tou.presentation.profile.mycars.entities.EVPortModel
import ui.viewBinding

/**
 * Shows one car and saves its plate number: a customer's car by its id, or a new car built from a
 * model's EV configuration.
 */
class CarDetailsFragment : BaseDetailsFragment(R.layout.fragment_car_details), View.OnClickListener {

    companion object Factory {
        private const val CAR_ID = "CAR_ID"
        private const val PLUG_ID = "PLUG_ID"

        /** A car the customer already has, loaded by its id. */
        fun newInstance(plugId: Long): CarDetailsFragment =
            CarDetailsFragment().also {
                it.arguments = Bundle().apply { putLong(PLUG_ID, plugId) }
            }

        /** A new car: the model's id and the chosen EV configuration's id. */
        fun newInstance(carId: Long, plugId: Long): CarDetailsFragment =
            CarDetailsFragment().also {
                it.arguments = Bundle().apply {
                    putLong(CAR_ID, carId)
                    putLong(PLUG_ID, plugId)
                }
            }
    }

    val binding by viewBinding(MyCarsFormBinding::bind)
    private val viewModel: CarDetailsViewModel by viewModels()

    private var car: CarModel? = null

    override fun setupObservers() {
        viewModel.carResult.observe(viewLifecycleOwner) {
            car = it ?: return@observe
            binding.titleText.text = it.carBrand.name
            binding.subtitleText.text = it.electrocarModel.name
            binding.captionText.text = it.evConfigurationName
            binding.firstInput.setText(it.plateNumber)
            // Chips need the group's measured width, so they are added after layout.
            binding.chipGroup.post {
                binding.chipGroup.addPortChips(it.allConnectors, binding.chipGroup.width, ColorResourceIds.connectorChipColor)
            }
        }
        viewModel.successResult.observe(viewLifecycleOwner) { event ->
            if (event?.getContentIfNotHandled() != null) router.exit()
        }
        viewModel.booleanResult.observe(viewLifecycleOwner) { event ->
            if (event?.getContentIfNotHandled() != null) router.exit()
        }
        // Loaded once: when the view comes back from the plate or connector screen, the observer
        // shows the car held here, with what was picked there.
        val args = arguments ?: return
        if (car != null) return
        if (args.containsKey(CAR_ID))
            viewModel.loadCarByIds(loggedId = args.getLong(CAR_ID), carId = args.getLong(PLUG_ID))
        else
            viewModel.loadCar(args.getLong(PLUG_ID))
    }

    override fun setupViews(root: View, savedInstanceState: Bundle?) {
        binding.actionButton.setOnClickListener(this)
        binding.footerText.setOnClickListener(this)
        binding.firstIcon.setOnClickListener(this)
        binding.firstInput.setOnClickListener(this)
        binding.chipGroup.setOnClickListener(this)
    }

    override fun setupData() {}

    override fun onClick(v: View?) {
        val car = car
        when (v) {
            binding.actionButton -> if (car != null) {
                car.plateNumber = binding.firstInput.text?.toString()
                // A car without an id is not the customer's yet, so it is added; deleteCar is the
                // view model's add call.
                if (car.id == null) viewModel.deleteCar(car) else viewModel.updateCar(car)
            }
            // The footer removes a saved car, once the user confirms it.
            binding.footerText -> car?.id?.let { id ->
                DialogHelper.showDeleteCarConfirm(requireContext(), car.carBrandAndModel) { viewModel.checkCarStatus(id) }
            }
            binding.firstIcon -> router.exit()
            // The plate is typed on its own screen, which returns it under CAR_PLATE_NUMBER_KEY; this
            // view is gone by then, and shows the car's new plate when it comes back.
            binding.firstInput -> {
                router.setResultListener("CAR_PLATE_NUMBER_KEY", this) { car?.plateNumber = it as String }
                router.navigateTo(Screens.openRegion(binding.firstInput.text.toString()))
            }
            // The connector types are picked on their own screen, which returns them under
            // CAR_CONNECTORS_KEY.
            binding.chipGroup -> if (car != null) {
                router.setResultListener("CAR_CONNECTORS_KEY", this) {
                    @Suppress("UNCHECKED_CAST")
                    car.selectedEVPorts = ArrayList(it as List<EVPortModel>)
                }
                router.navigateTo(Screens.openCarConnectors(ArrayList(car.selectedEVPorts)))
            }
        }
    }
}
