package validation

import strings.isLongerThanTwo

/**
 * An order number that fits the number badge (see isLongerThanTwo); any other is shown as plain
 * text.
 */
fun isValidOrderNumber(orderNumber: String): Boolean = !orderNumber.isLongerThanTwo()

object ReservationOrderValidator {
    fun isValid(orderNumber: String?): Boolean = orderNumber != null && isValidOrderNumber(orderNumber)
}
