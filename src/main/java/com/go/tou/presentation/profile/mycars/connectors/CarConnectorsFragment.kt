/*
 * Lets the user pick EV connectors: the list comes from CarConnectorsViewModel, entries passed in
 * through the fragment arguments are marked selected, and taps update selectedCars through the
 * adapter listener. setupViews builds the adapter and reads the arguments, setupObservers fills
 * the adapter when data arrives, and the action button returns selectedCars through the router
 * before closing.
 */
package com.go.tou.presentation.profile.mycars.connectors

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.DrawableIds
import app.binding.ButtonListBinding2
import com.go.tou.presentation.profile.mycars.entities.EVPortModel
import ui.mycars.connectors.ConnectorAdapter
import ui.mycars.connectors.ConnectorSelectionListener
import ui.viewBinding

class CarConnectorsFragment : BaseConnectorsFragment(DrawableIds.fragment_car_connectors), View.OnClickListener {
    
    companion object Factory {
        fun newInstance(arguments: ArrayList<EVPortModel>): CarConnectorsFragment =
            CarConnectorsFragment().also {
                it.arguments = Bundle().apply {
                    putParcelableArrayList("USER_CAR_PARAMS", arguments)
                }
            }
    }
    
    val binding by viewBinding(ButtonListBinding2::bind)
    private val viewModel: CarConnectorsViewModel by viewModels()
    
    private var adapter: ConnectorAdapter? = null
    private var carParams: ArrayList<EVPortModel>? = null
    private var selectedCars = mutableListOf<EVPortModel>()
    
    /**
     * From API 33 the typed overload is used, while older versions use the untyped call; both give
     * null when no arguments were set.
     */
    private fun readCarParams(): ArrayList<EVPortModel>? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments?.getParcelableArrayList(
                "USER_CAR_PARAMS",
                EVPortModel::class.java
            )
        else
            arguments?.getParcelableArrayList("USER_CAR_PARAMS")
    
    override fun setupObservers() {
        viewModel.carsLiveData.observe(viewLifecycleOwner) {
            // Connectors that were passed in are shown as already selected
            adapter?.submitList(it.map { car ->
                if (carParams?.contains(car) == true) {
                    car.isSelected = true
                }
                car
            })
        }
        viewModel.loadCars()
    }
    
    override fun setupViews(inflatedView: View, args: Bundle?) {
        adapter = ConnectorAdapter(object : ConnectorSelectionListener {
            override fun onConnectorDeselected(item: EVPortModel) {
                selectedCars.remove(item)
            }
            
            override fun onConnectorSelected(item: EVPortModel) {
                selectedCars.add(item)
            }
        })
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        
        carParams = readCarParams()
        // Seeding the selection with the passed-in connectors means confirming without changes
        // sends the same list back.
        carParams?.forEach {
            selectedCars.add(it)
        }
    }
    
    override fun setupData() {
        binding.actionButton.setOnClickListener(this)
        binding.icon.setOnClickListener(this)
    }
    
    override fun onClick(v: View?) {
        when (v) {
            binding.actionButton -> {
                // Sends the selectedCars list itself under CAR_CONNECTORS_KEY, then leaves the
                // screen.
                router.sendResult("CAR_CONNECTORS_KEY", selectedCars)
                router.exit()
            }
            // Closing via the icon leaves without sending any result.
            binding.icon -> router.exit()
        }
    }
}
