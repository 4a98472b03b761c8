/*
 * Shows one map filter category as a chip. bind sets the title, the checked state and the click
 * handler, and starts a Glide bitmap load whose result ChipIconTarget puts on the chip as its
 * icon. A click plays a haptic tick and hands the category id to the ExpandableItemListener, so
 * the holder never changes a selection itself. create inflates the chip layout for the adapter.
 */
package app.mapfilter

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.go.tou.data.local.dao.entities.MapFilterCategory
import com.google.android.material.chip.Chip
import app.binding.ChipBinding

class CategoryViewHolder(
    private val binding: ChipBinding,
    private val expandableItemListener: ExpandableItemListener
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Target of the icon load for the category currently bound, kept so the next bind can cancel
     * it.
     */
    private var iconTarget: ChipIconTarget? = null

    fun bind(mapFilterCategory: MapFilterCategory) {
        binding.root.text = mapFilterCategory.title

        // Holders are recycled, so the previous category's load is cleared first; otherwise it
        // could finish later and put the old icon on this chip. Clearing also calls onLoadCleared,
        // which resets the icon.
        iconTarget?.let { Glide.with(binding.root.context).clear(it) }
        // into returns the target it was given, so the stored value is the live target of this
        // load.
        iconTarget = Glide.with(binding.root.context)
            .asBitmap()
            .load(mapFilterCategory.imageUrl)
            .into(ChipIconTarget(binding.root))
        // Set on every bind so a click reports the category bound now, not the one bound when the
        // holder was created.
        binding.root.setOnClickListener {
            onCategoryClick(mapFilterCategory)
        }
        // The checked state comes only from the model's isSelected, so a rebind after a new list
        // shows the saved selection.
        binding.root.isChecked = mapFilterCategory.isSelected
    }

    private fun onCategoryClick(mapFilterCategory: MapFilterCategory) {
        binding.root.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
        // Only the id is passed; the listener works out the new selection from its own list.
        expandableItemListener.toggleCategory(mapFilterCategory.id)
    }

    companion object {
        /**
         * attachToRoot is false because RecyclerView adds the view to the parent itself.
         */
        fun create(parent: ViewGroup, expandableItemListener: ExpandableItemListener): CategoryViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ChipBinding.inflate(inflater, parent, false)
            return CategoryViewHolder(binding, expandableItemListener)
        }
    }

    class ChipIconTarget(private val chip: Chip) : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // Building the drawable with the chip's resources gives it the screen's density.
            val iconDrawable = BitmapDrawable(chip.resources, resource)
            // Until the bitmap arrives, the chip shows the icon set when the previous request was cleared.
            chip.chipIcon = iconDrawable
        }

        /**
         * The chip drops its icon when the request is released, so it never draws a released bitmap.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            chip.chipIcon = placeholder
        }
    }
}
