/*
 * Writes a nullable list of charger operators and a nullable list of numbers into a Parcel by
 * hand, then reads them back. Each list starts with a presence flag, 0 for null and 1 otherwise.
 * When the list is present, its size follows the flag. createFromParcel must read these values in
 * exactly the order writeToParcel wrote them, or every later value is misread.
 */
package app.charger.filter

import android.os.Parcel
import android.os.Parcelable
import com.go.tou.data.network.rest.responsebody.mapFilter.ChargerOperatorType
import kotlinx.parcelize.parcelableCreator

/**
 * Parcelable wrapper that bundles together:
 * - [connectorsList]: the charger operators.
 * - [filterConnectorsList]: numeric values of the applied filters.
 */
data class FilterOperatorsParcelable(
    internal val connectorsList: List<ChargerOperatorType>?,
    internal val filterConnectorsList: List<Number>?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if (connectorsList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(connectorsList.size)
                connectorsList.forEach { it.writeToParcel(this, flags) }
            }

            if (filterConnectorsList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(filterConnectorsList.size)
                // Each number is narrowed to a Long, so a Double such as 2.5 comes back as 2, and
                // an Int comes back as a Long.
                filterConnectorsList.forEach { writeLong(it.toLong()) }
            }
        }
    }

    internal companion object {
        @JvmField
        val CREATOR = FilterOperatorsCreator()
    }

    internal class FilterOperatorsCreator : Parcelable.Creator<FilterOperatorsParcelable> {
        override fun createFromParcel(parcel: Parcel): FilterOperatorsParcelable {
            val connectorsList = run {
                // Any non-zero flag counts as present, which matches the 1 written by
                // writeToParcel.
                when (parcel.readInt()) {
                    0 -> null
                    else -> {
                        val size = parcel.readInt()
                        ArrayList<ChargerOperatorType>(size).apply {
                            // Each operator is rebuilt through the Parcelable creator of
                            // ChargerOperatorType, mirroring the per-item writeToParcel call on
                            // the write side.
                            repeat(size) { add(parcelableCreator<ChargerOperatorType>().createFromParcel(parcel)) }
                        }
                    }
                }
            }
            val filterConnectorsList = run {
                when (parcel.readInt()) {
                    0 -> null
                    else -> {
                        val size = parcel.readInt()
                        ArrayList<Number>(size).apply {
                            // The read size fixes how many longs are consumed, so the values must
                            // stay in step with the size written earlier.
                            repeat(size) { add(parcel.readLong()) }
                        }
                    }
                }
            }
            return FilterOperatorsParcelable(
                connectorsList = connectorsList,
                filterConnectorsList = filterConnectorsList
            )
        }

        override fun newArray(size: Int): Array<FilterOperatorsParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
