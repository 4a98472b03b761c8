/*
 * Lets the user pick charger operators from a searchable list, starting from a
 * FilterOperatorsParcelable and returning the chosen items through the router. setupViews builds
 * the adapter with a selection listener and adds section header decoration. It then copies the
 * operators from the arguments, checks those whose ids appear in the filter list, and attaches a
 * text watcher that narrows what the adapter shows. The operators list, the selectedOperators list
 * and the allSelected flag are shared by the listener, the headline toggle and the submit button.
 * Clearing and selecting all change the operator objects in place.
 */
package com.go.tou.presentation.map.filter.operators

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.go.tou.data.network.rest.responsebody.mapFilter.ChargerOperatorType
import com.go.tou.databinding.FragmentFilterOperatorsBinding
import app.charger.filter.FilterOperatorDiffCallback
import app.charger.filter.FilterOperatorListener
import app.charger.filter.FilterOperatorsAdapter
import app.charger.filter.FilterOperatorsParcelable
import app.charger.filter.SectionHeaderDecoration
import resources.LayoutIds
import app.resources.StringResourceIds
import ui.viewBinding

class FilterOperatorsFragment: HiltFilterOperatorsFragment(LayoutIds.FRAGMENT_FILTER_OPERATORS),
    View.OnClickListener {

    companion object Factory {
        fun newInstance(
            filterOperatorsParcelable: FilterOperatorsParcelable?
        ): FilterOperatorsFragment = FilterOperatorsFragment().apply {
            val arguments: Bundle = Bundle()
            arguments.putParcelable(
                "FILTER_OPERATORS_PARAMS",
                filterOperatorsParcelable
            )
            setArguments(arguments)
        }
    }

    private fun getFilterParams(): FilterOperatorsParcelable? {
        // The typed getParcelable overload exists from API 33; below that the untyped call is
        // used.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("FILTER_OPERATORS_PARAMS", FilterOperatorsParcelable::class.java)
        } else {
            arguments?.getParcelable("FILTER_OPERATORS_PARAMS")
        }
    }

    private var allSelected: Boolean = false

    private var operators: MutableList<ChargerOperatorType> = mutableListOf()
    private var selectedOperators: MutableList<ChargerOperatorType> = mutableListOf()

    private var adapter: FilterOperatorsAdapter? = null

    val binding: FragmentFilterOperatorsBinding by viewBinding(FragmentFilterOperatorsBinding::bind)

    override fun setupData() {
        binding.avatar.setOnClickListener(this)
        binding.headline.setOnClickListener(this)
        binding.submitButton.setOnClickListener(this)
    }

    override fun setupViews(inflatedView: View, args: Bundle?) {
        binding.submitButton.disableButton()
        val listener: FilterOperatorListener = object: FilterOperatorListener {
            // With 3 operators, the third selection makes both sizes 3, so allSelected turns true
            // and the headline offers Reset.
            override fun onOperatorSelected(item: ChargerOperatorType) {
                selectedOperators.add(item)
                binding.submitButton.enableButton()
                if (operators.size == selectedOperators.size) {
                    allSelected = true
                    binding.headline.setText(StringResourceIds.RESET)
                } else {
                    allSelected = false
                    binding.headline.setText(StringResourceIds.SELECT_ALL)
                }
            }

            // The submit button stays enabled while any operator remains selected.
            override fun onOperatorDeselected(item: ChargerOperatorType) {
                selectedOperators.remove(item)
                allSelected = false
                binding.headline.setText(StringResourceIds.SELECT_ALL)
                if (selectedOperators.isEmpty()) {
                    binding.submitButton.disableButton()
                } else {
                    binding.submitButton.enableButton()
                }
            }

        }
        adapter = FilterOperatorsAdapter(
            FilterOperatorDiffCallback,
            listener
        )
        val recyclerView: RecyclerView = binding.list
        val context: Context = recyclerView.context
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        val sectionItemDecoration = SectionHeaderDecoration(
            context = recyclerView.context
        )
        recyclerView.addItemDecoration(sectionItemDecoration)
        val params: FilterOperatorsParcelable? = getFilterParams()
        // Copies keep the checked flags set below off the objects inside the parcelable; this same
        // list is reused to restore the full list when the search is cleared.
        val managers: List<ChargerOperatorType>? = params?.connectorsList?.map { it.copy() }
        val filterManager: List<Number>? = params?.filterConnectorsList

        // Only counts are compared, null-safely: when no params arrive both sides are null, null
        // equals null, and the headline starts as Reset over an empty list.
        if (managers?.size == filterManager?.size) {
            allSelected = true
            binding.headline.setText(StringResourceIds.RESET)
        }
        if (managers.isNullOrEmpty().not()) {
            managers?.forEach {
                // Filter ids are Numbers widened to Long before matching the operator id; a
                // repeated id adds the operator to selectedOperators again.
                filterManager?.forEach { filter ->
                    val longValue = filter.toLong()
                    if (it.id == longValue) {
                        it.isChecked = true
                        this.selectedOperators.add(it)
                    }
                }
                // operators and managers end up holding the same objects, so checking an item
                // through one is seen through the other.
                this.operators.add(it)
            }
        }
        this.adapter?.submitList(this.operators)
        binding.etCarSearch.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) { }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // A blank query shows the managers list, which holds every operator; otherwise
                // only operators whose search returns true for the text are shown, and selection
                // state stays on the shared objects.
                if (s.isNullOrBlank()) {
                    this@FilterOperatorsFragment.adapter?.submitList(managers)
                } else {
                    val list: List<ChargerOperatorType> = operators.filter { it.search(s.toString()) }
                    this@FilterOperatorsFragment.adapter?.submitList(list)
                }
            }

            override fun afterTextChanged(s: Editable?) { }

        })
    }

    override fun setupObservers() {
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.avatar -> {
                router.exit()
            }
            binding.headline -> {
                if (allSelected) {
                    clearSelection()
                } else {
                    selectAll()
                }
            }
            binding.submitButton -> {
                // Sends the selectedOperators list itself, not a copy, then closes the screen.
                router.sendResult("OPERATORS_KEY", this.selectedOperators)
                router.exit()
            }
        }
    }

    private fun clearSelection() {
        binding.headline.setText(StringResourceIds.SELECT_ALL)
        allSelected = false
        binding.submitButton.disableButton()

        // The new list is empty, so the remove calls below do nothing; the flags are cleared on
        // the operator objects themselves.
        selectedOperators = mutableListOf()
        operators.forEach {
            it.isChecked = false
            selectedOperators.remove(it)
        }
        adapter?.submitList(operators)
        // The same list instance is resubmitted with items changed in place, so the range
        // notification asks the adapter to rebind every row with the new flags.
        adapter?.notifyItemRangeChanged(0, operators.size)
    }

    private fun selectAll() {
        binding.headline.setText(StringResourceIds.RESET)
        allSelected = true
        binding.submitButton.enableButton()

        selectedOperators = mutableListOf()
        this.operators.forEach {
            it.isChecked = true
            selectedOperators.add(it)
        }
        // Submitting the full operators list also replaces any search-filtered list on screen,
        // although the search text stays in the field.
        adapter?.submitList(operators)
        adapter?.notifyItemRangeChanged(0, operators.size)
    }
}
