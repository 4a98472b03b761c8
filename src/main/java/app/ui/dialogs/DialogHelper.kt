/*
 * Builds and shows every in-app dialog from a companion object with no state, so nothing carries
 * over between calls. Most public entry points either resolve one string resource and route it
 * through showMessageDialog, or build a DialogStyle value and hand it to showStyledDialog, which
 * inflates the matching view binding, wires its buttons to the dialog and the caller's callbacks,
 * and shows it. The reservation and charger detail methods fill a DetailPanelBinding2 directly
 * with the same themed builder. showContinueCancelDialog uses a plain AlertDialog with platform
 * buttons instead. Each dialog is created, filled and shown inside a single call, so callers only
 * supply a Context able to show a window, plus the callbacks.
 */
package app.ui.dialogs

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.text.SpannableString
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.binding.ButtonBarBinding
import app.binding.ButtonCardBinding
import app.binding.DetailPanelBinding2
import app.binding.DualButtonDialogBinding
import app.binding.TwoButtonDialogBinding
import app.binding.WarningDialogBinding
import app.binding.WarningTitleBinding
import app.binding.WarningWithIconBinding
import app.charger.map.ConnectorUtils
import app.charger.map.PriceFormatter
import app.resources.R
import android.app.AlertDialog.Builder as ThemedDialogBuilder
import com.go.tou.domain.entities.fasttrack.LocationConnectorResponseBody
import com.go.tou.domain.entities.locations.ShortChargersInfo
import com.go.tou.domain.entities.reservations.CheckInResponse
import com.go.tou.domain.entities.reservations.CurrentReservation
import com.go.tou.domain.entities.reservations.Reservation
import com.go.tou.domain.entities.reservations.ReservationNotEnoughUnitsError
import ext.dpToPx
import ext.hide
import ext.loadDrawableRes
import ext.loadUrl
import ext.loadUrlTransformed
import ext.show
import validation.isValidOrderNumber

/**
 * Abstract and holding nothing outside its companion, so it is never instantiated; callers reach
 * every member as DialogHelper.memberName.
 */
@Suppress("TooManyFunctions", "LongMethod")
abstract class DialogHelper {

    /**
     * Every member lives here, and the companion keeps no fields, so each call builds its dialog
     * from its arguments alone.
     */
    companion object {

        /**
         * Each subclass carries the content for one layout branch in showStyledDialog. That when
         * is used as an expression over this sealed type, so adding a subclass fails to compile
         * until a matching branch is written.
         */
        sealed class DialogStyle {
            /**
             * The title is a CharSequence so styled text, such as the highlighted price from
             * showBuyConfirm, keeps its spans. Both labels are string resource ids. The close
             * button only dismisses, while the action button runs onActionBtnClicked and then
             * dismisses.
             */
            data class Warning(
                val title: CharSequence,
                @StringRes val actionBtnText: Int,
                @StringRes val closeBtnText: Int,
                val onActionBtnClicked: () -> Unit
            ) : DialogStyle()

            /**
             * When actionBtnText is null, the branch relabels the action button with alert_start
             * and hides the close button, leaving the action button as the only way out besides
             * the back key. Unlike most other styles, its action button dismisses before it runs
             * the callback.
             */
            data class WarningWithIcon(
                val title: String,
                @StringRes val actionBtnText: Int?,
                @DrawableRes val iconId: Int,
                val description: CharSequence,
                val onActionBtnClicked: () -> Unit
            ) : DialogStyle()

            /**
             * Carries no description and no close label. The close button keeps whatever text the
             * WarningTitleBinding layout gives it and only dismisses.
             */
            data class WarningNegative(
                val title: String,
                @StringRes val actionBtnText: Int,
                val onActionBtnClicked: () -> Unit,
            ) : DialogStyle()

            /**
             * Rendered through ButtonBarBinding. The title goes into secondLabel and the
             * description into firstLabel. A null drawableRes leaves the layout's own icon in
             * place.
             */
            data class WarningNegativeNew(
                val title: String,
                val description: String?,
                @DrawableRes val drawableRes: Int?,
                @StringRes val actionBtnText: Int,
                val onActionBtnClicked: () -> Unit,
            ) : DialogStyle()

            /**
             * Uses the same WarningTitleBinding layout as WarningNegative, but its branch calls
             * show() on descriptionText before filling it with description.
             */
            data class WarningNegativeDescription constructor(
                val title: String,
                val description: String,
                @StringRes val actionBtnText: Int,
                val onActionBtnClicked: () -> Unit,
            ) : DialogStyle()

            /**
             * The card's single button only dismisses and keeps the label from the layout. A null
             * description is passed straight to the TextView, which then shows no text.
             */
            data class Info(
                val title: String,
                @DrawableRes val illustrationId: Int,
                val description: String?
            ) : DialogStyle()

            /**
             * Same ButtonCardBinding card as Info, but the button gets the actionBtnText label and
             * runs onActionBtnClicked before dismissing.
             */
            data class InfoClickable(
                val title: String,
                @DrawableRes val illustrationId: Int,
                val description: String?,
                @StringRes val actionBtnText: Int,
                val onActionBtnClicked: () -> Unit
            ) : DialogStyle()

            /**
             * Every text here is a resource id, resolved only when the dialog is built. Each of
             * the two buttons dismisses first and then runs its own callback.
             */
            data class	InfoWithTwoActionBtn(
                @StringRes val title:		Int,
                @StringRes val description:		Int,
                @StringRes val positiveBtnText:	Int,
                @StringRes val negativeBtnText:	Int,
                val onPositiveActionBtnClicked: () -> Unit,
                val onNegativeActionBtnClicked: () -> Unit
            ) : DialogStyle()

            /**
             * The title id is rendered into the binding's message view, and the SpannableString
             * description into its title view. Only the positive button has a callback; the
             * negative button just dismisses.
             */
            data class InfoWithActionBtnAndCancel(
                @StringRes val title:      Int,
                val description:   SpannableString,
                @StringRes val positiveBtnText: Int,
                @StringRes val negativeBtnText:    Int,
                @DrawableRes val illustrationId:   Int,
                val onPositiveActionBtnClicked:   () -> Unit,
            ) : DialogStyle()
        }

        /**
         * Single builder behind every DialogStyle. It creates the dialog, builds the root view for
         * the style, then attaches the view, applies cancelable and shows it. With the default
         * cancelable = true, the back key closes the dialog without running any button callback.
         * Callers that need a callback to always run pass false, as showOpenEmailPrompt does.
         */
        private fun showStyledDialog(context: Context, style: DialogStyle, cancelable: Boolean = true) {
            // The dialog is created before any view so the button listeners below can capture it
            // and dismiss it. R.style.DialogStyle here is a theme resource, not the sealed class
            // of the same name.
            val dialog = ThemedDialogBuilder(context, R.style.DialogStyle).create()
            val root = when (style) {
                is DialogStyle.Info -> {
                    // Inflated with no parent view; the resulting root is attached afterwards
                    // through dialog.setView.
                    val card = ButtonCardBinding.inflate(LayoutInflater.from(context))
                    card.image.setImageDrawable(ContextCompat.getDrawable(context, style.illustrationId))
                    card.status.text = style.title
                    card.name.text = style.description
                    // The only listener on this card, so the button closes the dialog and does
                    // nothing else.
                    card.actionButton.setOnClickListener { dialog.dismiss() }
                    card.root
                }
                is DialogStyle.InfoClickable -> {
                    val card = ButtonCardBinding.inflate(LayoutInflater.from(context))
                    card.image.setImageDrawable(ContextCompat.getDrawable(context, style.illustrationId))
                    card.status.text = style.title
                    card.name.text = style.description
                    card.actionButton.text = context.getString(style.actionBtnText)
                    // The callback runs before dismiss, so if it throws, the dismiss call is never
                    // reached.
                    card.actionButton.setOnClickListener {
                        style.onActionBtnClicked()
                        dialog.dismiss()
                    }
                    card.root
                }
                is DialogStyle.Warning -> {
                    val warning = WarningDialogBinding.inflate(LayoutInflater.from(context))
                    // setText with the CharSequence title keeps any spans, such as the orange
                    // highlight built by PriceFormatter.formatHighlighted.
                    warning.titleText.setText(style.title)
                    warning.closeButton.setText(style.closeBtnText)
                    warning.closeButton.setOnClickListener { dialog.dismiss() }
                    warning.actionButton.setText(style.actionBtnText)
                    warning.actionButton.setOnClickListener {
                        style.onActionBtnClicked()
                        dialog.dismiss()
                    }
                    warning.root
                }
                is DialogStyle.WarningNegative -> {
                    // Shares its layout with WarningNegativeDescription, which differs only by
                    // revealing and filling descriptionText.
                    val warning = WarningTitleBinding.inflate(LayoutInflater.from(context))
                    warning.titleText.setText(style.title)
                    warning.closeButton.setOnClickListener { dialog.dismiss() }
                    warning.actionButton.setText(style.actionBtnText)
                    warning.actionButton.setOnClickListener {
                        style.onActionBtnClicked()
                        dialog.dismiss()
                    }
                    warning.root
                }
                is DialogStyle.WarningNegativeDescription -> {
                    val warning = WarningTitleBinding.inflate(LayoutInflater.from(context))
                    warning.titleText.setText(style.title)
                    // The description view is made visible explicitly before its text is set; the
                    // WarningNegative branch never touches it.
                    warning.descriptionText.show()
                    warning.descriptionText.text = style.description

                    warning.closeButton.setOnClickListener { dialog.dismiss() }
                    warning.actionButton.setText(style.actionBtnText)
                    warning.actionButton.setOnClickListener {
                        style.onActionBtnClicked()
                        dialog.dismiss()
                    }
                    warning.root
                }
                is DialogStyle.WarningNegativeNew -> {
                    val warning = ButtonBarBinding.inflate(LayoutInflater.from(context))
                    warning.secondLabel.text = style.title
                    warning.firstLabel.text = style.description
                    // Only a non-null resource replaces the icon; null keeps the layout's default
                    // image.
                    style.drawableRes?.let { warning.icon.setImageResource(it) }
                    warning.secondaryButton.setOnClickListener { dialog.dismiss() }
                    warning.primaryButton.setText(style.actionBtnText)
                    warning.primaryButton.setOnClickListener {
                        style.onActionBtnClicked()
                        dialog.dismiss()
                    }
                    warning.root
                }
                is DialogStyle.WarningWithIcon -> {
                    val warning = WarningWithIconBinding.inflate(LayoutInflater.from(context))
                    warning.closeButton.setOnClickListener { dialog.dismiss() }
                    // A null actionBtnText collapses the dialog to one button labelled
                    // alert_start. When the value is non-null, the branch leaves the layout's own
                    // labels and both buttons in place.
                    if (style.actionBtnText == null) {
                        warning.actionButton.text = context.getText(R.string.alert_start)
                        warning.closeButton.hide()
                    }

                    // The order is dismiss, then callback, so anything the callback opens appears
                    // after this dialog is already closing.
                    warning.actionButton.setOnClickListener {
                        dialog.dismiss()
                        style.onActionBtnClicked()
                    }
                    warning.titleText.setText(style.title)
                    warning.descriptionText.text = style.description
                    warning.root
                }
				is DialogStyle.InfoWithTwoActionBtn -> {
					// Resolves the title and description with getString but the button labels with
					// getText, so styling defined in the label resources survives.
					val card = TwoButtonDialogBinding.inflate(LayoutInflater.from(context))
					card.titleText.text = context.getString(style.title)
					card.descriptionText.text = context.getString(style.description)
					card.positiveButton.text = context.getText(style.positiveBtnText)
					card.negativeButton.text = context.getText(style.negativeBtnText)
					card.positiveButton.setOnClickListener {
						dialog.dismiss()
						style.onPositiveActionBtnClicked()
					}
					card.negativeButton.setOnClickListener {
						dialog.dismiss()
						style.onNegativeActionBtnClicked()
					}

					card.root
				}
                is DialogStyle.InfoWithActionBtnAndCancel -> {
                    // The title resource id is written into card.message and the spannable
                    // description into card.title, matching the field mapping of
                    // InfoWithActionBtnAndCancel.
                    val card = DualButtonDialogBinding.inflate(LayoutInflater.from(context))
                    card.message.text = context.getString(style.title)
                    card.title.text = style.description
                    card.positiveButton.text = context.getText(style.positiveBtnText)
                    card.negativeButton.text = context.getText(style.negativeBtnText)
                    card.icon.setImageResource(style.illustrationId)
                    card.positiveButton.setOnClickListener {
                        dialog.dismiss()
                        style.onPositiveActionBtnClicked()
                    }
                    // Cancel only dismisses; callers get no signal for it, the same as a back-key
                    // close.
                    card.negativeButton.setOnClickListener { dialog.dismiss() }

                    card.root
                }
            }
            // Runs for every branch after the when has produced its root view, so each style ends
            // the same way: view attached, cancel policy set, dialog shown.
            dialog.setView(root)
            dialog.setCancelable(cancelable)
            dialog.show()
        }

        /**
         * Like each of the single-string notices below, it resolves one message and shows it
         * through showMessageDialog, which supplies notice_title and the ic_info_checked
         * illustration.
         */
        fun showFavoriteNotice(context: Context) {
            val message = context.getString(R.string.favorite_notice_message)
            showMessageDialog(details = message, context = context)
        }

        fun showCardNotice(context: Context) {
            val message = context.getString(R.string.card_notice_message)
            showMessageDialog(details = message, context = context)
        }

        /**
         * The screens pass the way to registration; the button takes it.
         */
        fun showRegistrationNotice(context: Context, onRegisterClicked: () -> Unit) {
            // The button runs onRegisterClicked and then dismisses. Because the dialog stays
            // cancelable, the back key closes it without calling onRegisterClicked.
            showStyledDialog(
                context,
                style = DialogStyle.InfoClickable(
                    title = context.getString(R.string.notice_title),
                    illustrationId = R.drawable.ic_info_checked,
                    description = context.getString(R.string.registration_notice_message),
                    actionBtnText = R.string.alert_ok,
                    onActionBtnClicked = onRegisterClicked
                )
            )
        }

        fun showProfileNotice(context: Context) {
            val message = context.getString(R.string.profile_notice_message)
            showMessageDialog(details = message, context = context)
        }

        fun showReceiptNotice(context: Context) {
            val message = context.getString(R.string.receipt_notice_message)
            showMessageDialog(details = message, context = context)
        }

        fun showMembershipNotice(context: Context) {
            val message = context.getString(R.string.membership_notice_message)
            showMessageDialog(details = message, context = context)
        }

        fun showVoucherNotice(context: Context) {
            val message = context.getString(R.string.voucher_notice_message)
            showMessageDialog(details = message, context = context)
        }

        fun showInvoiceNotice(context: Context) {
            val message = context.getString(R.string.invoice_notice_message)
            showMessageDialog(details = message, context = context)
        }

        fun showPromoNotice(context: Context) {
            val message = context.getString(R.string.promo_notice_message)
            showMessageDialog(details = message, context = context)
        }

        fun showSupportNotice(context: Context) {
            val message = context.getString(R.string.support_notice_message)
            showMessageDialog(details = message, context = context)
        }

        fun showRatingNotice(context: Context) {
            val message = context.getString(R.string.rating_notice_message)
            showMessageDialog(details = message, context = context)
        }

        fun showPrivacyNotice(context: Context) {
            val message = context.getString(R.string.privacy_notice_message)
            showMessageDialog(details = message, context = context)
        }

        fun showTermsNotice(context: Context) {
            val message = context.getString(R.string.terms_notice_message)
            showMessageDialog(details = message, context = context)
        }

        fun showLanguageNotice(context: Context) {
            val message = context.getString(R.string.language_notice_message)
            showMessageDialog(details = message, context = context)
        }

        fun showRegionNotice(context: Context) {
            val message = context.getString(R.string.region_notice_message)
            showMessageDialog(details = message, context = context)
        }

        fun showUnitsNotice(context: Context) {
            val message = context.getString(R.string.units_notice_message)
            showMessageDialog(details = message, context = context)
        }

        fun showDistanceNotice(context: Context) {
            val message = context.getString(R.string.distance_notice_message)
            showMessageDialog(details = message, context = context)
        }

        fun showTimeNotice(context: Context) {
            val message = context.getString(R.string.time_notice_message)
            showMessageDialog(details = message, context = context)
        }

        fun showSpeedNotice(context: Context) {
            val message = context.getString(R.string.speed_notice_message)
            showMessageDialog(details = message, context = context)
        }

        fun showTariffNotice(context: Context) {
            val message = context.getString(R.string.tariff_notice_message)
            showMessageDialog(details = message, context = context)
        }

        fun showLocationNotice(context: Context) {
            val message = context.getString(R.string.location_notice_message)
            showMessageDialog(details = message, context = context)
        }

        fun showVehicleNotice(context: Context) {
            val message = context.getString(R.string.vehicle_notice_message)
            showMessageDialog(details = message, context = context)
        }

        fun showChargeNotice(context: Context) {
            val message = context.getString(R.string.charge_notice_message)
            showMessageDialog(details = message, context = context)
        }

        fun showNoNetworkNotice(context: Context) {
            val message = context.getString(R.string.there_is_no_network_connection)
            showMessageDialog(details = message, context = context)
        }

        fun showPaymentFailedNotice(context: Context) {
            val message = context.getString(R.string.payment_failed_message)
            showMessageDialog(details = message, context = context)
        }

        fun showSessionEndedNotice(context: Context) {
            val message = context.getString(R.string.session_ended_notice_message)
            showMessageDialog(details = message, context = context)
        }

        fun showStopSessionNotice(context: Context) {
            val message = context.getString(R.string.stop_session_notice_message)
            showMessageDialog(details = message, context = context)
        }

        /**
         * Unlike the neighbouring notices, it passes its own title positionally as the first
         * argument of showMessageDialog, replacing the default notice_title.
         */
        fun showReconnectNotice(context: Context) {
            val title = context.getString(R.string.privet)
            val message = context.getString(R.string.reconnect_notice_message)
            showMessageDialog(title, message, context)
        }

        /**
         * Uses the same custom title resource as showReconnectNotice, with a different message.
         */
        fun showRetryNotice(context: Context) {
            val title = context.getString(R.string.privet)
            val message = context.getString(R.string.retry_notice_message)
            showMessageDialog(title, message, context)
        }




        fun showChargingNotice(context: Context) {
            val message = context.getString(R.string.charging_notice_message)
            showMessageDialog(details = message, context = context)
        }

        fun showPaymentNotice(context: Context) {
            val message = context.getString(R.string.payment_notice_message)
            showMessageDialog(details = message, context = context)
        }

        fun showConnectionNotice(context: Context) {
            val message = context.getString(R.string.connection_notice_message)
            showMessageDialog(details = message, context = context)
        }

        /**
         * Shared by most notices and every showErrorCode wrapper. A null title falls back to
         * notice_title, and the illustration is always ic_info_checked. The result is an Info
         * dialog whose only button dismisses.
         */
        fun showMessageDialog(title: String? = null, details: String, context: Context) {
            showStyledDialog(
                context,
                style = DialogStyle.Info(
                    title = title ?: context.getString(R.string.notice_title),
                    illustrationId = R.drawable.ic_info_checked,
                    description = details
                )
            )
        }

        /**
         * The dialogs of the server's error codes (see NetworkErrorHandler): each shows the string
         * of its code. 601 shows the status message the response carried.
         */
        private fun showErrorCode(context: Context, @StringRes message: Int) {
            // Resolves the resource into text here, so the wrappers below only pick an id.
            showMessageDialog(details = context.getString(message), context = context)
        }

        fun showUnknownError(context: Context) = showErrorCode(context, R.string.unknown_error)

        /**
         * Goes through showTextMessage rather than showErrorCode, so a null message reaches the
         * Info description unchanged.
         */
        fun showError601(context: Context, message: String?) = showTextMessage(context, message)

        /**
         * Each showErrorNNN wrapper maps its code to the string error_NNN through showErrorCode.
         * Supporting another code takes a new string resource and one more one-line wrapper.
         */
        fun showError101(context: Context) = showErrorCode(context, R.string.error_101)

        fun showError102(context: Context) = showErrorCode(context, R.string.error_102)

        fun showError103(context: Context) = showErrorCode(context, R.string.error_103)

        fun showError105(context: Context) = showErrorCode(context, R.string.error_105)

        fun showError106(context: Context) = showErrorCode(context, R.string.error_106)

        fun showError110(context: Context) = showErrorCode(context, R.string.error_110)

        fun showError120(context: Context) = showErrorCode(context, R.string.error_120)

        fun showError121(context: Context) = showErrorCode(context, R.string.error_121)

        fun showError122(context: Context) = showErrorCode(context, R.string.error_122)

        fun showError210(context: Context) = showErrorCode(context, R.string.error_210)

        fun showError211(context: Context) = showErrorCode(context, R.string.error_211)

        fun showError300(context: Context) = showErrorCode(context, R.string.error_300)

        fun showError310(context: Context) = showErrorCode(context, R.string.error_310)

        fun showError320(context: Context) = showErrorCode(context, R.string.error_320)

        fun showError400(context: Context) = showErrorCode(context, R.string.error_400)

        fun showError501(context: Context) = showErrorCode(context, R.string.error_501)

        fun showError510(context: Context) = showErrorCode(context, R.string.error_510)

        fun showError511(context: Context) = showErrorCode(context, R.string.error_511)

        fun showError520(context: Context) = showErrorCode(context, R.string.error_520)

        fun showError521(context: Context) = showErrorCode(context, R.string.error_521)

        fun showError522(context: Context) = showErrorCode(context, R.string.error_522)

        fun showError523(context: Context) = showErrorCode(context, R.string.error_523)

        fun showError524(context: Context) = showErrorCode(context, R.string.error_524)

        fun showError602(context: Context) = showErrorCode(context, R.string.error_602)

        fun showError603(context: Context) = showErrorCode(context, R.string.error_603)

        fun showError604(context: Context) = showErrorCode(context, R.string.error_604)

        fun showError605(context: Context) = showErrorCode(context, R.string.error_605)

        fun showError606(context: Context) = showErrorCode(context, R.string.error_606)

        fun showError607(context: Context) = showErrorCode(context, R.string.error_607)

        fun showError608(context: Context) = showErrorCode(context, R.string.error_608)

        fun showError609(context: Context) = showErrorCode(context, R.string.error_609)

        fun showError610(context: Context) = showErrorCode(context, R.string.error_610)

        fun showError611(context: Context) = showErrorCode(context, R.string.error_611)

        fun showError612(context: Context) = showErrorCode(context, R.string.error_612)

        fun showError613(context: Context) = showErrorCode(context, R.string.error_613)

        fun showError616(context: Context) = showErrorCode(context, R.string.error_616)

        /**
         * Reuses the error path for a non-error message, so it shows with the same notice_title
         * heading and illustration.
         */
        fun showInstallAppDialog(context: Context) = showErrorCode(context, R.string.install_app_message)

        fun showReportUnavailableDialog(context: Context) = showErrorCode(context, R.string.report_unavailable_message)

        /**
         * onClosed runs when the button closes the dialog.
         */
        fun showTooManyRequestsDialog(context: Context, onClosed: () -> Unit) {
            // onClosed runs only from the button press. With the default cancelable = true, the
            // back key closes the dialog without calling it.
            showStyledDialog(
                context,
                style = DialogStyle.InfoClickable(
                    title = context.getString(R.string.notice_title),
                    illustrationId = R.drawable.ic_info_checked,
                    description = context.getString(R.string.too_many_requests_message),
                    actionBtnText = R.string.alert_ok,
                    onActionBtnClicked = onClosed
                )
            )
        }

        fun showWarningNotice(context: Context) {
            val message = context.getString(R.string.warning_notice_message)
            showMessageDialog(details = message, context = context)
        }

        fun showSimpleNotice(context: Context) {
            val message = context.getString(R.string.simple_notice_message)
            showMessageDialog(details = message, context = context)
        }

        /**
         * Builds the same Info dialog that showMessageDialog would with a null title, but requires
         * a non-null message.
         */
        fun showTextNotice(context: Context, message: String) {
            val title = context.getString(R.string.notice_title)
            showStyledDialog(
                context,
                style = DialogStyle.Info(
                    title = title,
                    illustrationId = R.drawable.ic_info_checked,
                    description = message
                )
            )
        }

        /**
         * A null actionBtnText and an empty callback leave a single alert_start button that only
         * closes the dialog. iconId is passed along but not read by the WarningWithIcon branch.
         */
        fun showWithIconNotice(context: Context) {
            val title = context.getString(R.string.faq_dialog_title)
            val description = context.getString(R.string.download_success_message)
            showStyledDialog(
                context,
                style = DialogStyle.WarningWithIcon(
                    title = title,
                    description = description,
                    actionBtnText = null,
                    iconId = R.drawable.ic_download,
                    onActionBtnClicked = { },
                )
            )
        }

        /**
         * Same single-button WarningWithIcon setup as showWithIconNotice, with the check-in title
         * and the promotions banner text.
         */
        fun showCheckInInfo(context: Context) {
            val description = context.getString(R.string.promotions_map_banner_text)
            val title = context.getString(R.string.check_in_success_title)
            showStyledDialog(
                context,
                style = DialogStyle.WarningWithIcon(
                    title = title,
                    description = description,
                    actionBtnText = null,
                    iconId = R.drawable.ic_download,
                    onActionBtnClicked = {  },
                )
            )
        }

        /**
         * Differs from showTextNotice only in accepting a null message, which leaves the
         * description empty.
         */
        fun showTextMessage(context: Context, message: String?) {
            val title = context.getString(R.string.notice_title)
            showStyledDialog(
                context,
                style = DialogStyle.Info(
                    title = title,
                    illustrationId = R.drawable.ic_info_checked,
                    description = message
                )
            )
        }

        /**
         * onOkClicked runs before dismiss through the InfoClickable branch. A back-key close skips
         * it.
         */
        fun showOkNotice(context: Context,  onOkClicked: () -> Unit) {
            val title = context.getString(R.string.welcome_message)
            val message = context.getString(R.string.link_copied_to_clipboard)
            showStyledDialog(
                context,
                style = DialogStyle.InfoClickable(
                    title = title,
                    illustrationId = R.drawable.ic_info_checked,
                    description = message,
                    actionBtnText = R.string.alert_ok,
                    onActionBtnClicked = onOkClicked
                )
            )
        }

        fun showSuccessNotice(context: Context) {
            showMessageDialog(details = context.getString(R.string.success_authorization), context = context)
        }

        fun showErrorNotice(context: Context) {
            showMessageDialog(details = context.getString(R.string.unauthorized), context = context)
        }

        /**
         * The primary button runs onDeleteClicked and then dismisses. The secondary button and the
         * back key only close the dialog.
         */
        fun showDeleteConfirm(context: Context, onDeleteClicked: () -> Unit) {
            showStyledDialog(
                context,
                style = DialogStyle.WarningNegativeNew(
                    title = context.getString(R.string.delete_title),
                    description = context.getString(R.string.delete_message),
                    drawableRes = R.drawable.ic_delete,
                    actionBtnText = R.string.delete,
                    onActionBtnClicked = onDeleteClicked,
                )
            )
        }

        /**
         * A plain AlertDialog without the DialogStyle theme. The shared listener treats
         * BUTTON_POSITIVE as continue and every other button, including the negative one, as
         * cancel. A back-key close does not invoke the listener, so neither callback runs then.
         */
        fun showContinueCancelDialog(context: Context, continueFun: () -> Unit, cancelFun: () -> Unit) {
            val dialogClickListener = DialogInterface.OnClickListener { dial, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> continueFun()
                    else -> cancelFun()
                }
                dial?.dismiss() }
            AlertDialog.Builder(context)
                .setPositiveButton(R.string.alert_ok, dialogClickListener)
                .setNegativeButton(R.string.alert_cancel, dialogClickListener)
                .setTitle(R.string.privacy)
                .setMessage(R.string.privacy_policy_alert_text)
                .show()
        }
        /**
         * With cancelable = false, the back key does nothing, so the user leaves only through one
         * of the two buttons. Each button dismisses and then runs its own action.
         */
        fun showOpenEmailPrompt(context: Context, openEmailAction: () -> Unit, cancelAction: () -> Unit) {
            showStyledDialog(
                context = context,
                DialogStyle.InfoWithTwoActionBtn(
                    title = R.string.reminder_title,
                    description = R.string.reminder_message,
                    positiveBtnText = R.string.send_reminder_by_email,
                    negativeBtnText = R.string.alert_cancel,
                    onPositiveActionBtnClicked = { openEmailAction() },
                    onNegativeActionBtnClicked = { cancelAction() },
                ),
                cancelable = false
            )
        }

        /**
         * carName is substituted into the delete_car_desc format string. The delete button runs
         * deleteCarAction and then dismisses.
         */
        fun showDeleteCarConfirm(context: Context, carName: String, deleteCarAction: () -> Unit) {
            showStyledDialog(
                context,
                DialogStyle.WarningNegativeDescription(
                    title = context.getString(R.string.delete_car_title),
                    description = context.getString(R.string.delete_car_desc, carName),
                    actionBtnText = R.string.delete,
                    onActionBtnClicked = { deleteCarAction() },
                ),
            )
        }

        /**
         * The close button is labelled alert_start and only dismisses. Only the alert_go_profile
         * button opens the selection screen.
         */
        fun showSelectCarPrompt(context: Context, openSelectCarScreen: () -> Unit) {
            showStyledDialog(
                context,
                DialogStyle.Warning(
                    title = context.getString(R.string.alert_car_need_select),
                    actionBtnText = R.string.alert_go_profile,
                    closeBtnText = R.string.alert_start,
                    onActionBtnClicked = { openSelectCarScreen() },
                )
            )
        }

        /**
         * Fills a DetailPanelBinding2 by hand instead of going through showStyledDialog. A
         * non-null order number that passes isValidOrderNumber goes into ratingText inside
         * leftLayout, with countText toggled by vip. Otherwise the raw orderNumberId is written to
         * titleText, with statusText toggled by vip. Both branches require vip to be non-null
         * because of the !! operator. showReservationDetails and showChargerInfo repeat this
         * logic, so a change here usually has to be made in all three.
         */
        fun showCurrentReservationDetails(context: Context, reservation: CurrentReservation) {
            val dialog = ThemedDialogBuilder(context, R.style.DialogStyle).create()
            val detailsPanel = DetailPanelBinding2.inflate(LayoutInflater.from(context))
            with(reservation) {
                // The charger image is loaded with a 14 dp corner radius, converted to pixels
                // through dpToPx.
                detailsPanel.rightIcon.loadUrlTransformed(url = chargerImageUrl, radius = dpToPx(14))
                // The null check runs first, so the validator only sees a present id. A null id
                // takes the else branch and writes null into titleText.
                if (orderNumberId != null && isValidOrderNumber(orderNumberId)) {
                    detailsPanel.statusText.hide()
                    detailsPanel.titleText.hide()
                    detailsPanel.leftLayout.show()
                    detailsPanel.ratingText.text = orderNumberId
                    if (vip!!) {
                        detailsPanel.countText.show()
                    } else {
                        detailsPanel.countText.hide()
                    }
                } else {
                    detailsPanel.leftLayout.hide()
                    detailsPanel.titleText.text = orderNumberId
                    if (vip!!) {
                        detailsPanel.statusText.show()
                    } else {
                        detailsPanel.statusText.hide()
                    }
                }
                // Only the first connector is shown. A null or empty list leaves priceText and
                // leftIcon at their layout defaults.
                connectors?.firstOrNull()?.also { connectorId ->
                    with(ConnectorUtils.getConnectorType(connectorId)) {
                        detailsPanel.priceText.text = connectorTitle
                        detailsPanel.leftIcon.background = ContextCompat.getDrawable(context, img)
                    }
                }
                // powerDesc passes through toInt before it becomes a string, so the panel shows a
                // whole number.
                detailsPanel.descriptionText.text = powerDesc?.toInt().toString()
            }
            // The panel's only button closes the dialog. No cancelable call is made, so the back
            // key also closes it.
            detailsPanel.actionButton.setOnClickListener { dialog.dismiss() }

            with(detailsPanel.root) {
                dialog.setView(this)
                dialog.show()
            }

        }
        /**
         * Same panel logic as showCurrentReservationDetails, applied to a Reservation. The two
         * bodies need to stay in step.
         */
        fun showReservationDetails(context: Context, reservation: Reservation) {
            val dialog = ThemedDialogBuilder(context, R.style.DialogStyle).create()
            val detailsPanel = DetailPanelBinding2.inflate(LayoutInflater.from(context))
            with(reservation) {
                detailsPanel.rightIcon.loadUrlTransformed(url = chargerImageUrl, radius = dpToPx(14))
                // The same validity split as the current-reservation panel: a valid number goes to
                // ratingText, anything else to titleText.
                if (orderNumberId != null && isValidOrderNumber(orderNumberId)) {
                    detailsPanel.statusText.hide()
                    detailsPanel.titleText.hide()
                    detailsPanel.leftLayout.show()
                    detailsPanel.ratingText.text = orderNumberId
                    if (vip!!) {
                        detailsPanel.countText.show()
                    } else {
                        detailsPanel.countText.hide()
                    }
                } else {
                    detailsPanel.leftLayout.hide()
                    detailsPanel.titleText.text = orderNumberId
                    if (vip!!) {
                        detailsPanel.statusText.show()
                    } else {
                        detailsPanel.statusText.hide()
                    }
                }
                // As above, only the first connector id is mapped through
                // ConnectorUtils.getConnectorType into a title and drawable.
                connectors?.firstOrNull()?.also { connectorId ->
                    with(ConnectorUtils.getConnectorType(connectorId)) {
                        detailsPanel.priceText.text = connectorTitle
                        detailsPanel.leftIcon.background = ContextCompat.getDrawable(context, img)
                    }
                }
               detailsPanel.descriptionText.text = powerDesc?.toInt().toString()
            }
            detailsPanel.actionButton.setOnClickListener { dialog.dismiss() }

            with(detailsPanel.root) {
                dialog.setView(this)
                dialog.show()
            }

        }


        /**
         * The callback is empty, so both the alert_ok and alert_start buttons only close the
         * dialog.
         */
        fun showUnavailableCarNotice(context: Context) {
            showStyledDialog(
                context,
                DialogStyle.Warning(
                    title = context.getString(R.string.alert_car_unava),
                    actionBtnText = R.string.alert_ok,
                    closeBtnText = R.string.alert_start,
                    onActionBtnClicked = { },
                ),
            )
        }
        /**
         * Truncates balance with toInt before formatting; for example, 12.9 becomes 12 and
         * formatPriceInt formats 12. The same formatted value fills both placeholders of
         * add_balance_contacts_message, highlighted in orange. The checkout button dismisses and
         * then runs onRefillBtnClicked; cancel only closes the dialog.
         */
        fun showRefillPrompt(
            context: Context,
            balance: Double,
            onRefillBtnClicked: () -> Unit,
        ) {
            // Scoping to PriceFormatter lets formatHighlighted and formatPriceInt be called
            // unqualified inside the block.
            with(PriceFormatter) {
                val description = formatHighlighted(
                    context = context,
                    strId = R.string.add_balance_contacts_message,
                    color = R.color.orange,
                    subs = *arrayOf(
                        formatPriceInt(context, balance.toInt()),
                        formatPriceInt(context, balance.toInt()),
                    ),
                )
                showStyledDialog(
                    context,
                    DialogStyle.InfoWithActionBtnAndCancel(
                        title = R.string.add_balance_contacts_message_title,
                        description = description,
                        positiveBtnText = R.string.alert_checkout,
                        negativeBtnText = R.string.alert_cancel,
                        illustrationId = R.drawable.ic_checkout,
                        onPositiveActionBtnClicked = onRefillBtnClicked,
                    ),
                )
            }
        }

        /**
         * A null notEnoughUnits is treated as 0.0 for both fields, so it shows alert_refound with
         * a zero reserve price. For example, freezeUnits 5.0 with neededUnits 20.0 picks
         * charger_already_used_fund_negative_message, filled with the formatted 5.0 and then 20.0.
         * A freezeUnits of 0.0 or null picks alert_refound, filled with the formatted 20.0 alone.
         */
        fun showNotEnoughUnitsDialog(
            context: Context,
            notEnoughUnits: ReservationNotEnoughUnitsError?,
            showPaymentFragment: () -> Unit,
        ) {
            val reservePrice = PriceFormatter.formatPriceDecimal(
                context,
                notEnoughUnits?.neededUnits ?: 0.0,
            )
            // Only a strictly positive frozen amount chooses the two-value message; zero and null
            // both fall through to the single-value one.
            val description = if ((notEnoughUnits?.freezeUnits ?: 0.0) > 0) {
                PriceFormatter.formatHighlighted(
                    context = context,
                    strId = R.string.charger_already_used_fund_negative_message,
                    color = R.color.orange,
                    subs = *arrayOf(
                        PriceFormatter.formatPriceDecimal(
                            context,
                            notEnoughUnits?.freezeUnits ?: 0.0,
                        ),
                        reservePrice,
                    ),
                )
            } else {
                PriceFormatter.formatHighlighted(
                    context = context,
                    strId = R.string.alert_refound,
                    color = R.color.orange,
                    subs = *arrayOf(reservePrice),
                )
            }

            // Checkout dismisses and then calls showPaymentFragment. Cancel and the back key close
            // the dialog without it.
            showStyledDialog(
                context,
                DialogStyle.InfoWithActionBtnAndCancel(
                    title = R.string.notice_title,
                    description = description,
                    positiveBtnText = R.string.alert_checkout,
                    negativeBtnText = R.string.alert_cancel,
                    illustrationId = R.drawable.ic_checkout,
                    onPositiveActionBtnClicked = { showPaymentFragment() },
                ),
            )
        }

        /**
         * stopCharging is passed straight through as the callback, so it runs before the dismiss
         * in the WarningNegativeNew branch.
         */
        fun showStopChargingPrompt(
            context: Context,
            stopCharging: () -> Unit,
        ) {
            showStyledDialog(
                context,
                DialogStyle.WarningNegativeNew(
                    title = context.getString(R.string.reservation_alert_title_cancel),
                    description = context.getString(R.string.reservation_alert_desc_cancel),
                    drawableRes = R.drawable.ic_notice,
                    actionBtnText = R.string.reservation_alert_btn_cancel,
                    onActionBtnClicked = stopCharging,
                ),
            )
        }

        /**
         * The close button keeps the layout's own label and only dismisses. Only
         * reservation_stop_btn_x runs stopMonitoringAction.
         */
        fun showStopMonitoringPrompt(context: Context, stopMonitoringAction: () -> Unit) {
            showStyledDialog(
                context,
                DialogStyle.WarningNegative(
                    title = context.getString(R.string.reservation_stop_alert_title),
                    actionBtnText = R.string.reservation_stop_btn_x,
                    onActionBtnClicked = { stopMonitoringAction() },
                ),
            )
        }

        /**
         * bonus serves both as the first format argument and as the quantity for the points
         * plural, so the word form follows the number under the current locale's plural rules.
         */
        fun showCheckInResult(context: Context, checkInResponse: CheckInResponse) {

            val description = context.getString(
                R.string.check_in_success_description,
                checkInResponse.bonus, context.resources.getQuantityString(R.plurals.points, checkInResponse.bonus)
            )
            val title = context.getString(R.string.check_in_success_title)
            // A single-button WarningWithIcon with an empty callback, so pressing alert_start only
            // closes the dialog.
            showStyledDialog(
                context,
                style = DialogStyle.WarningWithIcon(
                    title = title,
                    description = description,
                    actionBtnText = null,
                    iconId = R.drawable.ic_download,
                    onActionBtnClicked = { },
                )
            )
        }

        /**
         * The same panel layout as the reservation details, but vip is read here as a plain
         * Boolean with no !!, and the description shows powerValueRange as it stands.
         */
        fun showChargerInfo(context: Context, chargerInfo: LocationConnectorResponseBody) {
            val dialog = ThemedDialogBuilder(context, R.style.DialogStyle).create()
            val detailsPanel = DetailPanelBinding2.inflate(LayoutInflater.from(context))
            with(chargerInfo) {
                detailsPanel.rightIcon.loadUrlTransformed(url = chargerImageUrl, radius = dpToPx(14))
                if (orderNumberId != null && isValidOrderNumber(orderNumberId)) {
                    detailsPanel.statusText.hide()
                    detailsPanel.titleText.hide()
                    detailsPanel.leftLayout.show()
                    detailsPanel.ratingText.text = orderNumberId
                    if (vip) {
                        detailsPanel.countText.show()
                    } else {
                        detailsPanel.countText.hide()
                    }
                } else {
                    detailsPanel.leftLayout.hide()
                    detailsPanel.titleText.text = orderNumberId
                    if (vip) {
                        detailsPanel.statusText.show()
                    } else {
                        detailsPanel.statusText.hide()
                    }
                }
                // Copying connectorsId into a local val lets the null check smart-cast it. A null
                // or empty list leaves the connector title and icon at their layout defaults.
                val connectorId = connectorsId
                if (connectorId != null) {
                    connectorId.firstOrNull()?.also { eConnector ->
                        with(ConnectorUtils.getConnectorType(eConnector)) {
                            detailsPanel.priceText.text = connectorTitle
                            detailsPanel.leftIcon.background = ContextCompat.getDrawable(context, img)
                        }
                    }
                }
                detailsPanel.descriptionText.text = powerValueRange
            }
            detailsPanel.actionButton.setOnClickListener { dialog.dismiss() }

            with(detailsPanel.root) {
                dialog.setView(this)
                dialog.show()
            }
        }

        /**
         * orderNumber goes to isValidOrderNumber with no null check, and the connector title and
         * icon come from connectorType. The icon is loaded by URL rather than mapped to a drawable
         * through ConnectorUtils.
         */
        fun showShortChargerInfo(context: Context, chargerInfo: ShortChargersInfo) {
            val dialog = ThemedDialogBuilder(context, R.style.DialogStyle).create()
            val detailsPanel = DetailPanelBinding2.inflate(LayoutInflater.from(context))
            with(chargerInfo) {
                detailsPanel.rightIcon.loadUrlTransformed(url = imageUrl, radius = dpToPx(14))
                if (isValidOrderNumber(orderNumber)) {
                    detailsPanel.statusText.hide()
                    detailsPanel.titleText.hide()
                    detailsPanel.leftLayout.show()
                    detailsPanel.ratingText.text = orderNumber
                    if (isVip) {
                        detailsPanel.countText.show()
                    } else {
                        detailsPanel.countText.hide()
                    }
                } else {
                    detailsPanel.leftLayout.hide()
                    detailsPanel.titleText.text = orderNumber
                    if (isVip) {
                        detailsPanel.statusText.show()
                    } else {
                        detailsPanel.statusText.hide()
                    }
                }
                detailsPanel.priceText.text = connectorType.name
                // Loads the connector image from its URL, unlike the other panels, which set a
                // local drawable as the background.
                detailsPanel.leftIcon.loadUrl(connectorType.imageUrl)
                detailsPanel.descriptionText.text = power

            }
            detailsPanel.actionButton.setOnClickListener { dialog.dismiss() }

            with(detailsPanel.root) {
                dialog.setView(this)
                dialog.show()
            }

        }

        /**
         * value is inserted into membership_purchase_alert_desc and highlighted in orange. Warning
         * keeps the title as a CharSequence, so the highlight reaches the screen. Cancel and the
         * back key close the dialog without calling onUserAcceptBuy.
         */
        fun showBuyConfirm(context: Context, value: String, onUserAcceptBuy: () -> Unit) {
            showStyledDialog(
                context,
                DialogStyle.Warning(
                    title = PriceFormatter.formatHighlighted(
                        context = context,
                        strId = R.string.membership_purchase_alert_desc,
                        color = R.color.orange,
                        subs = *arrayOf(value),
                    ),
                    actionBtnText = R.string.membership_purchase_alert_btn_buy,
                    closeBtnText = R.string.alert_cancel,
                    onActionBtnClicked = { onUserAcceptBuy() },
                )
            )
        }
    }
}
