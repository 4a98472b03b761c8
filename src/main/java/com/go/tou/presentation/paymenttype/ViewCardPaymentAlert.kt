/*
 * Shows a card-payment notice made of an icon and a label that switches between two looks. With no
 * end time it shows the alert icon, tint and fixed text. With an end time it shows the time icon
 * and tint, and the time goes into the label.
 */
package com.go.tou.presentation.paymenttype

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ImageTextItemBinding
import org.threeten.bp.format.DateTimeFormatter
import app.resources.ColorIds
import app.resources.ColorResourceIds
import app.resources.StringResourceIds
import org.threeten.bp.ZonedDateTime as Clock

class ViewCardPaymentAlert constructor(
    c : Context,
    attrs : AttributeSet
): ConstraintLayout(c, attrs) {

    val binding = ImageTextItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A null endTime picks the alert look. A non-null one picks the time look. Each call resets
     * the icon, the tint and the text, so the view can be updated again with either value.
     */
    fun setData(endTime: Clock?) {
        if (endTime == null) {
            binding.iconImage.setImageResource(ColorIds.card_payment_alert_icon)
            binding.iconImage.setColorFilter(binding.root.context.getColor(ColorResourceIds.card_payment_alert_tint), PorterDuff.Mode.SRC_IN)
            binding.labelText.setText(binding.root.context.getText(StringResourceIds.card_payment_alert_text))
        } else {
            binding.iconImage.setImageResource(ColorIds.card_payment_time_icon)
            binding.iconImage.setColorFilter(binding.root.context.getColor(ColorResourceIds.card_payment_time_tint), PorterDuff.Mode.SRC_IN)
            // "HH" is the 24-hour clock, so an end time of 2:05 pm becomes "14:05". That string
            // fills the placeholder in the time text.
            val formatter = DateTimeFormatter.ofPattern("HH:mm")
            binding.labelText.text = binding.root.context.getString(StringResourceIds.card_payment_time_text, endTime.format(formatter))
        }
    }

}
