/*
 * Unchecked casts of a Pair's parts; other types throw ClassCastException.
 */
package app.charger

fun Pair<*, *>.secondAsList() = second as List<Any>

fun Pair<*, *>.firstAsLong() = (first as Number).toLong()
