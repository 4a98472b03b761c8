/*
 * Shows one Places autocomplete prediction as a row with two labels and passes taps to a
 * PredictionListener. The companion factory inflates the row layout, and bind fills the row for
 * whatever item sits at its position.
 */
package app.directions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TwoLabelBinding
import com.google.android.libraries.places.api.model.AutocompletePrediction

class PredictionViewHolder(
    private val binding: TwoLabelBinding,
    private val onPredictionItemClicked: PredictionListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(prediction: AutocompletePrediction) {
        // Passing null applies no character style to the matched text. The primary text goes into
        // textView2 and the secondary text into textView1.
        binding.textView2.text = prediction.getPrimaryText(null).toString()
        binding.textView1.text = prediction.getSecondaryText(null).toString()

        // The listener is set again on every bind, so a recycled row reports the prediction it
        // shows now.
        binding.root.setOnClickListener {
            onPredictionItemClicked.onPredictionSelected(prediction)
        }
    }

    //Factory for PredictionViewHolder where Factory is the companion object.
    companion object Factory {
        fun create(
            parent: ViewGroup,
            onPredictionItemClicked: PredictionListener
        ): PredictionViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself.
            val binding =
                TwoLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return PredictionViewHolder(binding, onPredictionItemClicked)
        }
    }
}
