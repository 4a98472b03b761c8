/*
 * Binds one archived reservation to a card row: title with a trailing icon, price, connector icon,
 * order number, time range, energy used and a status-dependent background. The factory inflates
 * the row binding and pairs it with a click listener shared across rows, and bind is then called
 * for each item the adapter shows. Visibility is set in sequence, so later steps override earlier
 * ones: the status branch can replace the price text, and the energy check at the end decides
 * whether the action button shows.
 */
package archive

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemArchiveReservationBinding
import app.charger.map.ConnectorUtils
import app.charger.map.TimeFormats
import app.resources.ColorIds
import app.resources.ColorResourceIds
import app.resources.StringResourceIds
import com.go.tou.data.network.rest.responsebody.ArchiveReservationResponseBody
import com.go.tou.presentation.toolbox.utils.ReservationStatus
import ext.getColorCompat
import ext.hide
import ext.show

class ArchiveReservationViewHolder(
    private val binding: ItemArchiveReservationBinding,
    private val clickListener: ArchiveReservationClickListener,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Created once per holder and attached again on every bind.
     */
    private val imageSpan = ImageSpan(itemView.context, ColorIds.title_icon)

    fun bind(item: ArchiveReservationResponseBody) {

        if (item.possibleAdditionalPayment == true) binding.noteText.show()
        else binding.noteText.hide()

        binding.dateText.text = SpannableStringBuilder().apply {
            val location = "${item.title} "
            append(location)
            val color =
                ForegroundColorSpan(itemView.context.getColorCompat(ColorResourceIds.reservation_title))
            // The builder is empty before the append, so start is 0 and the colour covers the
            // whole title plus the icon.
            val start = length - location.length
            // The icon replaces the last character, which is the space appended after the title.
            setSpan(imageSpan, length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(color, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // A null or non-positive price hides the price line, but the end-of-reservation branch
        // below may show it again with other text.
        if (item.price == null || item.price <= 0f) binding.timeText.hide()
        else {
            binding.timeText.show()
            binding.timeText.text = item.getFullPriceString(itemView.context)
        }

        item.connectors.firstOrNull()?.let {
            binding.iconImage.setImageResource(ConnectorUtils.getConnectorType(it.id.toInt()).img)
        }

        // For order 123 this gives "123 (vip text)" when VIP, else "123 " with a trailing space,
        // and a null order number shows "----".
        binding.subtitleText.text = item.orderNumberId?.let {
            "$it ${if (item.isVip == true) "(${itemView.context.getString(StringResourceIds.vip)})" else ""}"
        } ?: "----"

        when (item.reserveStatus) {
            ReservationStatus.STATUS_STOPPED_BEFORE_END,
            ReservationStatus.STATUS_UNEXPECTED_PAUSED,
            ReservationStatus.STATUS_CLICK_STOP,
            ReservationStatus.STATUS_PAUSE_USER_WAIT,
            ReservationStatus.STATUS_PAYMENT_SUCCESS,
            ReservationStatus.STATUS_PAYMENT_FAILED,
            -> {
                binding.contentLayout.background =
                    AppCompatResources.getDrawable(itemView.context, ColorIds.card_background_finished)
                binding.actionButton.show()
            }

            // Overwrites any price text set above with the ended label.
            ReservationStatus.STATUS_END_OF_RESERVATION ->
                with(binding) {
                    contentLayout.background =
                        AppCompatResources.getDrawable(itemView.context, ColorIds.card_background_finished)
                    timeText.show()
                    timeText.text = itemView.context.getText(StringResourceIds.reservation_ended)
                    actionButton.show()
                }

            ReservationStatus.STATUS_DELETE_BEFORE_START,
            ReservationStatus.STATUS_USER_NOT_ARRIVED,
            ReservationStatus.STATUS_START_NOT_ARRIVED_DELETE,
            -> with(binding) {
                contentLayout.background =
                    AppCompatResources.getDrawable(itemView.context, ColorIds.card_background_default)
                actionButton.hide()
            }

            else -> with(binding) {
                contentLayout.background =
                    AppCompatResources.getDrawable(itemView.context, ColorIds.card_background_default)
                actionButton.hide()
            }
        }

        binding.statusText.text =
            binding.root.resources.getString(StringResourceIds.reservation_time_range).format(
                TimeFormats.formatTime(item.startReserve, binding.root.context),
                TimeFormats.formatTime(item.endReserve, binding.root.context),
            )

        // The divider shows only when isDifferentTimeZone reports true for this reservation.
        if (item.isDifferentTimeZone()) binding.divider.show()
        else binding.divider.hide()

        // Runs after the status branch, so it overrides that branch's button choice: null or
        // non-positive energy always hides the action button, and any positive value shows it. For
        // 12.34567 the text gets "12.346".
        if (item.usedKWh == null || item.usedKWh!! <= 0) {
            binding.titleText.hide()
            binding.actionButton.hide()
        } else {
            with(binding) {
                actionButton.show()
                titleText.show()
                titleText.text = root.context.getString(
                    StringResourceIds.used_energy_kwh,
                    String.format("%1\$.3f", item.usedKWh),
                )
            }
        }

        // Listeners are reset on every bind, so a recycled row reports the ids of its current
        // item.
        binding.root.setOnClickListener { clickListener.onLocationSelected(item.locationId) }
        binding.actionButton.setOnClickListener { clickListener.onReservationSelected(item.id) }
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            clickListener: ArchiveReservationClickListener,
        ): ArchiveReservationViewHolder {
            // attachToRoot is false because the RecyclerView adds the row to the list itself.
            val binding =
                ItemArchiveReservationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ArchiveReservationViewHolder(binding, clickListener)
        }
    }
}
