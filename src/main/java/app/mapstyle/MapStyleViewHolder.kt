/*
 * Binds one map style card: its icon, its label, and a label color that reflects isSelected. A tap
 * sets the item's flag and tells the selection listener, which the adapter passes in as itself. It
 * also recolors the label at once rather than waiting for the list to be resubmitted and rebound.
 */
package app.mapstyle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardItemBinding
import app.resources.ColorResourceIds
import compat.ContextDrawables

class MapStyleViewHolder(
    private val binding: CardItemBinding,
    private val onSelected: MapStyleSelectionListener
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(mapStyleDTO: MapStyleDTO) {
        binding.imageView.setImageDrawable(
            ContextDrawables.getDrawable(
                itemView.context,
                mapStyleDTO.iconRes
            )
        )
        binding.labelText.text = binding.root.context.getString(mapStyleDTO.labelRes)
        binding.cardView.setOnClickListener { handleClick(mapStyleDTO, this, it) }

        // Both branches set a color because holders are reused, so a color left over from a
        // previously selected item must be overwritten.
        if (mapStyleDTO.isSelected) {
            binding.labelText.setTextColor(
                binding.root.context.getColor(ColorResourceIds.selectedText)
            )
        } else {
            binding.labelText.setTextColor(
                binding.root.context.getColor(ColorResourceIds.defaultText)
            )
        }
    }

    companion object {

        fun create(parent: ViewGroup, onSelected: MapStyleSelectionListener): MapStyleViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = CardItemBinding.inflate(inflater, parent, false)
            return MapStyleViewHolder(binding, onSelected)
        }

        /**
         * This lives in the companion object, so the holder is passed in to reach its listener and
         * binding.
         */
        private fun handleClick(mapStyleDTO: MapStyleDTO, holder: MapStyleViewHolder, view: View) {
            mapStyleDTO.isSelected = true
            holder.onSelected.selectStyle(mapStyleDTO)
            holder.binding.labelText.setTextColor(
                holder.binding.root.context.getColor(ColorResourceIds.selectedText)
            )
        }

    }
}
