/*
 * Adds a check that a string has more than two characters.
 */
package app.text

fun String.isLongerThanTwo(): Boolean = this.length > 2
