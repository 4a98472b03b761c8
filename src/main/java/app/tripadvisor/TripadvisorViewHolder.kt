/*
 * Fills a card with one TripadvisorPlaceInfo: name, category, review count, address and a rounded
 * image loaded from its URL. A click reports the holder's adapter position, not the item, to
 * TripadvisorClickListener, so the listener has to look the item up itself. create inflates the
 * card for TripadvisorAdapter.
 */
package app.tripadvisor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardInfoBinding
import app.resources.ColorIds
import com.go.tou.domain.entities.location.TripadvisorPlaceInfo
import ext.DimenUtils
import ext.loadUrlTransformed

class TripadvisorViewHolder(
    private val binding: CardInfoBinding,
    private val onTripAdvisorClickListener: TripadvisorClickListener
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(tripadvisorPlaceInfo: TripadvisorPlaceInfo) {
        binding.priceText.text = tripadvisorPlaceInfo.name
        // The corner radius is 16 dp converted to pixels for this screen.
        binding.logoImage.loadUrlTransformed(
            url = tripadvisorPlaceInfo.imageUrl,
            radius = DimenUtils.dpToPx(16),
            placeholder = ColorIds.imagePlaceholder
        )
        binding.distanceText.text = tripadvisorPlaceInfo.categoryName
        binding.subtitleText.text = tripadvisorPlaceInfo.numberOfReviews.toString()
        binding.titleText.text = tripadvisorPlaceInfo.address
        // Set on each bind; the position is read at click time, so it stays current after items
        // move.
        binding.root.setOnClickListener { onItemClick() }
    }

    private fun onItemClick() {
        // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the item was removed or is
        // pending layout, so the listener can receive -1.
        onTripAdvisorClickListener.onTripadvisorClick(bindingAdapterPosition)
    }

    companion object {
        fun create(parent: ViewGroup, onTripAdvisorClickListener: TripadvisorClickListener): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = CardInfoBinding.inflate(inflater, parent, false)
            return TripadvisorViewHolder(binding, onTripAdvisorClickListener)
        }
    }
}
