/*
 * Renders one car card and routes its taps to CarClickListener. bind fills the background, badge,
 * texts, image and connector chips from a CarModel. It switches between a selection mode with a
 * check button and a normal mode where the card opens details. Since holders are recycled, each
 * branch sets view state both ways. create inflates the row for the adapter.
 */
package app.mycars.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.binding.MyCarsItemBinding
import app.charger.map.DistanceFormatter
import app.prefs.AppSharedPreferences
import app.resources.ColorIds
import app.resources.ColorResourceIds
import app.resources.StringResourceIds
import app.units.kilometers
import com.go.tou.presentation.profile.mycars.entities.AdditionalConnector
import com.go.tou.presentation.profile.mycars.entities.CarModel
import ext.hide
import ext.loadUrl
import ext.show

class CarViewHolder(
    private val binding: MyCarsItemBinding,
    private val pref: AppSharedPreferences,
    private val carsClickListener: CarClickListener,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CarModel) {
        // The in-use flag also picks the chip color and the checked state below.
        binding.container.setBackgroundResource(
            if (item.inUse) ColorIds.carCardActiveBackground else ColorIds.carCardBackground
        )
        // plugAndCharge is tri-state: null hides the badge, while true and false show it with the
        // on or off background.
        when (item.plugAndCharge) {
            null -> {
                binding.textQuinary.hide()
            }
            true -> {
                binding.textQuinary.show()
                binding.textQuinary.setBackgroundResource(ColorIds.plugAndChargeOnBackground)
            }
            false -> {
                binding.textQuinary.show()
                binding.textQuinary.setBackgroundResource(ColorIds.plugAndChargeOffBackground)
            }
        }

        // Editable mode shows the select button and disables the root, so tapping the card itself
        // no longer opens details.
        if (item.isEditable) {
            binding.selectButton.show()
            binding.imageFirst.hide()
            binding.root.isEnabled = false
            binding.root.isFocusable = false
            // Clearing the listener keeps the programmatic isChecked change below from calling
            // onCarSelected, even through a listener left from this holder's previous item.
            binding.selectButton.setOnCheckedChangeListener(null)
            // The action image appears only for cars not in use, whose button starts unchecked.
            if (!item.inUse) {
                binding.imageThird.show()
                binding.selectButton.isChecked = false
            } else {
                binding.imageThird.hide()
                binding.selectButton.isChecked = true
            }
        } else {
            binding.selectButton.hide()
            binding.imageFirst.show()
            binding.root.isEnabled = true
            binding.root.isFocusable = true
            binding.imageThird.hide()
        }
        bindClickListeners(item)
        binding.textPrimary.text = item.carBrandAndModel.run {
            if (isEmpty()) binding.root.context.getText(StringResourceIds.noValue) else this
        }
        // Both a null and a zero year show the no-value text.
        binding.textQuaternary.text = if (item.yearFrom != null) {
            if (item.yearFrom != 0) {
                item.yearFrom.toString()
            } else binding.root.context.getText(StringResourceIds.noValue)
        } else binding.root.context.getText(StringResourceIds.noValue)
        // Capacity is truncated, not rounded: 75.9 is shown through the format string as 75, and
        // null or 0.0 shows no-value.
        binding.textSecondary.text =
            if (item.batteryNominalCapacity != null && item.batteryNominalCapacity != 0.0) {
                binding.root.context.getString(
                    StringResourceIds.batteryCapacityFormat,
                    item.batteryNominalCapacity.toInt().toString()
                )
            } else binding.root.context.getText(StringResourceIds.noValue)

        // Null or zero range shows no-value; otherwise DistanceFormatter turns the value, passed
        // through the kilometers extension, into text using the shared preferences.
        binding.textTertiary.text = if (item.rangeEPA != null && item.rangeEPA != 0.0) {
            with(binding.root.context) {
                DistanceFormatter.formatDistance(
                    context = this,
                    distanceInMeters = item.rangeEPA.kilometers,
                    appSharedPreferences = pref,
                )
            }
        } else binding.root.context.getText(StringResourceIds.noValue)

        binding.imageSecond.loadUrl(item.imageURL, ColorIds.carPlaceholder)

        val chipColor = if (item.inUse) ColorResourceIds.connectorChipActiveColor else ColorResourceIds.connectorChipColor
        if (item.allConnectors.isEmpty()) {
            binding.chipGroup.hide()
        } else {
            binding.chipGroup.show()
            // Chips need the group's measured width, so they are added after the first layout pass.
            binding.chipGroup.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.chipGroup.apply {
                        // Names missing from a connector become empty strings, and the group's own
                        // measured width and the chosen chip color are passed on.
                        addConnectorChips(item.allConnectors.map { AdditionalConnector(it.id, it.name.orEmpty()) }, width, chipColor, null)
                    }

                    // Removing the listener after the first pass adds the chips once per bind
                    // instead of on every later layout.
                    binding.chipGroup.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    private fun bindClickListeners(item: CarModel) {
        binding.root.setOnClickListener { view -> onCardClick(item, view) }
        binding.imageThird.setOnClickListener { view -> onActionClick(item, view) }
        binding.selectButton.setOnCheckedChangeListener { button, isChecked ->
            onCheckedChange(
                item,
                button,
                isChecked
            )
        }
    }

    private fun onCardClick(item: CarModel, view: View) {
        // Details open only when the car has an id.
        item.id?.toLong()?.let { carId ->
            carsClickListener.onCarDetailsClick(carId)
        }
    }

    private fun onActionClick(item: CarModel, view: View) {
        carsClickListener.onCarClick(item)
    }

    private fun onCheckedChange(item: CarModel, button: CompoundButton, isChecked: Boolean) {
        // Only a check reports a selection; unchecking does nothing.
        if (isChecked) carsClickListener.onCarSelected(item)
    }

    companion object Factory {
        /**
         * Inflates without attaching to the parent, because RecyclerView attaches the item view
         * itself.
         */
        fun create(
            parent: ViewGroup,
            pref: AppSharedPreferences,
            carsClickListener: CarClickListener,
        ) = CarViewHolder(
            MyCarsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            pref,
            carsClickListener,
        )
    }

}
