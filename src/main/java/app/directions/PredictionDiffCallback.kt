package app.directions

import androidx.recyclerview.widget.DiffUtil
import com.google.android.libraries.places.api.model.AutocompletePrediction

/**
 * Stateless object, so every adapter can share this one instance.
 */
object PredictionDiffCallback : DiffUtil.ItemCallback<AutocompletePrediction>() {

    // return true if they are the same and false if not
    override fun areItemsTheSame(oldItem: AutocompletePrediction, newItem: AutocompletePrediction): Boolean {
        // Two predictions with the same placeId are treated as the same row, whatever their text.
        return oldItem.placeId == newItem.placeId
    }

    /**
     * This callback is when areItemsTheSame evaluates to true,
     * when the callback returns false, the RecyclerView will internally
     * call onBindViewHolder to update the view
     */
    override fun areContentsTheSame(oldItem: AutocompletePrediction, newItem: AutocompletePrediction): Boolean {
        // Only the placeIDs are compared.
        return oldItem.placeId == newItem.placeId
    }
}
