/*
 * Wraps a card-number prefix as a parcelable value object whose equality and hash depend only on
 * the string; instances come from a full card number or, through CREATOR, from the single string
 * that writeToParcel stores.
 */
package model.cardbin

import android.os.Parcel
import android.os.Parcelable
import model.common.ParcelableModel

class CardBin(val value: String) : ParcelableModel {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }

    override fun toString(): String = value

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is CardBin -> false
        value != other.value -> false
        else -> true
    }

    override fun hashCode(): Int = value.hashCode()

    companion object {
        fun fromCardNumber(cardNumber: String): CardBin? {
            // take(6) does not fail on short input, so the length check is what rejects it:
            // "4111111111" gives "411111", while "4111" stays "4111" and the method returns null.
            val maybeCardBin = cardNumber.take(6)
                .takeIf {
                    it.length == 6
                }
                ?.let(::CardBin)
            return maybeCardBin
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CardBin> = CardBinCreator()
    }

    class CardBinCreator : Parcelable.Creator<CardBin> {
        override fun createFromParcel(parcel: Parcel): CardBin = CardBin(
            value = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<CardBin?> = arrayOfNulls(size)
    }
}
