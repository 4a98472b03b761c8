/*
 * Carries one payment option for the selection sheet: its PaymentType, whether it is the default,
 * an optional wallet amount, currency, gradient and image strings, and a mutable selected flag. It
 * is Parcelable so that lists of it can travel in a Bundle. writeToParcel and CREATOR must write
 * and read the fields in the same order. Equality and hashing cover all eight fields.
 */
package app.tou.paymenttype

import android.os.Parcel
import android.os.Parcelable
import com.go.tou.domain.entities.payment.PaymentType

class UserPaymentType(
    private val paymentType: PaymentType,
    private val default: Boolean,
    private val walletAmount: Float?,
    private val walletCurrency: String?,
    private val walletStartGradient: String?,
    private val walletEndGradient: String?,
    private val walletImageUrl: String?,
    private var isSelected: Boolean = false,
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    fun getDefault(): Boolean {
        return default
    }

    fun getWalletImageUrl(): String? {
        return walletImageUrl
    }

    fun getPaymentType(): PaymentType {
        return paymentType
    }

    fun getWalletAmount(): Float? {
        return walletAmount
    }

    fun getWalletCurrency(): String? {
        return walletCurrency
    }

    /**
     * Since isSelected is mutable and compared here, setSelected changes whether two otherwise
     * identical entries are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserPaymentType) return false

        if (paymentType != other.paymentType) return false
        if (default != other.default) return false
        if (walletAmount != other.walletAmount) return false
        if (walletCurrency != other.walletCurrency) return false
        if (walletStartGradient != other.walletStartGradient) return false
        if (walletEndGradient != other.walletEndGradient) return false
        if (walletImageUrl != other.walletImageUrl) return false
        if (isSelected != other.isSelected) return false
        return true
    }

    fun getWalletEndGradient(): String? {
        return walletEndGradient
    }

    /**
     * Combines the fields with the usual multiply-by-31 scheme, in the same order equals checks
     * them. Each null field adds 0, so equal objects give equal hashes.
     */
    override fun hashCode(): Int {
        var result = paymentType.hashCode()
        result = 31 * result + default.hashCode()
        result = 31 * result + (walletAmount?.hashCode() ?: 0)
        result = 31 * result + (walletCurrency?.hashCode() ?: 0)
        result = 31 * result + (walletStartGradient?.hashCode() ?: 0)
        result = 31 * result + (walletEndGradient?.hashCode() ?: 0)
        result = 31 * result + (walletImageUrl?.hashCode() ?: 0)
        result = 31 * result + isSelected.hashCode()
        return result
    }

    fun getWalletStartGradient(): String? {
        return walletStartGradient
    }

    fun isSelected(): Boolean {
        return isSelected
    }

    fun setSelected(isSelected: Boolean) {
        this.isSelected = isSelected
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The enum is written by name and rebuilt with valueOf, so a name the reading side does
        // not know makes valueOf throw IllegalArgumentException.
        dest.writeString(
            paymentType.name
        )
        // Booleans go out as 1 or 0 and are read back as non-zero.
        dest.writeInt(if (default) 1 else 0)
        // Nullable float: presence flag first, then the value
        if (walletAmount == null) {
            dest.writeInt(0)       // 0 == “no value”
        } else {
            dest.writeInt(1)       // 1 == “value follows”
            // For 12.5 the parcel gets 1 and then 12.5. For null it gets only 0, and the reader
            // then skips readFloat.
            dest.writeFloat(walletAmount)
        }
        // writeString accepts null and readString returns it as null, so the four optional strings
        // need no presence flag.
        dest.writeString(
            walletCurrency
        )

        dest.writeString(
            walletStartGradient
        )

        dest.writeString(
            walletEndGradient
        )

        dest.writeString(
            walletImageUrl
        )
        dest.writeInt(if (isSelected) 1 else 0)
    }

    override fun toString(): String {
        return "UserPaymentType(paymentType=$paymentType, default=$default, walletAmount=$walletAmount, walletCurrency=$walletCurrency, walletStartGradient=$walletStartGradient, walletEndGradient=$walletEndGradient, walletImageUrl=$walletImageUrl, isSelected=$isSelected)"
    }

    /**
     * Android finds this object by the name CREATOR when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<UserPaymentType> {
        override fun createFromParcel(parcel: Parcel): UserPaymentType {
            return UserPaymentType(
                PaymentType.valueOf(
                    parcel.readString()!!
                ),
                default = parcel.readInt() != 0,
                walletAmount = if (parcel.readInt() == 0) null else parcel.readFloat(),
                walletCurrency = parcel.readString(),
                walletStartGradient = parcel.readString(),
                walletEndGradient = parcel.readString(),
                walletImageUrl = parcel.readString(),
                isSelected = parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<UserPaymentType?> {
            return arrayOfNulls(size)
        }
    }
}
