/*
 * Renders one active-monitoring entry in a RecyclerView row: a nested list of its connectors, the
 * location name with a trailing icon, the address, an available or unavailable status and the
 * remaining time. bind fills every view from one ActiveMonitoringResponseBody and starts a
 * one-minute countdown that rewrites the remaining-time text through EndsInCountdownTimer. The
 * holder keeps that timer so the next bind or stopCountdown can cancel it. Clicks on the round
 * button, the main button and the name go to the MonitoringClickListener with the location's
 * coordinates, its id and name, or its id.
 */
package com.go.tou.presentation.profile.activemonitoring

import android.content.Context
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProductDetailBinding
import app.resources.ColorIds
import app.resources.ColorResourceIds
import app.resources.StringResourceIds
import com.go.tou.domain.entities.monitoring.ActiveMonitoringResponseBody
import com.go.tou.domain.entities.monitoring.MonitoringConnectorAvailabilityResponseBody
import com.go.tou.presentation.profile.activemonitoring.ActiveMonitoringFragment.MonitoringClickListener
import ext.getColorCompat
import org.threeten.bp.Duration
import monitoring.MonitoringAdapter
import java.util.concurrent.TimeUnit

class ActiveMonitoringViewHolder(
  private val binding: ProductDetailBinding,
  private val monitoringClickListener : MonitoringClickListener,
  private val context: Context
): RecyclerView.ViewHolder(binding.root) {

  private var countdownTimer: CountDownTimer? = null

  /**
   * Created once per holder and reused on every bind; it draws over the last character of the name
   * text.
   */
  private val iconSpan = ImageSpan(context, ColorIds.locationIcon)

  fun bind(item: ActiveMonitoringResponseBody) {
    // Each bind builds a fresh adapter and layout manager for the nested connector list, so
    // nothing carries over from the item this row showed before.
    val adapter = MonitoringAdapter()
    binding.recyclerList.adapter = adapter
    binding.recyclerList.layoutManager = LinearLayoutManager(context)
    adapter.submitList(item.connectors)
    with(item.location) {

      with(binding.textFive) {
        val spannableStringBuilder = SpannableStringBuilder()

        // append the text
        spannableStringBuilder.append("$name ")

        val textColorSpan = ForegroundColorSpan(this@ActiveMonitoringViewHolder.context.getColorCompat(ColorResourceIds.locationNameColor))
        // Start of the location name.
        val position = 0

        // the trailing space is drawn as the icon
        spannableStringBuilder.setSpan(iconSpan, spannableStringBuilder.length - 1, spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The colour span starts at 0 and runs to the end, so it covers the icon too; for a name
        // of "Depot" the text is "Depot " (length 6), the icon spans 5..6 and the colour spans
        // 0..6.
        spannableStringBuilder.setSpan(textColorSpan, position, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // set the location name
        text = spannableStringBuilder
      }

      // A null street leaves just the city followed by a space, e.g. "Lyon ".
      binding.textFour.text = "$city ${street ?: ""}"

      //Binding the status
      val availableConnector = hasAvailableConnector(item.connectors)
      if(availableConnector) {
        binding.bodyLayout.background = ContextCompat.getDrawable(context, ColorIds.availableBackground)
        binding.verticalText.text = context.getString(StringResourceIds.statusAvailable)
      } else {
        binding.bodyLayout.background = ContextCompat.getDrawable(context, ColorIds.unavailableBackground)
        binding.verticalText.text = context.getString(StringResourceIds.statusUnavailable)
      }

      // The remaining time is shown at once; the timer started next then refreshes it once a
      // minute.
      binding.textThree.text = formatTime(item.endsIn)
      startCountdown(item.endsIn)

      binding.circleButton.setOnClickListener {
        monitoringClickListener.onLatLngSelected(longitude, latitude)
      }

      binding.primaryButton.setOnClickListener {
        monitoringClickListener.onDeleteRequested( locationId, name )
      }

      binding.textFive.setOnClickListener {
        monitoringClickListener.onPlaceIdSelected(locationId)
      }
    }
  }

  /**
   * True when at least one connector has an available count of 1 or more; an empty list yields
   * false, so the row shows as unavailable.
   */
  private fun hasAvailableConnector(connectors: List<MonitoringConnectorAvailabilityResponseBody>): Boolean =
    connectors.any { connector -> connector.available >= 1 }

  /**
   * Hours are not wrapped and minutes are zero-padded: 5,400,000 ms gives 1 hour and 90 % 60 = 30
   * minutes, so "1:30"; 90,000,000 ms gives "25:00". Seconds are dropped.
   */
  private fun formatTime(time: Long): String {
    val hours = TimeUnit.MILLISECONDS.toHours(time)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(time) % TimeUnit.HOURS.toMinutes(1)
    return "$hours:${"%02d".format(minutes)}"
  }

  private fun startCountdown(millis: Long) {
    // Cancelling the old timer before replacing it keeps a rebound row from having two timers
    // write the same text.
    if(countdownTimer != null) {
      countdownTimer?.cancel()
      countdownTimer = EndsInCountdownTimer(millis, this, Duration.ofMinutes(1).toMillis()).start()
    } else {
      countdownTimer = EndsInCountdownTimer(millis, this, Duration.ofMinutes(1).toMillis()).start()
    }
  }

  /** A recycled row's countdown stops; the next bind starts one for its item. */
  fun stopCountdown() {
    countdownTimer?.cancel()
  }

  class EndsInCountdownTimer(
    millisInFuture: Long,
    private val viewHolder: ActiveMonitoringViewHolder,
    countDownInterval: Long
  ): CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
      viewHolder.binding.textThree.text = viewHolder.formatTime(millisUntilFinished)
    }

    override fun onFinish() {
    }
  }

  companion object {

    fun create(
      parent: ViewGroup,
      monitoringClickListener: MonitoringClickListener,
      context: Context
    ): ActiveMonitoringViewHolder {
      // Inflates from the parent's context without attaching, since the RecyclerView adds the row
      // itself; the separate context argument serves the resources and the nested list's layout
      // manager.
      return ActiveMonitoringViewHolder(ProductDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false), monitoringClickListener, context)
    }
  }
}
