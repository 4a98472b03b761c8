/*
 * Pattern checks on user-entered names and email strings.
 */
package app.charger.map

import java.util.regex.Pattern

abstract class Validators private constructor() {
    companion object {
        fun isValidName(name: String): Boolean {
            // Blank input fails; otherwise every character must be a non-digit, so "Ann Lee"
            // passes and "Ann2" fails.
            return if(name.isEmpty() || name.isBlank()) false
            else Pattern.compile("^[\\D*]+$").matcher(name).matches()

        }

        fun isValidLastName(lastName: String): Boolean {
            return if(lastName.isEmpty() || lastName.isBlank()) false
            else Pattern.compile("^[\\D*]+$").matcher(lastName).matches()
        }

        fun isValidEmail(mail: String): Boolean {
            // Passes any string that contains an @.
            return Pattern.compile("^.*[@].*$").matcher(mail).matches()

        }
    }

}
