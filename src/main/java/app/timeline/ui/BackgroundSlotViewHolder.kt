/*
 * Renders a background time slot as a text view whose background is a tiled pattern over a
 * transparent layer, and that background is rebuilt on every bind. The create factory inflates the
 * binding without attaching it to the parent, so the RecyclerView attaches it later. bind then
 * calls createPatternBackground, and applyHeight sizes the root view.
 */
package app.timeline.ui

import app.binding.TextOnlyBinding
import compat.ContextDrawables
import app.resources.ColorIds
import app.timeslots.TimeSlot

class BackgroundSlotViewHolder(private val binding: TextOnlyBinding) : TimeSlotViewHolder(binding.root) {
    companion object Factory {
        fun create(parent: android.view.ViewGroup): BackgroundSlotViewHolder {
            val binding = TextOnlyBinding.inflate(
                android.view.LayoutInflater.from(parent.context),
                parent,
                false
            )
            return BackgroundSlotViewHolder(binding)
        }
    }

    /**
     * Returns null when the pattern drawable cannot be resolved, which leaves the text view with
     * no background.
     */
    private fun createPatternBackground(context: android.content.Context): android.graphics.drawable.LayerDrawable? {
        val solidColor = android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT)
        
        val patternDrawable = ContextDrawables.getDrawable(
            context, 
            ColorIds.slotPattern
        )
        
        return patternDrawable?.let { drawable -> 
            // Create a bitmap from the drawable
            val bitmap = android.graphics.Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                android.graphics.Bitmap.Config.ARGB_8888
            )
            // Draws the drawable into a bitmap at its intrinsic size so the bitmap can be
            // repeated. The drawable must report a positive width and height, because createBitmap
            // rejects zero or negative sizes.
            val canvas = android.graphics.Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            
            // Create a bitmap drawable that will tile
            val bitmapDrawable = android.graphics.drawable.BitmapDrawable(context.resources, bitmap)
            bitmapDrawable.setTileModeXY(
                android.graphics.Shader.TileMode.REPEAT,
                android.graphics.Shader.TileMode.REPEAT
            )
            
            android.graphics.drawable.LayerDrawable(arrayOf(solidColor, bitmapDrawable))
        }
    }

    override fun bind(timeSlot: TimeSlot) {
        // Set a pattern background for the background slot
        binding.textView.background = createPatternBackground(itemView.context)
    }
    
    override fun applyHeight(heightPx: Int) {
        val params = binding.root.layoutParams
        // Sets the doubled value directly, without converting it, so 30 becomes 60.
        params.height = heightPx * 2
        binding.root.layoutParams = params
    }
}
