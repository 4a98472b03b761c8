/*
 * Holds a country's two-letter ISO code, name, numeric code and flag string as an immutable value,
 * read through explicit getters and compared by all four fields.
 */
package app.country

class Country2(
    iso2: String,
    private val name: String,
    private val code: Int,
    private val flag: String
) {
    private val iso: String = iso2
    fun getCode(): Int {
        return code
    }

    fun getFlag(): String {
        return flag
    }

    fun getIso2(): String {
        return iso
    }

    fun getName(): String {
        return name
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Country2) return false

        if (iso != other.iso) return false
        if (name != other.name) return false
        if (code != other.code) return false
        if (flag != other.flag) return false

        return true
    }

    /**
     * Mixes the same four fields that equals compares, in the same order, so equal instances
     * always hash equally; changing one method without the other breaks that contract.
     */
    override fun hashCode(): Int {
        var result = iso.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + flag.hashCode()
        return result
    }

    override fun toString(): String =
        "Country(iso2=$iso, name=$name, code=$code, flag=$flag)"
}
