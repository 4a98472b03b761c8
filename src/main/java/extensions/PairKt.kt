/*
 * Returns the second value of a pair whose second element is a list.
 */
package extensions

inline fun <T> Pair<*, List<T>>.secondAsList(): List<T> = this.second
