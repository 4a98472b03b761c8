package phoneutil

/** The plus sign of an international number, as PhoneNumberFormatter.parse expects it. */
object PhoneNumberHelper {
    fun hasPlusPrefix(number: String?): Boolean = number?.startsWith("+") == true

    /** A null number stays null. */
    fun addPlusPrefix(number: String?): String? = number?.let { "+$it" }
}
