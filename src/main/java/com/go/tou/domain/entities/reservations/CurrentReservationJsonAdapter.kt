/*
 * Converts CurrentReservation to and from a JSON object for Moshi without reflection. The
 * constructor asks the given Moshi once for one adapter per value type, and both directions reuse
 * those adapters, several of them across many fields. fromJson walks the object's keys in any
 * order and matches each against options by index. It keeps each value in a nullable local and
 * builds the result only after endObject, so a required key that is absent fails there, while an
 * explicit JSON null fails at once. toJson writes every property back under the same keys and in
 * the same order as options.
 */
package com.go.tou.domain.entities.reservations

import com.go.tou.domain.entities.ApiTimeZone
import com.go.tou.domain.entities.fasttrack.PaymentUrlModel
import com.go.tou.domain.entities.payment.PaymentType
import com.go.tou.presentation.toolbox.utils.ReservationStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class CurrentReservationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CurrentReservation>() {
    /**
     * Each name's position is the index that selectName returns and that the when in fromJson
     * switches on, so inserting, removing or reordering a name here shifts every later branch. For
     * example, "checkins" is index 26 and "chargeDetailsDTO" is 27, though the locals in fromJson
     * declare them the other way round.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "locationId",
        "reservationStart", "reservationEnd", "reservationStatus", "estimateCost", "locationName",
        "locationAddress", "locationLatitude", "locationLongitude", "chargerId", "chargerImageUrl",
        "bookingComLink", "orderNumber", "orderNumberId", "chargerOperatorName",
        "downtimeCostPerMin", "reservationType", "isDiamondClub", "isSteve", "vip", "powerId"
        , "powerDesc", "powerValueRange", "connectors", "timeZone", "checkins"
        ,"chargeDetailsDTO" ,"batteryCapacity", "locationImageUrl", "paymentType", "endPayTime",
        "paymentUrl", "currencyString", "plugAndCharge", "possibleAdditionalPayment"
    )

    /**
     * Built from the primitive long class and shared by all five required Long fields: id,
     * locationId, reservationStart, reservationEnd and chargerId. The last argument is only the
     * field name handed to Moshi with the request, and other fields reuse this instance.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(), "id"
    )

    /**
     * reservationStatus is required, so fromJson checks this adapter's result for null like the
     * Long fields.
     */
    private val reservationStatusAdapter: JsonAdapter<ReservationStatus> =
        moshi.adapter(
            ReservationStatus::class.java,
            emptySet(), "reservationStatus"
        )

    /**
     * javaObjectType gives the boxed Float, so the adapter can carry null; one instance serves
     * estimateCost, powerDesc and batteryCapacity.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(
        Float::class.javaObjectType,
        emptySet(), "estimateCost"
    )

    /**
     * Shared by every String field; none of them is required, so a null read here is stored as is.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "locationName"
    )

    /**
     * Primitive double class, used only for the required latitude and longitude.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(), "locationLatitude"
    )

    /**
     * Boxed Int, shared by orderNumber and downtimeCostPerMin, both optional.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "orderNumber"
    )

    /**
     * reservationType is optional, so a null from this adapter is kept rather than rejected.
     */
    private val reservationTypeAdapter: JsonAdapter<CurrentReservation.ReservationType?> =
        moshi.adapter(
            CurrentReservation.ReservationType::class.java,
            emptySet(), "reservationType"
        )

    /**
     * Boxed Boolean for the four optional flags isDiamondClub, isSteve, vip and
     * possibleAdditionalPayment; plugAndCharge has its own primitive-typed adapter instead.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "isDiamondClub"
    )

    /**
     * Boxed Long, separate from longAdapter, so the optional powerId and endPayTime can hold null.
     */
    private val longObjectAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(), "powerId"
    )

    /**
     * Types.newParameterizedType describes List<Integer> at runtime, so Moshi returns a list
     * adapter whose elements go through the Int adapter; a bare List class would leave the element
     * type unknown.
     */
    private val integerListAdapter: JsonAdapter<List<Int>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(), "connectors"
    )

    private val timeZoneAdapter: JsonAdapter<ApiTimeZone?> = moshi.adapter(
        ApiTimeZone::class.java,
        emptySet(), "timeZone"
    )

    /**
     * Same technique for List<CheckInResponse>; the list is required, so fromJson rejects a null
     * result.
     */
    private val checkInsAdapter: JsonAdapter<List<CheckInResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CheckInResponse::class.java),
        emptySet(), "checkins"
    )

    private val chargeDetailsAdapter: JsonAdapter<ChargeDetailsDTO?> = moshi.adapter(
        ChargeDetailsDTO::class.java,
        emptySet(), "chargeDetailsDTO"
    )

    private val paymentTypeAdapter: JsonAdapter<PaymentType?> = moshi.adapter(
        PaymentType::class.java,
        emptySet(), "paymentType"
    )

    private val paymentUrlAdapter: JsonAdapter<PaymentUrlModel?> = moshi.adapter(
        PaymentUrlModel::class.java,
        emptySet(), "paymentUrl"
    )

    /**
     * Primitive boolean class, kept apart from booleanAdapter because plugAndCharge is required.
     */
    private val plugAndChargeAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "plugAndCharge"
    )

    /**
     * Every local starts as null, meaning the key has not been seen yet. An optional key holding
     * JSON null also leaves null, so for optional fields absence and explicit null end up the
     * same. If a key occurs twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): CurrentReservation {
        var id: Long? = null
        var locationId: Long? = null
        var reservationStart: Long? = null
        var reservationEnd: Long? = null
        var reservationStatus: ReservationStatus? = null
        var estimateCost: Float? = null
        var locationName: String? = null
        var locationAddress: String? = null
        var locationLatitude: Double? = null
        var locationLongitude: Double? = null
        var chargerId: Long? = null
        var chargerImageUrl: String? = null
        var bookingComLink: String? = null
        var orderNumber: Int? = null
        var orderNumberId: String? = null
        var chargerOperatorName: String? = null
        var downtimeCostPerMin: Int? = null
        var reservationType: CurrentReservation.ReservationType? = null
        var isDiamondClub: Boolean? = null
        var isSteve: Boolean? = null
        var vip: Boolean? = null
        var powerId: Long? = null
        var powerDesc: Float? = null
        var powerValueRange: String? = null
        var connectors: List<Int>? = null
        var timeZone: ApiTimeZone? = null
        var chargeDetails: ChargeDetailsDTO? = null
        var checkins: List<CheckInResponse>? = null
        var batteryCapacity: Float? = null
        var locationImageUrl: String? = null
        var paymentType: PaymentType? = null
        var endPayTime: Long? = null
        var paymentUrl: PaymentUrlModel? = null
        var currencyString: String? = null
        var plugAndCharge: Boolean? = null
        var possibleAdditionalPayment: Boolean? = null
        reader.run {
            beginObject()
            while (hasNext()) {
                // selectName returns the key's index in options, or -1 for any name not listed
                // there.
                when (selectName(options)) {
                    // For a required field, a JSON null is rejected here with unexpectedNull,
                    // naming the key and the reader's path. A missing key is caught only after the
                    // loop, by missingProperty. For example, {"id": null} fails here, while {}
                    // fails when the result is built.
                    0 -> id = longAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull(
                                "id", "id", this)

                    1 -> locationId = longAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull(
                                "locationId", "locationId", this)

                    2 -> reservationStart = longAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull(
                                "reservationStart", "reservationStart", this)

                    3 -> reservationEnd = longAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull(
                                "reservationEnd", "reservationEnd", this)

                    4 -> reservationStatus = reservationStatusAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull(
                                "reservationStatus", "reservationStatus", this)

                    // The optional fields from here on take whatever the adapter returns, null
                    // included.
                    5 -> {
                        estimateCost = floatAdapter.fromJson(this)
                    }

                    6 -> {
                        locationName = stringAdapter.fromJson(this)
                    }

                    7 -> {
                        locationAddress = stringAdapter.fromJson(this)
                    }

                    8 -> locationLatitude = doubleAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull(
                                "locationLatitude", "locationLatitude", this)

                    9 -> locationLongitude = doubleAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull(
                                "locationLongitude", "locationLongitude", this)

                    10 -> chargerId = longAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull(
                                "chargerId", "chargerId", this)

                    11 -> chargerImageUrl = stringAdapter.fromJson(this)

                    12 -> bookingComLink = stringAdapter.fromJson(this)

                    13 -> orderNumber = integerAdapter.fromJson(this)

                    14 -> orderNumberId = stringAdapter.fromJson(this)

                    15 -> chargerOperatorName = stringAdapter.fromJson(this)

                    16 -> downtimeCostPerMin = integerAdapter.fromJson(this)

                    17 -> reservationType = reservationTypeAdapter.fromJson(this)

                    18 -> isDiamondClub = booleanAdapter.fromJson(this)

                    19 -> isSteve = booleanAdapter.fromJson(this)

                    20 -> vip = booleanAdapter.fromJson(this)

                    21 -> powerId = longObjectAdapter.fromJson(this)

                    22 -> powerDesc = floatAdapter.fromJson(this)

                    23 -> powerValueRange = stringAdapter.fromJson(this)

                    24 -> connectors = integerListAdapter.fromJson(this)

                    25 -> timeZone = timeZoneAdapter.fromJson(this)

                    // checkins is required even though its local is nullable, so a null here
                    // throws just like the required fields at the top.
                    26 -> checkins = checkInsAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("checkins"
                            , "checkins", this)

                    27 -> chargeDetails = chargeDetailsAdapter.fromJson(this)

                    28 -> batteryCapacity= floatAdapter.fromJson(this)

                    29 -> locationImageUrl= stringAdapter.fromJson(this)

                    30 -> paymentType= paymentTypeAdapter.fromJson(this)

                    31 -> endPayTime = longObjectAdapter.fromJson(this)

                    32 -> paymentUrl = paymentUrlAdapter.fromJson(this)

                    33 -> currencyString = stringAdapter.fromJson(this)

                    // plugAndCharge is the last required key; possibleAdditionalPayment after it
                    // is optional.
                    34 -> plugAndCharge = plugAndChargeAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("plugAndCharge"
                            , "plugAndCharge", this)

                    35 -> possibleAdditionalPayment = booleanAdapter.fromJson(this)

                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        // skipName and skipValue consume the unknown key and its whole value,
                        // nested objects or arrays included, so the next hasNext and selectName
                        // start at the following key.
                        skipValue()
                    }
                }
            }
            // Consumes the closing brace so that an enclosing reader, such as a list adapter,
            // continues at the next token.
            endObject()
            // Ten properties are required: id, locationId, reservationStart, reservationEnd,
            // reservationStatus, locationLatitude, locationLongitude, chargerId, checkins and
            // plugAndCharge. Any of them still null here throws missingProperty with the reader's
            // path. The remaining 26 pass through, possibly null.
            return CurrentReservation(
                id = id ?: throw Util.missingProperty("id", "id", this),
                locationId = locationId ?: throw Util.missingProperty(
                    "locationId", "locationId", this), reservationStart
                = reservationStart ?: throw Util.missingProperty(
                    "reservationStart", "reservationStart", this),
                reservationEnd = reservationEnd ?: throw Util.missingProperty(
                    "reservationEnd", "reservationEnd", this), reservationStatus
                = reservationStatus ?: throw Util.missingProperty(
                    "reservationStatus", "reservationStatus", this),estimateCost
                = estimateCost , locationName = locationName,locationAddress
                = locationAddress , locationLatitude
                = locationLatitude ?: throw Util.missingProperty(
                    "locationLatitude", "locationLatitude", this),
                locationLongitude = locationLongitude ?: throw Util.missingProperty(
                    "locationLongitude", "locationLongitude", this), chargerId
                = chargerId ?: throw Util.missingProperty(
                    "chargerId", "chargerId", this), chargerImageUrl = chargerImageUrl,
                bookingComLink = bookingComLink, orderNumber = orderNumber,
                orderNumberId = orderNumberId, chargerOperatorName = chargerOperatorName,
                downtimeCostPerMin = downtimeCostPerMin, reservationType = reservationType,
                isDiamondClub = isDiamondClub, isSteve = isSteve, vip = vip, powerId = powerId,
                powerDesc = powerDesc, powerValueRange = powerValueRange, connectors = connectors,
                timeZone = timeZone,checkins = checkins?:throw Util.missingProperty("checkins"
                    , "checkins", this), chargeDetailsDTO = chargeDetails,
                batteryCapacity = batteryCapacity, locationImageUrl = locationImageUrl, paymentType = paymentType,
                endPayTime = endPayTime, paymentUrl = paymentUrl, currencyString = currencyString,
                plugAndCharge = plugAndCharge
                    ?:throw Util.missingProperty("plugAndCharge", "plugAndCharge", this),
                possibleAdditionalPayment = possibleAdditionalPayment,
            )
        }
    }

    /**
     * Rejects a null value outright instead of writing JSON null, so callers that need nullable
     * output must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: CurrentReservation?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            // Writes all 36 keys in the same order as options, each name followed by exactly one
            // value from the matching adapter. A key added here also needs an entry in options and
            // a branch in fromJson to round-trip.
            beginObject()
            name("id")
            longAdapter.toJson(this, value.id)
            name("locationId")
            longAdapter.toJson(this, value.locationId)
            name("reservationStart")
            longAdapter.toJson(this, value.reservationStart)
            name("reservationEnd")
            longAdapter.toJson(this, value.reservationEnd)
            name("reservationStatus")
            reservationStatusAdapter.toJson(this, value.reservationStatus)
            name("estimateCost")
            floatAdapter.toJson(this, value.estimateCost)
            name("locationName")
            stringAdapter.toJson(this, value.locationName)
            name("locationAddress")
            stringAdapter.toJson(this, value.locationAddress)
            name("locationLatitude")
            doubleAdapter.toJson(this, value.locationLatitude)
            name("locationLongitude")
            doubleAdapter.toJson(this, value.locationLongitude)
            name("chargerId")
            longAdapter.toJson(this, value.chargerId)
            name("chargerImageUrl")
            stringAdapter.toJson(this, value.chargerImageUrl)
            name("bookingComLink")
            stringAdapter.toJson(this, value.bookingComLink)
            name("orderNumber")
            integerAdapter.toJson(this, value.orderNumber)
            name("orderNumberId")
            stringAdapter.toJson(this, value.orderNumberId)
            name("chargerOperatorName")
            stringAdapter.toJson(this, value.chargerOperatorName)
            name("downtimeCostPerMin")
            integerAdapter.toJson(this, value.downtimeCostPerMin)
            name("reservationType")
            reservationTypeAdapter.toJson(this, value.reservationType)
            name("isDiamondClub")
            booleanAdapter.toJson(this, value.isDiamondClub)
            name("isSteve")
            booleanAdapter.toJson(this, value.isSteve)
            name("vip")
            booleanAdapter.toJson(this, value.vip)
            name("powerId")
            longObjectAdapter.toJson(this, value.powerId)
            name("powerDesc")
            floatAdapter.toJson(this, value.powerDesc)
            name("powerValueRange")
            stringAdapter.toJson(this, value.powerValueRange)
            name("connectors")
            integerListAdapter.toJson(this, value.connectors)
            name("timeZone")
            timeZoneAdapter.toJson(this, value.timeZone)
            name("checkins")
            checkInsAdapter.toJson(this, value.checkins)
            name("chargeDetailsDTO")
            chargeDetailsAdapter.toJson(this, value.chargeDetailsDTO)
            name("batteryCapacity")
            floatAdapter.toJson(this, value.batteryCapacity)
            name("locationImageUrl")
            stringAdapter.toJson(this, value.locationImageUrl)
            name("paymentType")
            paymentTypeAdapter.toJson(this, value.paymentType)
            name("endPayTime")
            longObjectAdapter.toJson(this, value.endPayTime)
            name("paymentUrl")
            paymentUrlAdapter.toJson(this, value.paymentUrl)
            name("currencyString")
            stringAdapter.toJson(this, value.currencyString)
            name("plugAndCharge")
            plugAndChargeAdapter.toJson(this, value.plugAndCharge)
            name("possibleAdditionalPayment")
            booleanAdapter.toJson(this, value.possibleAdditionalPayment)
            endObject()
        }
    }

    /**
     * Returns a fixed label. The capacity 40 equals the label's length: 21 characters for
     * "GeneratedJsonAdapter(", 18 for "CurrentReservation" and 1 for ")".
     */
    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("CurrentReservation").append(')')
        }
    }
}
