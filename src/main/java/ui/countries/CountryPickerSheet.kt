/*
 * Shows a searchable bottom-sheet list of countries and reports the one the user taps. A factory
 * stores PickerArgs in the fragment arguments, and the sheet reads them back lazily for the row
 * layout and the allow and exclude code lists. Country JSON is loaded from assets and filtered,
 * then pushed into a StateFlow that the adapter follows. Search text filters a snapshot of that
 * state straight into the adapter. The main-dispatched coroutine scope runs loading, observing and
 * searching.
 */
package ui.countries

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.assets.AssetReader
import app.binding.SearchListBinding
import app.country.Country2
import app.util.execute
import app.util.parseJson
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class CountryPickerSheet() : BottomSheetDialogFragment() {

    private lateinit var binding: SearchListBinding
    /**
     * Called with the tapped country just before the sheet dismisses; nothing is reported if it is
     * null.
     */
    var onCountrySelected: ((Country2) -> Unit)? = null
    private val scope = SupervisorJob()
    private val coroutineScope = CoroutineScope(scope + Dispatchers.Main)
    /**
     * Throws if the sheet was built without newInstance, since the key must match the one written
     * there.
     */
    private val args by lazy { requireNotNull(requireArguments().getParcelable<PickerArgs>("bundleArgs")) }
    /**
     * Starts empty so the list is blank until loading finishes.
     */
    private val countriesState = MutableStateFlow(CountryListState(emptyList()))
    private val adapter by lazy { CountryAdapter(args.layoutResId) }

    companion object {
        fun newInstance(args: PickerArgs): CountryPickerSheet {
            val sheet = CountryPickerSheet()
            // Read back by args under the same key.
            sheet.arguments = bundleOf("bundleArgs" to args)
            return sheet
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.DialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SearchListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews goes first because it attaches the adapter that the collector fills.
        setupViews()
        observeCountries()
        loadCountries()
    }

    private fun loadCountries() = coroutineScope.launch {
        val countries = execute {
            context?.let { ctx ->
                val json = AssetReader.readAsset(ctx, "countries.json")
                // Keep allowed countries (all when no allow-list is given) that are not excluded
                parseJson<List<Country2>>(json)
                    .filter { args.allowedCodes.isEmpty() || it.getIso2() in args.allowedCodes }
                    .filterNot { it.getIso2() in args.excludedCodes }
            }
        }
        // When the context is null, the block yields null and the state keeps its old list.
        countries?.let { countriesState.value = CountryListState(it) }
    }

    private fun setupViews() = binding.run {
        listView.addItemDecoration(
            DividerItemDecoration(
                listView.context,
                DividerItemDecoration.VERTICAL
            )
        )
        listView.layoutManager = LinearLayoutManager(listView.context)
        listView.adapter = adapter
        iconView.setOnClickListener { dismiss() }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting does nothing, because filtering already runs on each text change.
            override fun onQueryTextSubmit(query: String?) = true

            override fun onQueryTextChange(newText: String?): Boolean {
                filterCountries(newText)
                return true
            }
        })
        adapter.onItemClick = {
            onCountrySelected?.invoke(it)
            dismiss()
        }

    }

    private fun observeCountries() = coroutineScope.launch {
        // Each new state replaces the adapter items, discarding any filter in effect.
        countriesState.collect {
            adapter.setItems(it.countries)
        }
    }

    private fun filterCountries(query: String?) {
        coroutineScope.launch {
            // A null query leaves the list unchanged. An empty query matches every country,
            // because startsWith("") is true.
            query ?: return@launch
            val filtered = countriesState.value.countries.filter {
                // The code must match as a prefix, but the name only needs to contain the query in
                // any case: "ger" matches both "Germany" and "Niger".
                it.getCode().toString().startsWith(query) ||
                        it.getName().lowercase().contains(query.lowercase())
            }
            binding.listView.post {
                adapter.setItems(filtered)
            }
        }
    }
}
