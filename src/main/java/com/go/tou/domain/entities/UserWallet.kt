/*
 * Holds one wallet read by the generated Moshi adapter, where the JSON key "currencyDto" fills
 * currency, and builds display strings pairing the currency name with a localized quantity.
 */
package com.go.tou.domain.entities

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.charger.map.QuantityFormatter
import payment.PaymentSource

@JsonClass(generateAdapter = true)
data class UserWallet(
    @Json(name = "id")
    var id: Long,
    @Json(name = "amount")
    var amount: Float,
    @Json(name = "freezeAmount")
    var freezeAmount: Float,
    @Json(name = "gradientStart")
    var gradientStart : String,
    @Json(name = "gradientEnd")
    var gradientEnd : String,
    @Json(name = "pictureUrl")
    var pictureUrl : String?,
    @Json(name = "default")
    var default: Boolean,
    @Json(name = "currencyDto")
    var currency : Currency,
    @Json(name = "paymentSource")
    var paymentSource : PaymentSource?,
    @Json(name = "mainCorporateCustomer")
    var mainCorporateCustomer : Boolean?,
){
    /**
     * Only id, amount and freezeAmount are compared, so changes to currency, gradients or other
     * fields still return true.
     */
    fun areContentsTheSame(userWallet: UserWallet): Boolean {
       return id == userWallet.id && amount == userWallet.amount && freezeAmount == userWallet.freezeAmount
    }

    /**
     * The result is the currency name, a hyphen, then units formatted by QuantityFormatter for the
     * context.
     */
    fun getUnitsStr(units : Int, context: Context): String {
        return "${currency.name}-${QuantityFormatter.formatQuantityInt(context, units)}"
    }

    fun getUnitsStrFromWallet(context: Context): String {
        return "${currency.name}-${QuantityFormatter.formatQuantity(context, amount)}"
    }
}
