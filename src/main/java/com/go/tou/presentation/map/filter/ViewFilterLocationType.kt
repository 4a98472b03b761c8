/*
 * Shows five on/off rows, one per location type, and turns their switch states into a list of
 * integer type codes. setData sets the initial switches from a list of FilterLocationType values,
 * or turns them all on when given null. Rows react to taps only once setLocationTypeChangeListener
 * has bound them; a tap flips that row's switch and then notifies the listener. The listener can
 * then read the new selection through getLocationTypes.
 */
package com.go.tou.presentation.map.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import databinding.ViewFilterLocationTypeBinding
import com.go.tou.data.network.rest.responsebody.mapFilter.FilterLocationType

class ViewFilterLocationType(c: Context, attrs: AttributeSet) : LinearLayout(c, attrs) {

   val binding = ViewFilterLocationTypeBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Called after any row's switch has been flipped, so the new state can already be read.
     */
    interface LocationTypeChangeListener {
        fun onLocationTypeChanged()
    }

    /**
     * Replaces any earlier click handler on each row; every row calls its own companion toggle
     * helper with this view and the given listener.
     */
    private fun bindClickListeners(locationTypeChange: LocationTypeChangeListener) {
        binding.smartRow.setOnClickListener { toggleSmart(this, locationTypeChange, it) }
        binding.hubjectRow.setOnClickListener { toggleHubject(this, locationTypeChange, it) }
        binding.dummyRow.setOnClickListener { toggleDummy(this, locationTypeChange, it) }
        binding.superchargerRow.setOnClickListener { toggleSupercharger(this, locationTypeChange, it) }
        binding.destinationRow.setOnClickListener { toggleDestination(this, locationTypeChange, it) }
    }

    private fun selectAll() {
        binding.smartSwitch.isChecked = true
        binding.hubjectSwitch.isChecked = true
        binding.dummySwitch.isChecked = true
        binding.superchargerSwitch.isChecked = true
        binding.destinationSwitch.isChecked = true
    }

    /**
     * Only turns switches on: types missing from the list leave their switch as it was, and any
     * other enum value is ignored.
     */
    private fun setSelectedLocations(locationTypes: List<FilterLocationType>) {
        for (locationType in locationTypes) {
            when (locationType) {
                FilterLocationType.SMART -> {
                    binding.smartSwitch.isChecked = true
                }
                FilterLocationType.HUBJECT -> {
                    binding.hubjectSwitch.isChecked = true
                }
                FilterLocationType.DUMMY -> {
                    binding.dummySwitch.isChecked = true
                }
                FilterLocationType.TESLA_SUPERCHARGER -> {
                    binding.superchargerSwitch.isChecked = true
                }
                FilterLocationType.TESLA_DESTINATION -> {
                    binding.destinationSwitch.isChecked = true
                }
                else -> Unit
            }
        }
    }

    fun setLocationTypeChangeListener(locationTypeChange: LocationTypeChangeListener) {
        bindClickListeners(locationTypeChange)
    }

    /**
     * Codes follow switch order, not row order: destination maps to 4 and supercharger to 5. With
     * only the smart and supercharger switches on, the result is [1, 5].
     */
    fun getLocationTypes(): List<Int> {
        val value = arrayListOf<Int>()
        if (binding.smartSwitch.isChecked) { value.add(1)  }
        if (binding.hubjectSwitch.isChecked) { value.add(2)   }
        if (binding.dummySwitch.isChecked) { value.add(3)   }
        if (binding.destinationSwitch.isChecked) { value.add(4)   }
        if (binding.superchargerSwitch.isChecked) { value.add(5)   }
        return value
    }

    /**
     * A null list selects every type, while an empty list changes no switch.
     */
    fun setData(locationTypes: List<FilterLocationType>?) {
        when(locationTypes) {
            null -> {
                selectAll()
            }
            else -> {
                setSelectedLocations(locationTypes)
            }
        }
    }

    companion object {
        /**
         * Each helper flips the switch before calling the listener, so a getLocationTypes call
         * made from the callback already sees the new state.
         */
        private fun toggleSmart(locationType: ViewFilterLocationType, locationTypeChange: LocationTypeChangeListener, view: View) {
            locationType.binding.smartSwitch.toggle()
            locationTypeChange.onLocationTypeChanged()
        }

        private fun toggleHubject(locationType: ViewFilterLocationType, locationTypeChange: LocationTypeChangeListener, view: View) {
            locationType.binding.hubjectSwitch.toggle()
            locationTypeChange.onLocationTypeChanged()
        }

        private fun toggleDummy(locationType: ViewFilterLocationType, locationTypeChange: LocationTypeChangeListener, view: View) {
            locationType.binding.dummySwitch.toggle()
            locationTypeChange.onLocationTypeChanged()
        }

        private fun toggleSupercharger(locationType: ViewFilterLocationType, locationTypeChange: LocationTypeChangeListener, view: View) {
            locationType.binding.superchargerSwitch.toggle()
            locationTypeChange.onLocationTypeChanged()
        }

        private fun toggleDestination(locationType: ViewFilterLocationType, locationTypeChange: LocationTypeChangeListener, view: View) {
            locationType.binding.destinationSwitch.toggle()
            locationTypeChange.onLocationTypeChanged()
        }
    }
}
