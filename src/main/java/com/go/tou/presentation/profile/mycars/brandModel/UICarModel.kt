/*
 * Holds one car row with a mutable selected flag. equals and hashCode use only id, name and
 * carBrandName, so toggling selected never changes equality.
 */
package com.go.tou.presentation.profile.mycars.brandModel

class UICarModel(val id: Long, val name: String, val carBrandName: String) {
    var selected: Boolean = false
    /**
     * Brand and name are joined with a space, so "audi a4" matches brand Audi with name A4, and an
     * empty query matches every car.
     */
    fun matchesQuery(text: String): Boolean =
        (carBrandName + " " + name).contains(text, ignoreCase = true)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UICarModel) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (carBrandName != other.carBrandName) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + carBrandName.hashCode()
        return result
    }

    override fun toString(): String {
        return "UICarModel(id=$id, name=$name, carBrandName=$carBrandName)"
    }
}
