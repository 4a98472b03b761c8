/*
 * Converts billing report JSON objects to BillingReportResponseBody and back using Moshi. The
 * constructor asks the given Moshi for one delegate adapter per value type, and those adapters are
 * the only state that reading and writing share. fromJson reads the object's keys in any order and
 * matches each one by its index in options. It stores each value in a local nullable and builds
 * the body only after the closing brace, throwing if a required value was null or absent. toJson
 * writes every property back under the same key names in one fixed order, so its output can be
 * read by fromJson.
 */
package com.go.tou.data.network.rest.responsebody

import com.go.tou.domain.entities.payment.PaymentDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDateTime

class BillingReportResponseBodyJsonAdapter(
        moshi: Moshi
) : JsonAdapter<BillingReportResponseBody>() {
    /**
     * Each name's position in this list is the case number used in fromJson, so inserting or
     * reordering a name shifts every later case. For example, "totalPaid" is index 11, and
     * "powerAndBatteryChargeMetricsDTO" at index 10 fills the chargingSpeed property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("locationName",
            "locationId", "chargerId", "connectorNumber", "connectorTypeId",
            "connectorTypeName", "reservationStart", "reservationEnd",
            "reservationStartOriginal", "reservationEndOriginal",
            "powerAndBatteryChargeMetricsDTO", "totalPaid", "paymentActive",
            "paymentDowntime", "duration", "consumed", "batteryDelta",
            "effectiveChargingTime", "downtimeTime", "canLeaveFeedback", "debt", "currencyString",
            "paymentInfo", "possibleAdditionalPayment")

    /**
     * Shared by locationName, connectorNumber and connectorTypeName; every value it reads is
     * checked for null in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "locationName")

    /**
     * Requests the primitive long type and is shared by six fields: locationId, chargerId,
     * connectorTypeId, duration, effectiveChargingTime and downtimeTime.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "locationId")

    /**
     * Moshi has no built-in LocalDateTime adapter, so one must be registered on the Moshi passed
     * in, or building this adapter fails at construction.
     */
    private val timestampAdapter: JsonAdapter<LocalDateTime> =
            moshi.adapter(LocalDateTime::class.java, emptySet(), "reservationStart")

    /**
     * Resolves the same LocalDateTime type as timestampAdapter; the only difference is that its
     * results are stored without a null check, so the two "Original" fields may stay null.
     */
    private val originalTimestampAdapter: JsonAdapter<LocalDateTime?> =
            moshi.adapter(LocalDateTime::class.java, emptySet(), "reservationStartOriginal")

    /**
     * Its result is stored unchecked, so a JSON null or an absent
     * "powerAndBatteryChargeMetricsDTO" key leaves chargingSpeed null.
     */
    private val chargingSpeedAdapter: JsonAdapter<BillingReportChargingSpeed> =
            moshi.adapter(BillingReportChargingSpeed::class.java, emptySet(), "chargingSpeed")

    /**
     * Shared by totalPaid, paymentActive, paymentDowntime and batteryDelta.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "totalPaid")

    /**
     * Used only for consumed; debt has its own boxed-Float adapter at debtAdapter, because debt
     * may be null.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
            emptySet(), "consumed")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "canLeaveFeedback")
    /**
     * Uses the boxed Float type, and its result goes into debt with no null check.
     */
    private val debtAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
        emptySet(), "debt")
    private val currencyStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "currencyString")
    private val paymentInfoAdapter: JsonAdapter<PaymentDTO?> = moshi.adapter(PaymentDTO::class.java,
        emptySet(), "paymentInfo")
    /**
     * Boxed Boolean, stored unchecked, so possibleAdditionalPayment may be null, unlike
     * canLeaveFeedback.
     */
    private val possibleAdditionalPaymentAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "possibleAdditionalPayment")

    /**
     * Required fields fail in two distinct ways. An explicit JSON null throws unexpectedNull at
     * once inside the loop, while an absent key throws missingProperty only after the whole object
     * has been read. If a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): BillingReportResponseBody {
        var locationName: String? = null
        var locationId: Long? = null
        var chargerId: Long? = null
        var connectorNumber: String? = null
        var connectorTypeId: Long? = null
        var connectorTypeName: String? = null
        var reservationStart: LocalDateTime? = null
        var reservationEnd: LocalDateTime? = null
        var reservationStartOriginal: LocalDateTime? = null
        var reservationEndOriginal: LocalDateTime? = null
        var chargingSpeed: BillingReportChargingSpeed? = null
        var totalPaid: Double? = null
        var paymentActive: Double? = null
        var paymentDowntime: Double? = null
        var duration: Long? = null
        var consumed: Float? = null
        var batteryDelta: Double? = null
        var effectiveChargingTime: Long? = null
        var downtimeTime: Long? = null
        var canLeaveFeedback: Boolean? = null
        var debt: Float? = null
        var currencyString: String? = null
        var paymentInfo: PaymentDTO? = null
        var possibleAdditionalPayment: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the next key in options, or -1 if the key is not
            // listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its value must be consumed, or the reader would
                    // not be positioned at the next key. For example, "foo": {"a": 1} is skipped
                    // entirely.
                    reader.skipName()
                    reader.skipValue()
                }
                // The required cases follow one pattern: read through the delegate, then throw if
                // it produced null.
                0 -> locationName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationName",
                        "locationName", reader)
                1 -> locationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationId",
                        "locationId", reader)
                2 -> chargerId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chargerId",
                        "chargerId", reader)
                3 -> connectorNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "connectorNumber", "connectorNumber", reader)
                4 -> connectorTypeId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "connectorTypeId", "connectorTypeId", reader)
                5 -> connectorTypeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "connectorTypeName", "connectorTypeName", reader)
                6 -> reservationStart = timestampAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "reservationStart", "reservationStart", reader)
                7 -> reservationEnd = timestampAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "reservationEnd", "reservationEnd", reader)
                // The optional cases (8, 9, 10, 20, 21, 22, 23) store whatever the delegate
                // returns, including null.
                8 -> reservationStartOriginal = originalTimestampAdapter.fromJson(reader)
                9 -> reservationEndOriginal = originalTimestampAdapter.fromJson(reader)
                10 -> chargingSpeed = chargingSpeedAdapter.fromJson(reader)
                11 -> totalPaid = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "totalPaid", "totalPaid", reader)
                12 -> paymentActive = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "paymentActive", "paymentActive", reader)
                13 -> paymentDowntime = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "paymentDowntime", "paymentDowntime", reader)
                14 -> duration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "duration", "duration", reader)
                15 -> consumed = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "consumed", "consumed", reader)
                16 -> batteryDelta = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "batteryDelta", "batteryDelta", reader)
                17 -> effectiveChargingTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "effectiveChargingTime", "effectiveChargingTime", reader)
                18 -> downtimeTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "downtimeTime", "downtimeTime", reader)
                19 -> canLeaveFeedback = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "canLeaveFeedback", "canLeaveFeedback", reader)
                20 -> debt = debtAdapter.fromJson(reader)
                21 -> currencyString = currencyStringAdapter.fromJson(reader)
                22 -> paymentInfo = paymentInfoAdapter.fromJson(reader)
                23 -> possibleAdditionalPayment = possibleAdditionalPaymentAdapter.fromJson(reader)

            }
        }
        // This consumes the closing brace; it must run before the body is built so that the reader
        // ends past this object.
        reader.endObject()
        // Any required local still null here means its key never appeared. For example, a body
        // without "totalPaid" throws missingProperty naming totalPaid, while an absent "debt" just
        // yields debt = null.
        return BillingReportResponseBody(
                locationName = locationName ?: throw Util.missingProperty("locationName",
                        "locationName", reader),
                locationId = locationId ?: throw Util.missingProperty("locationId", "locationId",
                        reader),
                chargerId = chargerId ?: throw Util.missingProperty("chargerId", "chargerId", reader),
                connectorNumber = connectorNumber ?: throw Util.missingProperty("connectorNumber",
                        "connectorNumber", reader),
                connectorTypeId = connectorTypeId ?: throw Util.missingProperty("connectorTypeId",
                        "connectorTypeId", reader),
                connectorTypeName = connectorTypeName ?: throw Util.missingProperty(
                        "connectorTypeName", "connectorTypeName", reader),
                reservationStart = reservationStart ?: throw Util.missingProperty(
                        "reservationStart", "reservationStart", reader),
                reservationEnd = reservationEnd ?: throw Util.missingProperty("reservationEnd",
                        "reservationEnd", reader),
                reservationStartOriginal = reservationStartOriginal,
                reservationEndOriginal = reservationEndOriginal,
                chargingSpeed = chargingSpeed,
                totalPaid = totalPaid ?: throw Util.missingProperty("totalPaid", "totalPaid", reader),
                paymentActive = paymentActive ?: throw Util.missingProperty("paymentActive",
                        "paymentActive", reader),
                paymentDowntime = paymentDowntime ?: throw Util.missingProperty("paymentDowntime",
                        "paymentDowntime", reader),
                duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
                consumed = consumed ?: throw Util.missingProperty("consumed", "consumed", reader),
                batteryDelta = batteryDelta ?: throw Util.missingProperty("batteryDelta",
                        "batteryDelta", reader),
                effectiveChargingTime = effectiveChargingTime ?: throw Util.missingProperty(
                        "effectiveChargingTime", "effectiveChargingTime", reader),
                downtimeTime = downtimeTime ?: throw Util.missingProperty("downtimeTime",
                        "downtimeTime", reader),
                canLeaveFeedback = canLeaveFeedback ?: throw Util.missingProperty("canLeaveFeedback",
                        "canLeaveFeedback", reader),
                debt = debt,
                currencyString = currencyString,
                paymentInfo = paymentInfo,
                possibleAdditionalPayment = possibleAdditionalPayment
        )
    }

    /**
     * A null value throws instead of writing JSON null. Every one of the 24 keys is written in
     * options order, and optional properties are passed to their delegates even when null.
     */
    override fun toJson(writer: JsonWriter, value: BillingReportResponseBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locationName")
        stringAdapter.toJson(writer, value.locationName)
        writer.name("locationId")
        longAdapter.toJson(writer, value.locationId)
        writer.name("chargerId")
        longAdapter.toJson(writer, value.chargerId)
        writer.name("connectorNumber")
        stringAdapter.toJson(writer, value.connectorNumber)
        writer.name("connectorTypeId")
        longAdapter.toJson(writer, value.connectorTypeId)
        writer.name("connectorTypeName")
        stringAdapter.toJson(writer, value.connectorTypeName)
        writer.name("reservationStart")
        timestampAdapter.toJson(writer, value.reservationStart)
        writer.name("reservationEnd")
        timestampAdapter.toJson(writer, value.reservationEnd)
        writer.name("reservationStartOriginal")
        originalTimestampAdapter.toJson(writer, value.reservationStartOriginal)
        writer.name("reservationEndOriginal")
        originalTimestampAdapter.toJson(writer, value.reservationEndOriginal)
        // The chargingSpeed property goes out under the key fromJson reads at index 10, so the
        // round trip matches.
        writer.name("powerAndBatteryChargeMetricsDTO")
        chargingSpeedAdapter.toJson(writer, value.chargingSpeed)
        writer.name("totalPaid")
        doubleAdapter.toJson(writer, value.totalPaid)
        writer.name("paymentActive")
        doubleAdapter.toJson(writer, value.paymentActive)
        writer.name("paymentDowntime")
        doubleAdapter.toJson(writer, value.paymentDowntime)
        writer.name("duration")
        longAdapter.toJson(writer, value.duration)
        writer.name("consumed")
        floatAdapter.toJson(writer, value.consumed)
        writer.name("batteryDelta")
        doubleAdapter.toJson(writer, value.batteryDelta)
        writer.name("effectiveChargingTime")
        longAdapter.toJson(writer, value.effectiveChargingTime)
        writer.name("downtimeTime")
        longAdapter.toJson(writer, value.downtimeTime)
        writer.name("canLeaveFeedback")
        // Primitive Boolean adapter; canLeaveFeedback is required on read, in contrast to
        // possibleAdditionalPayment below.
        booleanAdapter.toJson(writer, value.canLeaveFeedback)
        writer.name("debt")
        debtAdapter.toJson(writer, value.debt)
        writer.name("currencyString")
        currencyStringAdapter.toJson(writer, value.currencyString)
        writer.name("paymentInfo")
        paymentInfoAdapter.toJson(writer, value.paymentInfo)
        writer.name("possibleAdditionalPayment")
        possibleAdditionalPaymentAdapter.toJson(writer, value.possibleAdditionalPayment)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type; 47 is only the initial capacity of the
     * StringBuilder.
     */
    override fun toString(): String {
        return buildString(47) {
            append("GeneratedJsonAdapter(")
            append("BillingReportResponseBody")
            append(')')
        }
    }
}
