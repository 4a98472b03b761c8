package enums

/**
 * An enum that the server sends as its numeric id (see the JSON adapters in data._di).
 */
interface IdentifiedEnum {
    val id: Int
}
