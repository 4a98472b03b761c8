package app.directions

import com.google.android.libraries.places.api.model.AutocompletePrediction

/**
 * Told when the user picks a Places prediction from the list.
 */
interface PredictionListener {
    fun onPredictionSelected(searchResult: AutocompletePrediction)
}
