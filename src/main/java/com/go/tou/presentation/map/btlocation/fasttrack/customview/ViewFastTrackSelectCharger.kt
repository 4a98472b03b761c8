/*
 * Shows a charger list. setChargers makes the view visible, builds a new ChargerAdapter around the
 * selection listener and attaches it with a linear layout manager, and updateChargers pushes later
 * lists into that same adapter. The adapter field is the only shared state, so updateChargers does
 * nothing until setChargers has run with a non-null listener.
 */
package com.go.tou.presentation.map.btlocation.fasttrack.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ListHeaderBinding
import com.go.tou.domain.entities.fasttrack.LocationConnectorResponseBody
import ext.show
import fasttrack.ChargerAdapter
import fasttrack.ChargerSelectListener

class ViewFastTrackSelectCharger @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
    private var chargerAdapter: ChargerAdapter? = null
    val binding: ListHeaderBinding


    init {
        binding = ListHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private fun bindChargerList(chargersList: List<LocationConnectorResponseBody>) {
        val recycler = binding.recyclerView
        // The layout manager and adapter are reassigned on every setChargers call, which replaces
        // any earlier adapter and its list.
        recycler.layoutManager = LinearLayoutManager(recycler.context)
        recycler.adapter = chargerAdapter

        chargerAdapter?.submitList(chargersList)
    }

    fun setChargers(
        chargers: List<LocationConnectorResponseBody>,
        onChargerSelected: ChargerSelectListener?
    ) {
        show()
        // A null listener leaves the adapter null, so the recycler gets no adapter and the list
        // shows nothing.
        chargerAdapter = onChargerSelected?.let { ChargerAdapter(it) }
        bindChargerList(chargers)
    }

    fun updateChargers(
        chargersList: List<LocationConnectorResponseBody>
    ){
        chargerAdapter?.let { adapter ->
            adapter.submitList(chargersList)
        }
    }
}
