package app.tou.paymenttype

/** Told which payment type was chosen in [PaymentTypeSheet] when it closes. */
interface PaymentTypeCallback {
    fun onPaymentTypeSelected(position: Int, userPaymentType: UserPaymentType?, previousSelectedDuration: Int?)
}
