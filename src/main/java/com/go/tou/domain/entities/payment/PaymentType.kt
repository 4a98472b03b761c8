/*
 * Lists the three payment kinds; getFormattedName maps each kind to a localized label read from
 * the string resources of the given Android Context.
 */
package com.go.tou.domain.entities.payment

import android.content.Context
import app.resources.StringResourceIds
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PaymentType {
    CARD,
    PERSONAL_WALLET,
    CORPORATE_WALLET;

    fun getFormattedName(context: Context) = when (this) {
        CARD -> context.getString(StringResourceIds.paymentTypeCard)
        PERSONAL_WALLET -> context.getString(StringResourceIds.paymentTypePersonalWallet)
        CORPORATE_WALLET -> context.getString(StringResourceIds.paymentTypeCorporateWallet)
        else -> this.name
    }
}
