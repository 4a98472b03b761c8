/*
 * Describes one customer car decoded from JSON by a Moshi-generated adapter, together with an
 * extra isEditable flag kept on the object. The class also offers a copy of the selected ports
 * with nulls dropped, a "brand model" label for display, and a field-by-field content check.
 * isTheSameContent is the only comparison that takes isEditable into account.
 */
package com.go.tou.presentation.profile.mycars.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter fails when a non-null property such as carBrand, electrocarModel,
 * evConfigurationId, selectedEVPorts or inUse is absent or null in the JSON.
 */
@JsonClass(generateAdapter = true)
data class CarModel(
    @Json(name = "id") val id: Long?,
    @Json(name = "customerId") val customerId: Long?,
    @Json(name = "carBrand") val carBrand: CarBrand,
    @Json(name = "electrocarModel") val electrocarModel: ElectrocarModel,
    @Json(name = "evConfigurationId") val evConfigurationId: Long,
    @Json(name = "evConfigurationName") val evConfigurationName: String?,
    @Json(name = "yearFrom") val yearFrom: Int?,
    @Json(name = "yearTo") val yearTo: Int?,
    @Json(name = "batteryNominalCapacity") val batteryNominalCapacity: Double?,
    @Json(name = "rangeEPA") val rangeEPA: Double?,
    @Json(name = "acPortMax") val acPortMax: Double?,
    @Json(name = "dcPortMax") val dcPortMax: Double?,
    @Json(name = "plateNumber") var plateNumber: String?,
    @Json(name = "imageURL") val imageURL: String?,
    @Json(name = "selectedEVPorts") var selectedEVPorts: List<EVPortModel>,
    @Json(name = "inUse") var inUse: Boolean,
    @Json(name = "plugAndCharge") var plugAndCharge: Boolean?
) {
    /**
     * Declared outside the primary constructor, so the data class's generated equals, hashCode,
     * copy and toString leave it out.
     */
    var isEditable = false

    /**
     * Builds a fresh list on each read, so callers can change it without affecting
     * selectedEVPorts; for example, [a, null, b] becomes [a, b].
     */
    val allConnectors: List<EVPortModel> get() {
        val list = ArrayList<EVPortModel>()
        if (selectedEVPorts != null)
            list.addAll(selectedEVPorts)
        list.removeAll { it == null }
        return list
    }

    /**
     * Joins the two names with a single space, so brand "A" and model "B" give "A B".
     */
    val carBrandAndModel: String get() {
        return "${carBrand.name} ${electrocarModel.name}"
    }

    /**
     * Unlike the generated equals, this also compares isEditable, so two cars differing only in
     * that flag count as different here. Nested brand, model and port list are compared with their
     * own equals.
     */
    fun isTheSameContent(newItem: CarModel): Boolean {
        return this.id == newItem.id &&
                this.customerId == newItem.customerId &&
                this.carBrand == newItem.carBrand &&
                this.electrocarModel == newItem.electrocarModel &&
                this.evConfigurationId == newItem.evConfigurationId &&
                this.evConfigurationName == newItem.evConfigurationName &&
                this.yearFrom == newItem.yearFrom &&
                this.yearTo == newItem.yearTo &&
                this.batteryNominalCapacity == newItem.batteryNominalCapacity &&
                this.rangeEPA == newItem.rangeEPA &&
                this.acPortMax == newItem.acPortMax &&
                this.dcPortMax == newItem.dcPortMax &&
                this.plateNumber == newItem.plateNumber &&
                this.imageURL == newItem.imageURL &&
                this.selectedEVPorts == newItem.selectedEVPorts &&
                this.inUse == newItem.inUse &&
                this.isEditable == newItem.isEditable &&
                this.plugAndCharge == newItem.plugAndCharge
    }
}
