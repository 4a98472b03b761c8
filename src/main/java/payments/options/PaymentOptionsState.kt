/*
 * Holds payment options and a selection index; selectedOption is null whenever the index is
 * outside items, as with the default -1.
 */
package payments.options

data class PaymentOptionsState(
    val items: List<PaymentOption> = listOf(),
    val selectedIndex: Int = -1
) {

    val selectedOption
        get() = items.getOrNull(selectedIndex)

}
