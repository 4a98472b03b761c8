/*
 * Holds one amenity row, loading the amenity's image from its URL into the image view and putting
 * its name in the text view.
 */
package app.amenities

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextBinding
import com.go.tou.domain.entities.location.LocationAmenity
import ext.loadUrl

class AmenityViewHolder(private val binding: ImageTextBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(locationAmenity: LocationAmenity) {
        binding.imageView.loadUrl(locationAmenity.imageUrl)
        binding.textView.text = locationAmenity.name
    }

    companion object Factory {
        /**
         * Inflating against the parent without attaching gives the row the RecyclerView's layout
         * params while leaving attachment to the RecyclerView.
         */
        fun create(parent: ViewGroup) = AmenityViewHolder(
            ImageTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
