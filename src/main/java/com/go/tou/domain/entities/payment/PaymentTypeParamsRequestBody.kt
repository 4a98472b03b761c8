/*
 * Holds an optional payment type and an optional map of string parameters, which Moshi turns into
 * JSON and Android passes between components as a Parcelable. Each nullable field goes into the
 * parcel behind an int presence flag, 0 for null and 1 for present. ParcelCreator reads the same
 * sequence back, so the write and read orders must stay in step.
 */
package com.go.tou.domain.entities.payment

import android.os.Parcel
import android.os.Parcelable
import com.go.tou.data.network.rest.moshiadapter.SerializeNulls
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentTypeParamsRequestBody(
    @Json(name = "paymentType") val paymentType: PaymentType?,
    @SerializeNulls @Json(name = "params") val params: Map<String, String?>?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Parcel layout: flag, then the enum name if present; then flag, size and key/value string
     * pairs if present. createFromParcel reads exactly this sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (paymentType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The enum is stored by its constant name, and valueOf on the reading side throws if
            // that name is not a PaymentType constant.
            out.writeString(paymentType.name)
        }

        if (params == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(params.size)

            for ((key, value) in params) {
                out.writeString(key)
                // Values may be null, because writeString accepts null and readString returns it.
                out.writeString(value)
            }
        }
    }

    class ParcelCreator : Parcelable.Creator<PaymentTypeParamsRequestBody> {
        override fun createFromParcel(parcel: Parcel): PaymentTypeParamsRequestBody {
            val paymentType = if (parcel.readInt() == 0) {
                null
            } else {
                PaymentType.valueOf(parcel.readString()!!)
            }

            var params: MutableMap<String, String?>? = null

            if (parcel.readInt() != 0) {
                val mapSize = parcel.readInt()
                // A LinkedHashMap keeps the entries in the order they were written.
                params = linkedMapOf()

                // Runs mapSize times, reading a key and then its value each time: a size of 2
                // consumes four strings.
                repeat((0 until mapSize).count()) {
                    params[parcel.readString()!!] = parcel.readString()
                }
            }

            return PaymentTypeParamsRequestBody(
                paymentType = paymentType,
                params = params
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<PaymentTypeParamsRequestBody?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentTypeParamsRequestBody> = ParcelCreator()
    }
}
