/*
 * Three phone states: attached with a country and pattern, re-attached also holding a number, or
 * detached.
 */
package app.phone

import app.country.Country2

sealed class PhoneState {

    data class Attached(val country: Country2, val pattern: String) : PhoneState()

    data class ReAttached(val country: Country2, val pattern: String, val number: String) : PhoneState()

    object Detached : PhoneState()
}
