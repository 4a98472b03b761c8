/*
 * Fills a three-text summary row from a WorkingHoursModel: thirdText shows the hours (24h, closed
 * or the formatted range) with a matching color, secondText shows the day name, and firstText
 * shows whether that day is open now. Visibility is set explicitly on every branch because
 * RecyclerView reuses holders, so a row without a day must clear labels left by an earlier bind.
 */
package workinghours

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SummaryRowBinding
import app.resources.ColorResourceIds
import app.resources.StringResourceIds
import com.go.tou.domain.entities.location.workinghours.WorkingHoursType
import ext.hide
import ext.show

class WorkingHoursViewHolder(private val binding: SummaryRowBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(workingHoursModel: WorkingHoursModel) {
        // Each type sets both text and color, since a recycled view may still carry the closed
        // color from a previous row.
        when (workingHoursModel.workingHoursType) {
            WorkingHoursType.TWENTY_FOUR_HOURS -> {
                binding.thirdText.text = binding.root.context.getString(StringResourceIds.working_hours_24h)
                binding.thirdText.setTextColor(binding.root.context.getColor(ColorResourceIds.working_hours_default))
            }
            WorkingHoursType.CLOSED -> {
                binding.thirdText.text = binding.root.context.getString(StringResourceIds.working_hours_closed)
                binding.thirdText.setTextColor(binding.root.context.getColor(ColorResourceIds.working_hours_closed))
            }
            WorkingHoursType.RANGE -> {
                binding.thirdText.text = workingHoursModel.rangeFormattedValue
                binding.thirdText.setTextColor(binding.root.context.getColor(ColorResourceIds.working_hours_default))
            }
        }
        workingHoursModel.dayOfWeek?.let {
            binding.secondText.text = binding.root.context.getString(it.strRes)
            binding.secondText.show()
            // After this null check Kotlin smart-casts isCurrentDayOpen to Boolean, as it is a
            // stable val, so the if below needs no unwrapping.
            if (workingHoursModel.isCurrentDayOpen == null) {
                binding.firstText.hide()
            } else {
                binding.firstText.show()
                if (workingHoursModel.isCurrentDayOpen) {
                    binding.firstText.setTextColor(binding.root.context.getColor(ColorResourceIds.working_hours_open))
                    binding.firstText.text = binding.root.context.getString(StringResourceIds.working_hours_open)
                } else {
                    binding.firstText.setTextColor(binding.root.context.getColor(ColorResourceIds.working_hours_closed))
                    binding.firstText.text = binding.root.context.getString(StringResourceIds.working_hours_closed)
                }
            }
        } ?: run {
            binding.firstText.hide()
            binding.secondText.hide()
        }
    }

    companion object {
        fun create(parent: ViewGroup): WorkingHoursViewHolder {
            // attachToParent is false because RecyclerView adds the item view itself; the parent
            // is passed only for its layout params.
            return WorkingHoursViewHolder(
                SummaryRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }
}
