/*
 * Builds a dash-joined key from ids and, when the option is a PaymentMethodOption, the payment
 * method id.
 */
package payments.options

fun PaymentOption.buildKey(): String {
    val paymentMethodId = (this as? PaymentOption.PaymentMethodOption)?.paymentMethod?.id
    val keyParts = listOfNotNull(ids, paymentMethodId)
    return keyParts.joinToString(separator = "-")
}
