/*
 * Holds one tariff for display, made up of a day type, a period, and an optional reference list
 * and currency, and makes it Parcelable by hand. writeToParcel and createFromParcel must keep the
 * same order: the day type name, then the period, then a presence flag with a count and the items
 * for the references, then a presence flag and the currency.
 */
package tariff

import android.os.Parcel
import android.os.Parcelable
import com.go.tou.domain.entities.Currency
import com.go.tou.domain.entities.hubject.AdditionalReference
import com.go.tou.domain.entities.hubject.Period
import kotlinx.parcelize.parcelableCreator

data class UniversalUiTariff(
    val name: DayType,
    val period: Period,
    var references: List<AdditionalReference>?,
    var currency: Currency?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UniversalUiTariff> = object : Parcelable.Creator<UniversalUiTariff> {
            override fun createFromParcel(parcel: Parcel): UniversalUiTariff {
                return UniversalUiTariff(
                    name = DayType.valueOf(parcel.readString()!!),
                    period = Period.CREATOR.createFromParcel(parcel),
                    references = if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        ArrayList<AdditionalReference>(size).apply {
                            repeat(size) {
                                add(parcelableCreator<AdditionalReference>().createFromParcel(parcel))
                            }
                        }
                    },
                    currency = if (parcel.readInt() != 0) parcelableCreator<Currency>().createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<UniversalUiTariff?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name.name)
        period.writeToParcel(out, flags)
        // Null and empty are kept apart: an empty list is written as 1, 0 and is read back as an
        // empty list.
        if (references == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(references!!.size)
            references?.forEach { tempRef ->
                tempRef.writeToParcel(out, flags)
            }
        }
        if (currency == null) out.writeInt(0) else {
            out.writeInt(1)
            currency?.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int = 0
}
