/*
 * Binds one DayItem to a checkable cell. The cell gets a two-line label with the day of the month
 * above the short weekday name, a text colour from the enabled flag, a divider showing whether the
 * day has reservations, and a click that asks the view model to scroll to that day. Factory
 * inflates a fresh binding for each holder.
 */
package app.timetable.schedule

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckedItemBinding
import app.resources.ColorResourceIds
import com.go.tou.presentation.timetable.viewmodels.ScheduleViewModel
import ext.DimenUtils
import ext.makeInvisible
import ext.show
import java.util.Locale
import org.threeten.bp.format.TextStyle

class DayViewHolder(
    private val binding: CheckedItemBinding,
    private val viewModel: ScheduleViewModel
) : RecyclerView.ViewHolder(binding.root) {
    private val hourSpan = AbsoluteSizeSpan(DimenUtils.dpToPx(14))
    private val dayNameSpan = AbsoluteSizeSpan(DimenUtils.dpToPx(12))

    fun bind(day: DayItem, position: Int) {
        val text = SpannableStringBuilder().apply {
            // Each span covers only the text appended since startAt, so the number is sized at
            // 14dp and the weekday, named in the device locale, at 12dp.
            var startAt = length
            append(day.getDay().start.dayOfMonth.toString())
            setSpan(hourSpan, startAt, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            append(System.lineSeparator())
            startAt = length
            append(
                day.getDay().start.dayOfWeek
                    .getDisplayName(TextStyle.SHORT, Locale.getDefault())
            )
            setSpan(dayNameSpan, startAt, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        binding.checkedTextView.text = text

        binding.checkedTextView.setTextColor(
            if (position == 0 || day.enabled) {
                itemView.context.getColor(ColorResourceIds.dayText)
            } else {
                itemView.context.getColor(ColorResourceIds.dayTextDisabled)
            }
        )

        binding.root.setOnClickListener {
            viewModel.scrollToDay(day.getDay())
        }
        if (day.hasReservations()) {
            binding.divider.show()
        } else {
            binding.divider.makeInvisible()
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup, viewModel: ScheduleViewModel) = DayViewHolder(
            CheckedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            viewModel
        )
    }
}
