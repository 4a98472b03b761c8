/*
 * Lists the reasons a user can give in a report, each tied to a string resource id for its label,
 * and lets a reason travel in a Parcel by its enum name.
 */
package report

import android.os.Parcel
import android.os.Parcelable
import app.resources.StringResourceIds

enum class ReportReason(val strRes:Int) : Parcelable {
    TECHNICAL_ISSUES(StringResourceIds.C4),
    CHARGING_SPOT_OCCUPIED(StringResourceIds.A4),
    BROKEN_CHARGER_OR_CONNECTOR(StringResourceIds.x4),
    MISSING_CHARGING_GUIDE(StringResourceIds.z4),
    UNREADABLE_CONNECTORS_NUMBER(StringResourceIds.D4),
    CLEANING_REQUIRED(StringResourceIds.y4),
    OTHER(StringResourceIds.B4);

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the constant name is written, and createFromParcel turns it back with valueOf, so
        // an unknown or null name throws there.
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportReason> = object : Parcelable.Creator<ReportReason> {
            override fun createFromParcel(source: Parcel): ReportReason {
                val name = source.readString()!!
                return valueOf(name)
            }

            override fun newArray(size: Int): Array<ReportReason?> {
                return arrayOfNulls(size)
            }

        }

    }
}
