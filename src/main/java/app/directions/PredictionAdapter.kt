package app.directions

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.google.android.libraries.places.api.model.AutocompletePrediction

// ListAdapter of place predictions, diffed with the given callback.
class PredictionAdapter(
    diffCallback: DiffUtil.ItemCallback<AutocompletePrediction>,
    private val onPredictionItemClicked: PredictionListener
) : ListAdapter<AutocompletePrediction, PredictionViewHolder>(diffCallback) {
    /**
     * Every row has the same layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PredictionViewHolder {
        // All holders share one listener; the clicked item comes from bind.
        return PredictionViewHolder.create(parent, onPredictionItemClicked)
    }

    override fun onBindViewHolder(holder: PredictionViewHolder, position: Int) {
        //Bind only if the item is not null.
        val prediction =  getItem(position) ?: return

        holder.bind(prediction)
    }
}
