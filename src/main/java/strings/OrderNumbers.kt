package strings

/**
 * A charger's order number of more than two characters does not fit the round number badge; the
 * screens show it in the long-number strip and as the title instead.
 */
fun String.isLongerThanTwo(): Boolean = length > 2
