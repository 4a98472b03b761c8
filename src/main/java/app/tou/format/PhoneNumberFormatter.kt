package app.tou.format

object PhoneNumberFormatter {

    /**
     * Example: "+1 555" becomes "+[1] [555]" and then "+[0] [000]".
     */
    fun format(number: String): String {
        // Capture one-or-more digits (run of digits) and wrap them in [ ]
        val braces = number.replace("(\\d+)".toRegex(), "[$0]")

        // Replace *each* remaining digit with 0
        return braces.replace("\\d".toRegex(), "0")
    }
}
