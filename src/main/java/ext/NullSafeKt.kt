/*
 * Calls block with both values only when neither is null; otherwise it returns null.
 */
package ext

fun <A : Any, B : Any, R> ifBothNonNull(
    first: A?,
    second: B?,
    block: (A, B) -> R,
) = if (first != null && second != null) {
    block(first, second)
} else {
    null
}
