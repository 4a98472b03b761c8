/*
 * A day part of a tariff, mapped from JSON, that turns itself into UI tariff rows and is written
 * to and read from an Android Parcel by hand. getUniversalDayPartUiTariffs either builds one
 * whole-day tariff or expands the availability times into named periods. Either way, a base-price
 * reference built from priceForClient and referenceUnit comes before the additional references.
 * writeToParcel and UniversalDayPartCreator.createFromParcel must handle the fields in the same
 * order, and CREATOR hands that creator to the Parcelable machinery.
 */
package com.go.tou.domain.entities.hubject

import kotlinx.parcelize.parcelableCreator
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.resources.StringResourceIds
import com.go.tou.domain.entities.Currency
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tariff.DayType
import tariff.TariffUnit
import tariff.UniversalUiTariff
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class UniversalDayPart(
    @Json(name = "id")
    var id: Int,
    @Json(name = "referenceUnit")
    var referenceUnit: TariffUnit,
    @Json(name = "maximumProductChargingPower")
    var maximumProductChargingPower: Int? = null,
    @Json(name = "currency")
    var currency: Currency?,
    @Json(name = "additionalReferences")
    var additionalReferences: List<AdditionalReference>?,
    @Json(name = "isValid24hours")
    var isValid24hours: Boolean? = null,
    @Json(name = "isDefault")
    var isDefault: String? = null,
    @Json(name = "availabilityTimes")
    var availabilityTimes: List<AvailabilityTimes> = listOf(),
    @Json(name = "priceForClient")
    var priceForClient: Float
) : Parcelable {

    /**
     * Builds the single EVERYDAY whole-day tariff, with the base reference first and then the
     * given references in their original order.
     */
    private fun get24hourTariff(context: Context, additionalReferences: List<AdditionalReference>): UniversalUiTariff {
        //Base price is included in every tariff
        val additionals = mutableListOf<AdditionalReference>()
        additionals.add(getBaseReference(context))
        additionals.addAll(additionalReferences)

        return UniversalUiTariff(
            name = DayType.EVERYDAY,
            period = Period.wholeDay,
            references = additionals,
            currency = currency
        )
    }

    fun getBaseReference(context: Context) : AdditionalReference{
        // The base reference carries no referenceUnit of its own: its price is priceForClient, and
        // its label puts the unit's display string into the base-price resource text.
        return AdditionalReference(referenceUnit = null, pricePerReferenceUnit = priceForClient, additionalReference = context.getString(StringResourceIds.basePricePerUnit, referenceUnit.getString(context)))
    }

    fun getUniversalDayPartUiTariffs(context: Context): List<UniversalUiTariff> {
        // Only an explicit true takes the whole-day path; null and false both expand the
        // availability times.
        return if (isValid24hours == true) {
            val universalUiTariffs = ArrayList<UniversalUiTariff>()
            val universalTariff = get24hourTariff(context, additionalReferences?.toMutableList() ?: arrayListOf())
            universalUiTariffs.add(universalTariff)
            universalUiTariffs
        } else {
            // One availability time can yield several named periods, which flatten keeps in order;
            // an empty availabilityTimes list gives an empty result.
            val availabilityTimesWithName = availabilityTimes.map {
                it.getPeriodsWithName()
            }.flatten()

            val references = mutableListOf<AdditionalReference>()
            references.add(getBaseReference(context = context))
            references.addAll(additionalReferences ?: emptyList())

            // Each period is assigned the base-plus-additional references and this day part's
            // currency, replacing whatever it held before.
            availabilityTimesWithName.forEach {
                it.references = references
                it.currency = currency
            }
            availabilityTimesWithName
        }
    }

    class UniversalDayPartCreator : Parcelable.Creator<UniversalDayPart> {
        override fun createFromParcel(parcel: Parcel): UniversalDayPart {
            val idTmp = parcel.readInt()
            // The enum is restored from the name that writeToParcel stored with
            // referenceUnit.name.
            val referenceUnitTmp = parcel.readString()?.let { TariffUnit.valueOf(it) }
            // Reads a presence flag (0 means null); on 1 the next int is the value.
            val maximumProductChargingPowerTmp: Int? =
                if (parcel.readInt() == 0) { null } else { parcel.readInt() }
            val currency = parcel.readParcelable<Currency>(UniversalDayPart::class.java.classLoader)
            // Layout is flag, count, then each element read by its own creator, because
            // writeToParcel calls each element's writeToParcel rather than writeParcelable.
            val additionalReferences = if (parcel.readInt() == 0) { null } else {
                val size = parcel.readInt()
                ArrayList<AdditionalReference>().apply {
                    for (i in 0 until size) {
                        add(parcelableCreator<AdditionalReference>().createFromParcel(parcel))
                    }
                }
            }
            // Two ints in a row: presence, then the value, so true is stored as 1,1, false as 1,0
            // and null as a single 0.
            val isValid24h = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val isDefaultTmp = parcel.readString()
            // readParcelable may give null elements, so the list is built as nullable and cast
            // afterwards.
            val availabilityTimesTmp = mutableListOf<AvailabilityTimes?>().apply {
                val sizeTmp = parcel.readInt();
                for (i in 0 until sizeTmp) {
                    add(parcel.readParcelable<AvailabilityTimes>(UniversalDayPart::class.java.classLoader))
                }
            };
            // The price is written last, so it must also be read last.
            val priceForClientTmp = parcel.readFloat();

            @Suppress("UNCHECKED_CAST")
            return UniversalDayPart(
                idTmp, referenceUnitTmp as TariffUnit,
                maximumProductChargingPowerTmp, currency, additionalReferences,
                isValid24h, isDefaultTmp, availabilityTimesTmp as List<AvailabilityTimes>, priceForClientTmp
            )
        }

        override fun newArray(size: Int): Array<UniversalDayPart?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0;
    }

    /**
     * The order of writes here defines the Parcel layout that createFromParcel reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(referenceUnit.name)
        maximumProductChargingPower.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        // writeParcelable records a null itself, so currency needs no separate presence flag.
        dest.writeParcelable(currency, flags)
        additionalReferences.let {
            if (it == null) {
                dest.writeInt(0);
            } else {
                dest.writeInt(1);
                dest.writeInt(it.size);
                it.forEach { it ->
                    it.writeToParcel(dest, flags)
                }
            }
        }
        isValid24hours.let {
            if (it == null) {
                dest.writeInt(0);
            } else {
                dest.writeInt(1);
                dest.writeInt(if (it) 1 else 0);
            }
        }
        dest.writeString(isDefault)
        dest.writeInt(availabilityTimes.size)
        availabilityTimes.forEach { dest.writeParcelable(it, flags); }
        dest.writeFloat(priceForClient)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks up a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UniversalDayPart> = UniversalDayPartCreator()
    }


}
