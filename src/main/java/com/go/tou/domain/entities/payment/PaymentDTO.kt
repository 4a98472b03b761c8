/*
 * Holds one payment option: its type, an optional wallet, a default flag, display colours, a
 * picture and a selection flag, all mapped to JSON keys.
 */
package com.go.tou.domain.entities.payment

import com.go.tou.domain.entities.UserWallet
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentDTO(
    @Json(name = "paymentType") var paymentType: PaymentType,
    @Json(name = "wallet") var wallet: UserWallet?,
    @Json(name = "default") var default: Boolean,
    @Json(name = "gradientStart") var gradientStart: String?,
    @Json(name = "gradientEnd") var gradientEnd: String?,
    @Json(name = "pictureUrl") var pictureUrl: String?,
) {
    /**
     * This is not a constructor parameter, so it starts false and can only be changed after
     * construction.
     */
    @Json(name = "isSelected") var isSelected: Boolean = false

    /**
     * Only CARD gives false.
     */
    fun isWallet() = paymentType == PaymentType.PERSONAL_WALLET || paymentType == PaymentType.CORPORATE_WALLET
}
