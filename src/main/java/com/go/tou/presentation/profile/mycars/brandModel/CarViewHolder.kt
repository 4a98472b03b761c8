/*
 * Binds one car row, showing its name with a trailing mark only when the car is selected, and
 * reports taps to the shared listener by the car's id.
 */
package com.go.tou.presentation.profile.mycars.brandModel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextItemBinding
import app.resources.ColorIds

class CarViewHolder(private val binding: TextItemBinding, private val listener: CarSelectionListener) :
    RecyclerView.ViewHolder(binding.root) {

    private fun onCarClick(carModel: UICarModel, view: View) {
        listener.onCarSelected(carModel.id)
    }

    fun bind(carModel: UICarModel) {
        binding.label.setText(carModel.name)
        // Only the end slot gets a drawable, and 0 clears it, so rebinding a car that is no longer
        // selected removes the old mark.
        binding.label.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            if (carModel.selected) ColorIds.z else 0,
            0
        )
        // The listener captures this bind's model, so each rebind replaces it and clicks report
        // the current car's id.
        binding.root.setOnClickListener { view -> onCarClick(carModel, view) }
    }

    companion object {

        fun create(parent: ViewGroup, listener: CarSelectionListener): CarViewHolder {

            // attachToRoot is false because RecyclerView attaches item views itself.
            val binding = TextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return CarViewHolder(binding, listener)

        }

    }
}
