/*
 * Shows a selectable list of connectors, built from a FilterConnectors parcelable, and hands the
 * chosen items back through the router. newInstance stores the parcelable in the arguments.
 * setupViews reads it back, copies the connectors, marks those whose ids appear in the filter id
 * list and fills the adapter. The adapter listener, the title toggle and the action button share
 * three pieces of state: the connectors list, the selectedConnectors list and the allSelected
 * flag. That flag decides whether the title offers Reset or Select all.
 */
package com.go.tou.presentation.map.filter.connectors

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SearchResultsBinding
import com.go.tou.presentation.profile.mycars.entities.AdditionalConnector
import app.connectors.ConnectorAdapter
import app.connectors.ConnectorListener
import filter.FilterConnectors
import resources.LayoutIds
import app.resources.StringResourceIds
import ui.viewBinding

class FilterConnectorsFragment: HiltFilterConnectorsFragment(LayoutIds.FRAGMENT_FILTER_CONNECTORS),
    View.OnClickListener {

    companion object Factory {
        fun newInstance(
            filterConnectorsObject: FilterConnectors
        ): FilterConnectorsFragment = FilterConnectorsFragment().apply {
            val arguments: Bundle = Bundle()
            arguments.putParcelable(
                "FILTER_CONNECTORS_PARAMS",
                filterConnectorsObject
            )
            setArguments(arguments)
        }
    }

    private fun getFilterParams(): FilterConnectors? {
        // From API 33 the typed getParcelable overload is used; older versions fall back to the
        // untyped call, which the platform deprecates in 33.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("FILTER_CONNECTORS_PARAMS", FilterConnectors::class.java)
        } else {
            arguments?.getParcelable("FILTER_CONNECTORS_PARAMS")
        }
    }

    private var allSelected: Boolean = false

    private var connectors: MutableList<AdditionalConnector> = mutableListOf()
    private var selectedConnectors: MutableList<AdditionalConnector> = mutableListOf()
    private var adapter: ConnectorAdapter? = null

    val binding: SearchResultsBinding by viewBinding(SearchResultsBinding::bind)

    override fun setupData() {
        binding.actionButton.setOnClickListener(this)
        binding.image.setOnClickListener(this)
        binding.title.setOnClickListener(this)
    }

    override fun setupViews(inflatedView: View, args: Bundle?) {
        binding.actionButton.disableButton()
        this.adapter = ConnectorAdapter(object: ConnectorListener {
            // Counting selected against all items decides the title: with 4 connectors, the fourth
            // selection makes selectedConnectors.size 4, so the title becomes Reset.
            override fun onConnectorSelected(item: AdditionalConnector) {
                selectedConnectors.add(item)
                binding.actionButton.enableButton()
                if (connectors.size == selectedConnectors.size) {
                    allSelected = true
                    binding.title.setText(StringResourceIds.RESET)
                } else {
                    allSelected = false
                    binding.title.setText(StringResourceIds.SELECT_ALL)
                }
            }

            // Any deselection leaves at least one item out, so the flag always drops, while the
            // button is disabled only once nothing is left selected.
            override fun onConnectorDeselected(item: AdditionalConnector) {
                selectedConnectors.remove(item)
                allSelected = false
                binding.title.setText(StringResourceIds.SELECT_ALL)
                if (selectedConnectors.isEmpty()) {
                    binding.actionButton.disableButton()
                } else {
                    binding.actionButton.enableButton()
                }            }
        })
        this.binding.list.adapter = adapter
        this.binding.list.layoutManager = LinearLayoutManager(requireContext())

        val params: FilterConnectors? = getFilterParams()
        // Items are copied so that setting isSelected below does not change the objects held
        // inside the parcelable.
        val connectors: MutableList<AdditionalConnector> =
            ArrayList(params?.connectorsList?.map { it.copy() })
        val filterConnectors = params?.filterConnectorsList
        // Only counts are compared: 5 connectors and 5 filter ids give Reset before any id is
        // matched; a null filter list never equals the size, so the title stays unchanged.
        if (connectors.size == filterConnectors?.size) {
            allSelected = true
            binding.title.setText(StringResourceIds.RESET)
        }
        if (connectors.isNotEmpty()) {
            connectors.forEach {
                // Each filter id is widened to Long to match the connector id; an id listed twice
                // adds the same connector to selectedConnectors twice.
                filterConnectors?.forEach { id ->
                    val longValue = id.toLong()
                    if (it.id == longValue) {
                        it.isSelected = true
                        this.selectedConnectors.add(it)
                    }
                }
                this.connectors.add(it)
            }
        }
        this.adapter?.submitList(this.connectors)
    }

    override fun setupObservers() {
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.actionButton -> {
                // Whatever selectedConnectors holds at this moment is sent, including the copies
                // added by selectAll rather than the items in the connectors field.
                router.sendResult("CAR_CONNECTORS_KEY", selectedConnectors)
                router.exit()
            }
            binding.image,
            -> {
                router.exit()
            }
            binding.title -> {
                if (allSelected) {
                    clearSelection()
                } else {
                    selectAll()
                }
            }
        }
    }

    private fun clearSelection() {
        binding.title.setText(StringResourceIds.SELECT_ALL)
        allSelected = false
        binding.actionButton.disableButton()
        // Works on fresh copies, so the items in the connectors field keep their old isSelected
        // flags and only the adapter sees the cleared state.
        val connectors = this.connectors.map { it.copy() }.toMutableList()
        // The new list is already empty, so the remove calls below find nothing to remove.
        selectedConnectors = mutableListOf()
        connectors.forEach {
            it.isSelected = false
            selectedConnectors.remove(it)
        }
        adapter?.submitList(connectors)
        // Asks the adapter to rebind every row from 0 to the list size, so each row picks up the
        // cleared flag.
        adapter?.notifyItemRangeChanged(0, connectors.size)
    }

    private fun selectAll() {
        binding.title.setText(StringResourceIds.RESET)
        allSelected = true
        binding.actionButton.enableButton()
        // The copies are flagged selected and become the new selectedConnectors, which is what the
        // action button sends.
        val connectors: MutableList<AdditionalConnector> = this.connectors.map { it.copy() }.toMutableList()
        selectedConnectors = mutableListOf()
        connectors.forEach {
            it.isSelected = true
            selectedConnectors.add(it)
        }
        adapter?.submitList(connectors)
        adapter?.notifyItemRangeChanged(0, connectors.size)
    }
}
