/*
 * Carries the connector list and the selected connector ids through a Parcel. writeToParcel stores
 * each list as an int flag (1 when present, 0 when null), then its size and its elements, and
 * CREATOR reads the same fields in the same order, so any change to one side must be mirrored in
 * the other. equals and hashCode compare both lists element by element, and two null lists count
 * as equal.
 */
package filter

import android.os.Parcel
import android.os.Parcelable
import com.go.tou.presentation.profile.mycars.entities.AdditionalConnector

class FilterConnectors(
    val connectorsList: List<AdditionalConnector>?,
    val filterConnectorsList: List<Long>?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write connectorsList
        if (connectorsList == null) {
            // Flag 0 reads back as null. An empty list is kept apart from null: it writes flag 1
            // and size 0 and reads back as an empty list.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(connectorsList.size)
            // Connectors carry no per-item marker, so reads stay aligned only if
            // AdditionalConnector.CREATOR consumes exactly what each writeToParcel wrote.
            connectorsList.forEach { connector ->
                connector.writeToParcel(parcel, flags)
            }
        }

        // Write filterConnectorsList
        if (filterConnectorsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(filterConnectorsList.size)
            filterConnectorsList.forEach { number ->
                parcel.writeLong(number)
            }
        }
    }

    override fun toString(): String {
        return "FilterConnectorsParcelableObject(" +
                "connectorsList=$connectorsList, " +
                "filterConnectorsList=$filterConnectorsList" +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterConnectors) return false

        if (connectorsList != other.connectorsList) return false
        if (filterConnectorsList != other.filterConnectorsList) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list hashes as 0, which matches equals treating two nulls as equal.
        var result = connectorsList?.hashCode() ?: 0
        result = 31 * result + (filterConnectorsList?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterConnectors> = object : Parcelable.Creator<FilterConnectors> {
            override fun createFromParcel(source: Parcel): FilterConnectors {
                // Read connectorsList
                val hasConnectors = source.readInt()
                val connectors = if (hasConnectors == 0) {
                    null
                } else {
                    // The size sets how many connectors are read, and a wrong count shifts every
                    // later read, including the id list.
                    val size = source.readInt()
                    val list = ArrayList<AdditionalConnector>(size)
                    for (i in 0 until size) {
                        val connector = AdditionalConnector.CREATOR.createFromParcel(source)
                        list.add(connector)
                    }
                    list
                }

                // Read filterConnectorsList
                val hasFilterConnectors = source.readInt()
                val filterConnectors = if (hasFilterConnectors == 0) {
                    null
                } else {
                    val size = source.readInt()
                    val list = ArrayList<Long>(size)
                    for (i in 0 until size) {
                        val longValue = source.readLong()
                        list.add(longValue)
                    }
                    list
                }

                return FilterConnectors(connectors, filterConnectors)
            }

            override fun newArray(size: Int): Array<FilterConnectors?> {
                return arrayOfNulls(size)
            }
        }
    }
}
