/*
 * Lets the user pick a start and a destination by typing into two fields. Each edit asks the
 * Places client for autocomplete predictions and shows them in a list, and picking one fetches
 * that place's coordinates. The start can also come from the device location, and the destination
 * from the parent-scoped view model's selected search result. Once both coordinates are held,
 * firstContainer is shown, and submit checks two numeric inputs before handing a smart-directions
 * request to MapNavigationViewModel, whose loading and error states are shown back here. The
 * isStartSearch flag and two session tokens tie each prediction list to the field that asked for
 * it.
 */
package app.directions

import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import appcontext.AppContextProvider
import com.go.tou.R
import com.go.tou.data.location.LocationRepo
import com.go.tou.databinding.FragmentSmartDirectionsBinding
import com.go.tou.domain.entities.GetSmartDirectionsDTO
import com.go.tou.presentation.map.btlocation.views.MapNavigationViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import ext.hideKeyboard
import ext.applyVerticalInsetPadding
import ext.fadeIn
import ext.fadeOutInvisible
import ext.hide
import ext.setAdjustPan
import ext.setAdjustResize
import ext.show
import ext.showShortToast
import ext.ifBothNonNull
import app.charger.map.DistanceFormatter
import javax.inject.Inject
import app.prefs.AppSharedPreferences
import ui.BaseFragment
import ui.viewBinding

/**
 * Acts as the click listener for secondIcon, fourthIcon and submitButton, and as the
 * PredictionListener that predictionsAdapter calls when a row is picked.
 */
class SmartDirectionsFragment :
    BaseFragment(R.layout.f_smart_direction),
    View.OnClickListener,
    PredictionListener {
    @Inject
    lateinit var locationRepo: LocationRepo

    @Inject
    lateinit var appSharedPreferences: AppSharedPreferences

    val binding by viewBinding(FragmentSmartDirectionsBinding::bind)

    /**
     * One token per field. It is created on that field's first query, reused for the place fetch
     * of the picked prediction, and not cleared anywhere in this class.
     */
    private var startSessionToken: AutocompleteSessionToken? = null
    private var finishSessionToken: AutocompleteSessionToken? = null

    /**
     * Both must be non-null before updateSearchButton shows firstContainer and before
     * onSearchClicked can build a request.
     */
    private var startLocation: LatLng? = null
    private var endLocation: LatLng? = null
    /**
     * Scoped to the parent fragment, so this fragment shares one instance with the parent and
     * anything else using that owner.
     */
    private val viewModel by viewModels<MapNavigationViewModel>(ownerProducer = { requireParentFragment() })
    /**
     * Built on first access, which is the first autocomplete query or place fetch;
     * Places.initialize runs at that point with the application context.
     */
    private val placesClient by lazy {
        Places.initialize(AppContextProvider.getAppContext(), "YOUR_PLACES_API_KEY")
        Places.createClient(AppContextProvider.getAppContext())
    }

    private lateinit var myLocationText: String
    private lateinit var startTextWatcher: TextWatcher
    private lateinit var finishTextWatcher: TextWatcher

    /**
     * Set by each loadPredictions call before its async result returns, so the last field queried
     * decides which field a picked prediction fills.
     */
    private var isStartSearch: Boolean = true

    override fun setupObservers() {
        // Uses applyFinishText rather than setText so this programmatic text does not start a new
        // prediction query.
        viewModel.selectedSearchResultLive.observe(viewLifecycleOwner) {
            applyFinishText(it.name)
            endLocation = LatLng(it.lat, it.lng)
            updateSearchButton()
        }
        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                binding.progress.fadeIn()
            } else {
                binding.progress.fadeOutInvisible()
            }
        }
        // The error value is shown through toString(), so whatever type the view model emits is
        // rendered as text.
        viewModel.errorState.observe(viewLifecycleOwner) { errorText ->
            showShortToast(errorText.toString())
        }
    }

    /**
     * Passes this fragment as the listener, so row taps land in onPredictionSelected.
     */
    private var predictionsAdapter = PredictionAdapter(PredictionDiffCallback, this)

    override fun setupViews(
        root: View,
        savedInstanceState: Bundle?,
    ) {
        myLocationText = getString(R.string.myLocation)

        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = predictionsAdapter

        // Skipped when no context is attached. Each label's format string receives the distance
        // unit label from DistanceFormatter as its argument.
        context?.let { context ->
            binding.firstLabel.text =
                String.format(
                    getString(R.string.energy_dialog_title),
                    DistanceFormatter.getUnitLabel(
                        context = context,
                        appSharedPreferences = appSharedPreferences,
                    ),
                )
            binding.secondLabel.text =
                String.format(
                    getString(R.string.energy_dialog_title_last),
                    DistanceFormatter.getUnitLabel(
                        context = context,
                        appSharedPreferences = appSharedPreferences,
                    ),
                )
        }

        // The callback may receive null, and then the start field and startLocation stay as they
        // are. A found location shows myLocationText instead of an address.
        locationRepo.requestUserLocation(this@SmartDirectionsFragment) {
            it?.run {
                applyStartText(myLocationText)
                startLocation =
                    LatLng(
                        latitude,
                        longitude,
                    )
                updateSearchButton()
            }
        }
    }

    override fun hideKeyboard() {
        view?.applyVerticalInsetPadding()
    }

    override fun setupData() {
        binding.secondIcon.setOnClickListener(this)
        binding.fourthIcon.setOnClickListener(this)
        binding.submitButton.setOnClickListener(this)

        // The watchers are kept in fields so applyStartText and applyFinishText can detach them.
        // Every user edit, including clearing to empty, shows the list and runs a query; only the
        // clear icon reacts to blank text.
        startTextWatcher =
            binding.etMapDirectionsStart.doAfterTextChanged { editable ->
                editable?.toString()?.let { text ->
                    binding.list.show()
                    loadPredictions(text, true)
                    if (text.isNotBlank()) {
                        binding.fourthIcon.show()
                    } else {
                        binding.fourthIcon.hide()
                    }
                }
            }

        finishTextWatcher =
            binding.etMapDirectionsFinish.doAfterTextChanged { editable ->
                editable?.toString()?.let { text ->
                    binding.list.show()
                    loadPredictions(text, false)
                    if (text.isNotBlank()) {
                        binding.secondIcon.show()
                    } else {
                        binding.secondIcon.hide()
                    }
                }
            }
    }

    /**
     * Fills the field that last queried, then fetches only LAT_LNG and ID for the prediction,
     * using the same session token as that field's query.
     */
    override fun onPredictionSelected(searchResult: AutocompletePrediction) {
        if (isStartSearch) {
            binding.etMapDirectionsStart.setText(searchResult.getFullText(null))
            val placeRequest =
                FetchPlaceRequest.builder(
                    searchResult.placeId,
                    listOf(Place.Field.LAT_LNG, Place.Field.ID),
                )
                    .setSessionToken(startSessionToken)
                    .build()
            val placeTask = placesClient.fetchPlace(placeRequest)
            // Only success is handled; on failure startLocation keeps its earlier value.
            placeTask.addOnSuccessListener {
                startLocation = it.place.latLng
                // The fetch may end after the view is gone.
                if (view != null) updateSearchButton()
            }
        } else {
            binding.etMapDirectionsFinish.setText(searchResult.getFullText(null))
            val placeRequest =
                FetchPlaceRequest.builder(
                    searchResult.placeId,
                    listOf(Place.Field.LAT_LNG, Place.Field.ID),
                )
                    .setSessionToken(finishSessionToken)
                    .build()
            val placeTask = placesClient.fetchPlace(placeRequest)
            placeTask.addOnSuccessListener {
                endLocation = it.place.latLng
                if (view != null) updateSearchButton()
            }
        }
        // Runs right away, before either fetch ends, so it reflects coordinates already held; the
        // fetch listeners call it again once coordinates arrive.
        updateSearchButton()
        // A null list empties the adapter, and the list is hidden until the next edit shows it.
        predictionsAdapter.submitList(null)
        binding.list.visibility = View.GONE

        activity?.let { it.hideKeyboard() }
    }

    override fun onClick(v: View?) {
        // Clearing either field hides firstContainer. The stored coordinates stay set until a
        // later selection replaces them.
        if (v == binding.secondIcon) {
            binding.etMapDirectionsFinish.setText("")
            binding.firstContainer.visibility = View.GONE
            binding.etMapDirectionsFinish.requestFocus()
        } else if (v == binding.fourthIcon) {
            binding.etMapDirectionsStart.setText("")
            binding.firstContainer.visibility = View.GONE
        } else if (v == binding.submitButton) {
            onSearchClicked()
        }
    }

    private fun onSearchClicked() {
        // Checks run in order: empty firstInput, empty thirdInput, non-numeric values, then
        // current above total. For example, firstInput "60" and thirdInput "75" give 75 > 60, so
        // thirdInput gets max_energy_current.
        if (binding.firstInput.text.isNullOrEmpty()) {
            binding.firstInput.error = getString(R.string.value_field_error)
        } else if (binding.thirdInput.text.isNullOrEmpty()) {
            binding.thirdInput.error = getString(R.string.value_field_error)
        } else {
            val totalEnergy = binding.firstInput.text.toString().toDoubleOrNull()
            val currentEnergy = binding.thirdInput.text.toString().toDoubleOrNull()
            if (totalEnergy == null) {
                binding.firstInput.error = getString(R.string.value_field_error)
            } else if (currentEnergy == null) {
                binding.thirdInput.error = getString(R.string.value_field_error)
            } else if (currentEnergy > totalEnergy) {
                binding.thirdInput.error = getString(R.string.max_energy_current)
            } else {
                // Both stored locations are passed to ifBothNonNull, together with the parsed
                // current and total values.
                ifBothNonNull(startLocation, endLocation) { startLatLng, endLatLng ->

                    requestDirections(startLatLng, endLatLng, currentEnergy, totalEnergy)
                }
            }
        }
    }

    private fun requestDirections(
        startLatLng: LatLng,
        endLatLng: LatLng,
        currentEnergy: Double,
        totalEnergy: Double,
    ) {
        // Coordinates become "lat,lng" strings, e.g. 52.52 and 13.405 give "52.52,13.405". The
        // current value becomes currentDistance and the total value becomes maxDistance.
        val reqData =
            GetSmartDirectionsDTO(
                sourcePlace = "${startLatLng.latitude},${startLatLng.longitude}",
                destinationPlace = "${endLatLng.latitude},${endLatLng.longitude}",
                currentDistance = currentEnergy,
                maxDistance = totalEnergy,
            )
        // The destination name is the finish field's visible text, not a value from the place
        // fetch.
        viewModel.fetchDirections(
            data =
                reqData,
            startLocation = startLatLng,
            endLocation = endLatLng,
            destinationName = binding.etMapDirectionsFinish.text.toString(),
        )

        activity?.let { it.hideKeyboard() }

        binding.etMapDirectionsFinish.requestFocus()
    }

    /**
     * Uses setAdjustPan while paused and setAdjustResize while resumed.
     */
    override fun onPause() {
        super.onPause()
        setAdjustPan()
    }

    override fun onResume() {
        super.onResume()
        setAdjustResize()
    }

    /**
     * Detaches startTextWatcher around setText so the text does not start a query.
     * startTextWatcher must already be assigned by setupData because it is lateinit.
     */
    private fun applyStartText(text: String) {
        binding.etMapDirectionsStart.removeTextChangedListener(startTextWatcher)
        binding.etMapDirectionsStart.setText(text)
        binding.etMapDirectionsStart.addTextChangedListener(startTextWatcher)
        if (text.isNotBlank()) {
            binding.fourthIcon.show()
        } else {
            binding.fourthIcon.hide()
        }
    }

    /**
     * Same pattern as applyStartText for the finish field, using finishTextWatcher and secondIcon.
     */
    private fun applyFinishText(text: String) {
        binding.etMapDirectionsFinish.removeTextChangedListener(finishTextWatcher)
        binding.etMapDirectionsFinish.setText(text)
        binding.etMapDirectionsFinish.addTextChangedListener(finishTextWatcher)
        if (text.isNotBlank()) {
            binding.secondIcon.show()
        } else {
            binding.secondIcon.hide()
        }
    }

    /**
     * Both coordinates present shows firstContainer; either one missing hides it.
     */
    private fun updateSearchButton() {
        if (startLocation != null && endLocation != null) {
            binding.firstContainer.show()
        } else {
            binding.firstContainer.hide()
        }
    }

    /**
     * Every query hides firstContainer, so after typing it stays hidden until updateSearchButton
     * runs again.
     */
    private fun loadPredictions(
        input: String,
        isStartLocation: Boolean,
    ) {
        binding.firstContainer.hide()

        // Creates the field's token only on its first query; later queries reuse it.
        if (isStartLocation && startSessionToken == null) createSessionToken(true)
        if (!isStartLocation && finishSessionToken == null) createSessionToken(false)

        if (isStartLocation) {
            binding.fourthIcon.show()
        } else {
            binding.secondIcon.show()
        }

        val request =
            FindAutocompletePredictionsRequest.builder()
                .setSessionToken(
                    if (isStartLocation) startSessionToken else finishSessionToken,
                )
                .setQuery(input)
                .build()
        // Recorded before the request is sent, so a slower response for the other field still
        // fills the list while this flag points at the field queried last.
        isStartSearch = isStartLocation
        placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener { response ->
                predictionsAdapter.submitList(response.autocompletePredictions)
            }
            .addOnFailureListener { exception ->
                exception.printStackTrace()
                // A failed query empties the list, and the stack trace is printed.
                predictionsAdapter.submitList(null)
            }
    }

    /**
     * Replaces only the token of the chosen field; the other field's token is left untouched.
     */
    private fun createSessionToken(isStartLocation: Boolean) {
        if (isStartLocation) {
            startSessionToken = AutocompleteSessionToken.newInstance()
        } else {
            finishSessionToken = AutocompleteSessionToken.newInstance()
        }
    }
}
