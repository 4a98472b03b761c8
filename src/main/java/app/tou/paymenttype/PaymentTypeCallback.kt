package app.tou.paymenttype

/**
 * Gets the payment type chosen in [PaymentTypeSheet] (null when the list had none), with the
 * position and previously selected value the sheet was opened with.
 */
interface PaymentTypeCallback {
    fun onPaymentTypeSelected(position: Int, userPaymentType: UserPaymentType?, previousSelectedDuration: Int?)
}
