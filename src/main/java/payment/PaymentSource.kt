package payment

/**
 * The payment provider that is to take a payment the server prepared.
 */
enum class PaymentSource {
    STRIPE,
    LIQPAY,
    I_PAY,
}
