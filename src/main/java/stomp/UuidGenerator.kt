/*
 * Supplies random identifiers as the string form of a version 4 UUID.
 */
package stomp

import java.util.UUID

class UuidGenerator {
    fun randomId(): String = UUID.randomUUID().toString()
}
