/*
 * Models wallet card transactions that Moshi decodes from JSON, with one subclass per transaction
 * kind. Each subclass takes id, amount, date and currency from the payload and fixes its own
 * title, description and illustration resource ids. The base class turns those nullable ids into
 * strings and drawables through a Context, returning null wherever a subclass set no id. The
 * charging-style types build their description from location and used energy instead, and the
 * card-pay-hold types show the currency name without the amount.
 */
package com.go.tou.data.network.rest.moshiadapter

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.charger.map.PriceFormatter
import app.charger.map.QuantityFormatter
import app.resources.ColorIds
import app.resources.StringResourceIds
import com.go.tou.domain.entities.Currency
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDateTime

/**
 * Sealed, so a `when` over the subclasses below can be exhaustive without an else branch.
 */
sealed class CardTransactions {

		/**
		 * Every subclass fills this from the JSON key "id", not from a key named after the
		 * property.
		 */
		abstract val typeId: Long
		abstract val transactionAmount: Float

		/**
		 * Every subclass overrides this from its constructor, so this now() default never reaches
		 * subclass readers.
		 */
		open var date: LocalDateTime = LocalDateTime.now()
		/**
		 * Only the Charging, CardPayHoldCompletion and Default types read this from JSON
		 * ("reservationId"); in all other types it stays null.
		 */
		open var reserveId: Long? = null
		/**
		 * The base getter passes reserveId through unchanged; the Charging type overrides it to
		 * hide the id when no energy was used.
		 */
		open val reservationId: Long?
				get() = reserveId

		/**
		 * When null, the base getWalletCurrencyStr returns null, and the card-pay-hold overrides
		 * return null too.
		 */
		abstract var currency: Currency?
		abstract val illustration: Int?

		open var location: String? = null
		/**
		 * Only the Deduct, Charging and CardPayHoldCompletion types fill this from JSON.
		 */
		open var usedWat: Float? = null

		/**
		 * Android string resource ids; null means the subclass has no title, and getTitle then
		 * returns null.
		 */
		open var title: Int? = null
		open var description: Int? = null
		open var additionalIllustration: Int? = null

		/**
		 * Resolves the illustration resource id to a Drawable, or returns null when the subclass
		 * gave no id.
		 */
		fun getIllustration(context: Context): Drawable? {
						// The open property is copied to a local because Kotlin cannot smart-cast
						// an open property after the null check.
						val id = illustration
						return if (id != null) ContextCompat.getDrawable(context, id) else null
				}

		fun getAdditionalIllustration(context: Context): Drawable? {
						val id = additionalIllustration
						return if (id != null) ContextCompat.getDrawable(context, id) else null
				}

		/**
		 * Builds "<currency name>-<formatted amount>"; for example, a currency named ABC with an
		 * amount of 12.5 yields "ABC-" followed by QuantityFormatter's text for 12.5. A null
		 * currency gives null, even when the amount is set.
		 */
		open fun getWalletCurrencyStr(context: Context): String? {
						val cur = currency
						val x: String? = if (cur != null) {
								cur.name + "-" + QuantityFormatter.formatQuantity(context, transactionAmount)
						} else {
								null
						}
						return x
				}

		/**
		 * Resolves the description id with Context.getString; subclasses with a computed
		 * description override this method instead.
		 */
		open fun getDescription(context: Context): String? {
						val desc = description
						return if (desc != null) context.getString(desc) else null
				}

		/**
		 * Like getDescription, but for the title id; only the Default type replaces it with a
		 * fixed literal.
		 */
		open fun getTitle(context: Context): String? {
						val ttl = title
						return if (ttl != null) context.getString(ttl) else null
				}

		@JsonClass(generateAdapter = true)
		class ReplenishmentDeductType(
										@Json(name = "id") override var typeId: Long,
										@Json(name = "transactionAmount") override var transactionAmount: Float,
										@Json(name = "date") override var date: LocalDateTime,
										@Json(name = "usedWat") override var usedWat: Float?,
										@Json(name = "location") override var location: String?,
										@Json(name = "currency") override var currency: Currency?) : CardTransactions() {
				/**
				 * Uses the same additional illustration as the Refund type, but its own title and
				 * description.
				 */
				override var title: Int? = StringResourceIds.DEDUCT_TITLE
				override var description: Int? = StringResourceIds.DEDUCT_DESCRIPTION
				override var illustration: Int? = ColorIds.GENERIC_ILLUSTRATION
				override var additionalIllustration: Int? = ColorIds.REFUND_ADDITIONAL_ILLUSTRATION
		}

		@JsonClass(generateAdapter = true)
		class ReplenishmentChargingType(
										@Json(name = "id") override var typeId: Long,
										@Json(name = "transactionAmount") override var transactionAmount: Float,
										@Json(name = "date") override var date: LocalDateTime,
										@Json(name = "usedWat") override var usedWat: Float?,
										@Json(name = "location") override var location: String?,
										@Json(name = "currency") override var currency: Currency?,
										@Json(name = "reservationId") override var reserveId: Long?) : CardTransactions() {
				/**
				 * Sets no description id, because getDescription below builds the text from
				 * location and usedWat.
				 */
				override var title: Int? = StringResourceIds.CHARGING_TITLE
				override var illustration: Int? = ColorIds.CHARGING_ILLUSTRATION

				// The reservation is exposed only when some energy was used
				override val reservationId: Long?
						get() = usedWat?.takeIf { it > 0f }?.let { reserveId }

				/**
				 * Joins location and "<formatted usedWat> <unit>" with a space and trims the
				 * result. With location "A" and usedWat 3.5, the result is "A " followed by
				 * formatDecimal(3.5), a space and the unit. If both are null, the result is an
				 * empty string, never null. The overridden reservationId above returns null for
				 * usedWat null, 0 or negative, even when reserveId is set.
				 */
				override fun getDescription(context: Context): String? {
								return "${location.orEmpty()} ${usedWat?.let {
										PriceFormatter.formatDecimal(it) + " ${context.getString(StringResourceIds.USED_WAT_UNIT)}"
								} ?: ""}".trim()
						}
		}

		/**
		 * Shares the cashback additional illustration with the Cashback type; only the title and
		 * description ids differ.
		 */
		@JsonClass(generateAdapter = true)
		class ReplenishmentReturnType(
										@Json(name = "id") override var typeId: Long,
										@Json(name = "transactionAmount") override var transactionAmount: Float,
										@Json(name = "date") override var date: LocalDateTime,
										@Json(name = "currency") override var currency: Currency?) : CardTransactions() {
				override var title: Int? = StringResourceIds.RETURN_TITLE
				override var description: Int? = StringResourceIds.RETURN_DESCRIPTION
				override var illustration: Int? = ColorIds.GENERIC_ILLUSTRATION
				override var additionalIllustration: Int? = ColorIds.CASHBACK_ADDITIONAL_ILLUSTRATION
		}

		@JsonClass(generateAdapter = true)
		class ReplenishmentCashbackType(
										@Json(name = "id") override var typeId: Long,
										@Json(name = "transactionAmount") override var transactionAmount: Float,
										@Json(name = "date") override var date: LocalDateTime,
										@Json(name = "currency") override var currency: Currency?) : CardTransactions() {
				override var title: Int? = StringResourceIds.CASHBACK_TITLE
				override var description: Int? = StringResourceIds.CASHBACK_DESCRIPTION
				override var illustration: Int? = ColorIds.GENERIC_ILLUSTRATION
				override var additionalIllustration: Int? = ColorIds.CASHBACK_ADDITIONAL_ILLUSTRATION
		}

		/**
		 * As a data class, equals, hashCode and copy cover only the four constructor properties;
		 * the resource ids set in the body are not compared or copied.
		 */
		@JsonClass(generateAdapter = true)
		data class ReplenishmentBirthdayBonusType(
										@Json(name = "id") override var typeId: Long,
										@Json(name = "transactionAmount") override var transactionAmount: Float,
										@Json(name = "date") override var date: LocalDateTime,
										@Json(name = "currency") override var currency: Currency?) : CardTransactions() {
				override var title: Int? = StringResourceIds.BIRTHDAY_BONUS_TITLE
				override var description: Int? = StringResourceIds.BIRTHDAY_BONUS_DESCRIPTION
				override var illustration: Int? = ColorIds.BIRTHDAY_BONUS_ILLUSTRATION
		}

		@JsonClass(generateAdapter = true)
		class ReplenishmentBonusType(
										@Json(name = "id") override var typeId: Long,
										@Json(name = "transactionAmount") override var transactionAmount: Float,
										@Json(name = "date") override var date: LocalDateTime,
										@Json(name = "currency") override var currency: Currency?) : CardTransactions() {
				override var title: Int? = StringResourceIds.BONUS_TITLE
				override var description: Int? = StringResourceIds.GENERIC_DESCRIPTION
				override var illustration: Int? = ColorIds.BONUS_ILLUSTRATION
		}

		/**
		 * Carries reservationId like the Charging type but keeps the base reservationId getter, so
		 * the id is exposed whatever usedWat is.
		 */
		@JsonClass(generateAdapter = true)
		class ReplenishmentCardPayHoldCompletionType(
										@Json(name = "id") override var typeId: Long,
										@Json(name = "transactionAmount") override var transactionAmount: Float,
										@Json(name = "date") override var date: LocalDateTime,
										@Json(name = "usedWat") override var usedWat: Float?,
										@Json(name = "location") override var location: String?,
										@Json(name = "currency") override var currency: Currency?,
										@Json(name = "reservationId") override var reserveId: Long?) : CardTransactions() {
				override var title: Int? = StringResourceIds.CHARGING_TITLE
				override var illustration: Int? = ColorIds.CHARGING_ILLUSTRATION
				/**
				 * The overridden getDescription below never reads this id, so it only matters to
				 * code that reads the property directly.
				 */
				override var description: Int? = StringResourceIds.GENERIC_DESCRIPTION
				override var additionalIllustration: Int? = ColorIds.CARD_PAY_HOLD_ADDITIONAL_ILLUSTRATION

				/**
				 * Duplicates the Charging type's text building; changing one copy does not change
				 * the other.
				 */
				override fun getDescription(context: Context): String? {
								return "${location.orEmpty()} ${usedWat?.let {
										PriceFormatter.formatDecimal(it) + " ${context.getString(StringResourceIds.USED_WAT_UNIT)}"
								} ?: ""}".trim()
						}

				/**
				 * Returns only the currency name, without the amount shown by the base version; a
				 * null currency gives null.
				 */
				override fun getWalletCurrencyStr(context: Context) = currency?.name
		}

		/**
		 * Like CardPayHoldCompletion, it shares the card-pay-hold additional illustration and the
		 * name-only currency string.
		 */
		@JsonClass(generateAdapter = true)
		class ReplenishmentCardPayHoldRefundType(
										@Json(name = "id") override var typeId: Long,
										@Json(name = "transactionAmount") override var transactionAmount: Float,
										@Json(name = "date") override var date: LocalDateTime,
										@Json(name = "currency") override var currency: Currency?) : CardTransactions() {
				override var title: Int? = StringResourceIds.CARD_PAY_HOLD_REFUND_TITLE
				override var illustration: Int? = ColorIds.PAYMENT_ILLUSTRATION
				override var description: Int? = StringResourceIds.CARD_PAY_HOLD_REFUND_DESCRIPTION
				override var additionalIllustration: Int? = ColorIds.CARD_PAY_HOLD_ADDITIONAL_ILLUSTRATION

				override fun getWalletCurrencyStr(context: Context) = currency?.name
		}

		/**
		 * A data class like BirthdayBonus, so equality ignores the title, description and
		 * illustration set in the body.
		 */
		@JsonClass(generateAdapter = true)
		data class ReplenishmentStripeType(
										@Json(name = "id") override var typeId: Long,
										@Json(name = "transactionAmount") override var transactionAmount: Float,
										@Json(name = "date") override var date: LocalDateTime,
										@Json(name = "currency") override var currency: Currency?) : CardTransactions() {
				override var title: Int? = StringResourceIds.PAYMENT_TITLE
				override var description: Int? = StringResourceIds.STRIPE_DESCRIPTION
				override var illustration: Int? = ColorIds.PAYMENT_ILLUSTRATION
		}

		/**
		 * Shares the payment title and illustration with the Stripe, LiqPay and Refill types; only
		 * the description id tells them apart.
		 */
		@JsonClass(generateAdapter = true)
		data class ReplenishmentIPayType(
										@Json(name = "id") override var typeId: Long,
										@Json(name = "transactionAmount") override var transactionAmount: Float,
										@Json(name = "date") override var date: LocalDateTime,
										@Json(name = "currency") override var currency: Currency?) : CardTransactions() {
				override var title: Int? = StringResourceIds.PAYMENT_TITLE
				override var description: Int? = StringResourceIds.IPAY_DESCRIPTION
				override var illustration: Int? = ColorIds.PAYMENT_ILLUSTRATION
		}

		/**
		 * Not a data class, unlike Stripe and IPay, so two equal payloads give instances that are
		 * not equal.
		 */
		@JsonClass(generateAdapter = true)
		class ReplenishmentLiqPayType(
										@Json(name = "id") override var typeId: Long,
										@Json(name = "transactionAmount") override var transactionAmount: Float,
										@Json(name = "date") override var date: LocalDateTime,
										@Json(name = "currency") override var currency: Currency?) : CardTransactions() {
				override var title: Int? = StringResourceIds.PAYMENT_TITLE
				override var description: Int? = StringResourceIds.LIQPAY_DESCRIPTION
				override var illustration: Int? = ColorIds.PAYMENT_ILLUSTRATION
		}

		/**
		 * Has the same payment title and illustration as the other payment types, with a
		 * refill-specific description.
		 */
		@JsonClass(generateAdapter = true)
		class ReplenishmentRefillType(
										@Json(name = "id") override var typeId: Long,
										@Json(name = "transactionAmount") override var transactionAmount: Float,
										@Json(name = "date") override var date: LocalDateTime,
										@Json(name = "currency") override var currency: Currency?) : CardTransactions() {
				override var title: Int? = StringResourceIds.PAYMENT_TITLE
				override var description: Int? = StringResourceIds.REFILL_DESCRIPTION
				override var illustration: Int? = ColorIds.PAYMENT_ILLUSTRATION
		}

		/**
		 * Shares the refund additional illustration with the Deduct type.
		 */
		@JsonClass(generateAdapter = true)
		class ReplenishmentRefundType(
										@Json(name = "id") override var typeId: Long,
										@Json(name = "transactionAmount") override var transactionAmount: Float,
										@Json(name = "date") override var date: LocalDateTime,
										@Json(name = "currency") override var currency: Currency?) : CardTransactions() {
				override var title: Int? = StringResourceIds.REFUND_TITLE
				override var description: Int? = StringResourceIds.REFUND_DESCRIPTION
				override var illustration: Int? = ColorIds.GENERIC_ILLUSTRATION
				override var additionalIllustration: Int? = ColorIds.REFUND_ADDITIONAL_ILLUSTRATION
		}


		/**
		 * Keeps title and description ids null and overrides both getters with fixed literals, so
		 * this text does not come from string resources.
		 */
		@JsonClass(generateAdapter = true)
		class ReplenishmentDefaultType(
										@Json(name = "id") override var typeId: Long,
										@Json(name = "transactionAmount") override var transactionAmount: Float,
										@Json(name = "date") override var date: LocalDateTime,
										@Json(name = "currency") override var currency: Currency?,
										@Json(name = "reservationId") override var reserveId: Long?) : CardTransactions() {
				override fun getTitle(context: Context) = "Unknown type"
				override fun getDescription(context: Context) = "???"
				override var illustration: Int? = ColorIds.GENERIC_ILLUSTRATION
		}



}
