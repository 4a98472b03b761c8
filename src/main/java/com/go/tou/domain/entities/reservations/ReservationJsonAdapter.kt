/*
 * Reads and writes a Reservation as a flat JSON object of 36 keys. The constructor fetches one
 * delegate adapter per value type from Moshi, and several fields of the same type share one of
 * them. fromJson streams the object once, stores each recognised key in a nullable local and
 * builds the Reservation only after endObject. It enforces ten required properties and passes the
 * rest through as nullable. toJson writes every key back in the order that options declares.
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

class ReservationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Reservation>() {
    /**
     * Each name's position, from 0 for id to 35 for plugAndCharge, is the index that selectName
     * returns and fromJson matches. Inserting or moving a name means renumbering every later when
     * branch to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "locationId",
            "reservationStart",
            "reservationEnd",
            "reservationStatus",
            "estimateCost",
            "locationName",
            "locationAddress",
            "locationLatitude",
            "locationLongitude",
            "chargerId",
            "chargerImageUrl",
            "bookingComLink",
            "orderNumber",
            "orderNumberId",
            "chargerOperatorName",
            "downtimeCostPerMin",
            "reservationType",
            "isDiamondClub",
            "isSteve",
            "vip",
            "powerId",
            "powerDesc",
            "powerValueRange",
            "connectors",
            "timeZone",
            "checkins",
            "chargeDetailsDTO",
            "batteryCapacity",
            "locationImageUrl",
            "paymentUrl",
            "endPayTime",
            "paymentType",
            "currencyString",
            "downtimeMinMaxTariff",
            "plugAndCharge",
        )

    /**
     * Uses the primitive Long type and serves the four required Long fields: id, locationId,
     * reservationStart and reservationEnd, plus chargerId. A null result is turned into an
     * unexpectedNull error in fromJson.
     */
    private val idAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.java,
            emptySet(),
            "id",
        )

    /**
     * Required in fromJson: both a null value and a missing key are rejected.
     */
    private val reservationStatusAdapter: JsonAdapter<ReservationStatus> =
        moshi.adapter(
            ReservationStatus::class.java,
            emptySet(),
            "reservationStatus",
        )

    /**
     * Uses the boxed Float type and is shared by estimateCost, powerDesc and batteryCapacity, all
     * three of which keep a JSON null as null.
     */
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(
            Float::class.javaObjectType,
            emptySet(),
            "estimateCost",
        )

    /**
     * One String adapter serves every text field, including chargerImageUrl, orderNumberId,
     * currencyString and the location strings. None of those fields is required, so each may end
     * up null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "locationName",
        )

    /**
     * Shared by locationLatitude and locationLongitude, which are both required, so a null result
     * from this adapter becomes an error.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.java,
            emptySet(),
            "locationLatitude",
        )

    /**
     * Uses the boxed Int type and is shared by orderNumber and downtimeCostPerMin, both of which
     * are optional.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "orderNumber",
        )

    private val reservationTypeAdapter: JsonAdapter<Reservation.ReservationType> =
        moshi.adapter(
            Reservation.ReservationType::class.java,
            emptySet(),
            "reservationType",
        )

    /**
     * Uses the boxed Boolean type and serves isDiamondClub, isSteve and vip, each of which stays
     * null when absent. plugAndCharge has its own non-null adapter below.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isDiamondClub",
        )

    /**
     * Unlike idAdapter, this uses the boxed Long type. It serves powerId and endPayTime, whose
     * null values are stored without an error.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "powerId",
        )

    /**
     * Builds the element type as List of Integer through Types.newParameterizedType, so the
     * delegate reads a JSON array of whole numbers. The whole list may be null.
     */
    private val connectorsAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Integer::class.java,
            ),
            emptySet(),
            "connectors",
        )

    private val timeZoneAdapter: JsonAdapter<ApiTimeZone?> =
        moshi.adapter(
            ApiTimeZone::class.java,
            emptySet(),
            "timeZone",
        )

    /**
     * Reads an array of CheckInResponse. The field is required, but an empty array [] is accepted
     * and produces an empty list.
     */
    private val checkinsAdapter: JsonAdapter<List<CheckInResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CheckInResponse::class.java,
            ),
            emptySet(),
            "checkins",
        )

    private val chargeDetailsAdapter: JsonAdapter<ChargeDetailsDTO?> =
        moshi.adapter(
            ChargeDetailsDTO::class.java,
            emptySet(),
            "chargeDetailsDTO",
        )

    private val paymentUrlAdapter: JsonAdapter<PaymentUrlModel?> =
        moshi.adapter(
            PaymentUrlModel::class.java,
            emptySet(),
            "paymentUrl",
        )

    private val paymentTypeAdapter: JsonAdapter<PaymentType?> =
        moshi.adapter(
            PaymentType::class.java,
            emptySet(),
            "paymentType",
        )

    private val downtimeTariffAdapter: JsonAdapter<DowntimeMinMaxTariff?> =
        moshi.adapter(
            DowntimeMinMaxTariff::class.java,
            emptySet(),
            "downtimeMinMaxTariff",
        )

    /**
     * Kept separate from booleanAdapter because plugAndCharge is required and its value is
     * rejected when null.
     */
    private val plugAndChargeAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "plugAndCharge",
        )

    override fun toString(): String = "GeneratedJsonAdapter(Reservation)"

    /**
     * Every key has its own nullable local, so "absent" and "present" can be told apart until
     * construction. Required fields reject an explicit null while the loop runs and reject absence
     * afterwards. Optional fields treat a JSON null and a missing key alike, both leaving null.
     */
    override fun fromJson(reader: JsonReader): Reservation {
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
        var reservationType: Reservation.ReservationType? = null
        var isDiamondClub: Boolean? = null
        var isSteve: Boolean? = null
        var vip: Boolean? = null
        var powerId: Long? = null
        var powerDesc: Float? = null
        var powerValueRange: String? = null
        var connectors: List<Int>? = null
        var timeZone: ApiTimeZone? = null
        var checkins: List<CheckInResponse>? = null
        var chargeDetailsDTO: ChargeDetailsDTO? = null
        var batteryCapacity: Float? = null
        var locationImageUrl: String? = null
        var paymentUrl: PaymentUrlModel? = null
        var endPayTime: Long? = null
        var paymentType: PaymentType? = null
        var currencyString: String? = null
        var downtimeMinMaxTariff: DowntimeMinMaxTariff? = null
        var plugAndCharge: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A name not in options gives -1 and is skipped together with its value. A repeated
            // name overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(this.options)) {
                // An explicit "id": null fails here with unexpectedNull, before any later keys are
                // read.
                0 ->
                    id =
                        this.idAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)

                1 ->
                    locationId =
                        this.idAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("locationId", "locationId", reader)

                2 ->
                    reservationStart =
                        this.idAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("reservationStart", "reservationStart", reader)

                3 ->
                    reservationEnd =
                        this.idAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("reservationEnd", "reservationEnd", reader)

                4 ->
                    reservationStatus =
                        this.reservationStatusAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("reservationStatus", "reservationStatus", reader)

                // Optional: whatever the delegate returns, null included, is stored as is.
                5 ->
                    estimateCost = this.floatAdapter.fromJson(reader)
                6 ->
                    locationName = this.stringAdapter.fromJson(reader)
                7 ->
                    locationAddress = this.stringAdapter.fromJson(reader)
                8 ->
                    locationLatitude =
                        this.doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("locationLatitude", "locationLatitude", reader)

                9 ->
                    locationLongitude =
                        this.doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "locationLongitude",
                                "locationLongitude",
                                reader,
                            )

                // chargerId is read with the same adapter as id, so it gets the same handling of
                // nulls.
                10 ->
                    chargerId =
                        this.idAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "chargerId",
                                "chargerId",
                                reader,
                            )

                11 ->
                    chargerImageUrl = this.stringAdapter.fromJson(reader)
                12 ->
                    bookingComLink = this.stringAdapter.fromJson(reader)
                13 ->
                    orderNumber = this.integerAdapter.fromJson(reader)
                14 ->
                    orderNumberId = this.stringAdapter.fromJson(reader)
                15 ->
                    chargerOperatorName = this.stringAdapter.fromJson(reader)
                // Read as a whole number through the shared Int adapter, alongside orderNumber.
                16 ->
                    downtimeCostPerMin = this.integerAdapter.fromJson(reader)
                17 ->
                    reservationType = this.reservationTypeAdapter.fromJson(reader)
                18 ->
                    isDiamondClub = this.booleanAdapter.fromJson(reader)
                19 ->
                    isSteve = this.booleanAdapter.fromJson(reader)
                20 ->
                    vip = this.booleanAdapter.fromJson(reader)
                21 ->
                    powerId = this.nullableLongAdapter.fromJson(reader)
                22 ->
                    powerDesc = this.floatAdapter.fromJson(reader)
                23 ->
                    powerValueRange = this.stringAdapter.fromJson(reader)
                24 ->
                    connectors = this.connectorsAdapter.fromJson(reader)
                25 ->
                    timeZone = this.timeZoneAdapter.fromJson(reader)
                // Only a null list is rejected here; the individual elements are left to the
                // CheckInResponse adapter.
                26 ->
                    checkins =
                        this.checkinsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("checkins", "checkins", reader)

                27 ->
                    chargeDetailsDTO = this.chargeDetailsAdapter.fromJson(reader)
                28 ->
                    batteryCapacity = this.floatAdapter.fromJson(reader)
                29 ->
                    locationImageUrl = this.stringAdapter.fromJson(reader)
                30 ->
                    paymentUrl = this.paymentUrlAdapter.fromJson(reader)
                31 ->
                    endPayTime = this.nullableLongAdapter.fromJson(reader)
                32 ->
                    paymentType = this.paymentTypeAdapter.fromJson(reader)
                33 ->
                    currencyString = this.stringAdapter.fromJson(reader)
                34 ->
                    downtimeMinMaxTariff = this.downtimeTariffAdapter.fromJson(reader)
                // No default is applied: a JSON object without plugAndCharge fails instead of
                // falling back to false.
                35 ->
                    plugAndCharge =
                        this.plugAndChargeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("plugAndCharge", "plugAndCharge", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments are evaluated in the order written, so the first missing required
        // property in this list is the one reported. For example, {"id":1} passes the id check and
        // then throws missingProperty for locationId. The required properties are id, locationId,
        // reservationStart, reservationEnd, reservationStatus, locationLatitude,
        // locationLongitude, chargerId, checkins and plugAndCharge.
        return Reservation(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            locationId =
                locationId ?: throw Util.missingProperty(
                    "locationId",
                    "locationId",
                    reader,
                ),
            reservationStart = reservationStart ?: throw Util.missingProperty("reservationStart", "reservationStart", reader),
            reservationEnd = reservationEnd ?: throw Util.missingProperty("reservationEnd", "reservationEnd", reader),
            reservationStatus =
                reservationStatus ?: throw Util.missingProperty(
                    "reservationStatus",
                    "reservationStatus",
                    reader,
                ),
            estimateCost = estimateCost,
            locationName = locationName,
            locationAddress = locationAddress,
            locationLatitude =
                locationLatitude ?: throw Util.missingProperty(
                    "locationLatitude",
                    "locationLatitude",
                    reader,
                ),
            locationLongitude =
                locationLongitude ?: throw Util.missingProperty(
                    "locationLongitude",
                    "locationLongitude",
                    reader,
                ),
            chargerId =
                chargerId ?: throw Util.missingProperty(
                    "chargerId",
                    "chargerId",
                    reader,
                ),
            chargerImageUrl = chargerImageUrl,
            bookingComLink = bookingComLink,
            orderNumber = orderNumber,
            orderNumberId = orderNumberId,
            chargerOperatorName = chargerOperatorName,
            downtimeCostPerMin = downtimeCostPerMin,
            reservationType = reservationType,
            isDiamondClub = isDiamondClub,
            isSteve = isSteve,
            vip = vip,
            powerId = powerId,
            powerDesc = powerDesc,
            powerValueRange = powerValueRange,
            connectors = connectors,
            timeZone = timeZone,
            checkins = checkins ?: throw Util.missingProperty("checkins", "checkins", reader),
            chargeDetailsDTO = chargeDetailsDTO,
            batteryCapacity = batteryCapacity,
            locationImageUrl = locationImageUrl,
            paymentUrl = paymentUrl,
            endPayTime = endPayTime,
            paymentType = paymentType,
            currencyString = currencyString,
            downtimeMinMaxTariff = downtimeMinMaxTariff,
            plugAndCharge = plugAndCharge ?: throw Util.missingProperty("plugAndCharge", "plugAndCharge", reader),
        )
    }

    /**
     * Writes all 36 keys, optional ones included. Optional null values are handed to their
     * delegate adapters, and the writer's own settings decide how a null appears in the output.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: Reservation?,
    ) {
        // This method writes only non-null values; an adapter wrapped with nullSafe() deals with
        // null before this code runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key order matches options, so a Reservation written here and read back by fromJson
        // follows the same index order.
        writer.beginObject()
        writer.name("id")
        // The same idAdapter writes the four Long identifiers and timestamps, just as it reads
        // them.
        this.idAdapter.toJson(writer, value_.id)
        writer.name("locationId")
        this.idAdapter.toJson(writer, value_.locationId)
        writer.name("reservationStart")
        this.idAdapter.toJson(writer, value_.reservationStart)
        writer.name("reservationEnd")
        this.idAdapter.toJson(writer, value_.reservationEnd)
        writer.name("reservationStatus")
        this.reservationStatusAdapter.toJson(writer, value_.reservationStatus)
        writer.name("estimateCost")
        this.floatAdapter.toJson(writer, value_.estimateCost)
        writer.name("locationName")
        this.stringAdapter.toJson(writer, value_.locationName)
        writer.name("locationAddress")
        this.stringAdapter.toJson(writer, value_.locationAddress)
        writer.name("locationLatitude")
        this.doubleAdapter.toJson(writer, value_.locationLatitude)
        writer.name("locationLongitude")
        this.doubleAdapter.toJson(writer, value_.locationLongitude)
        writer.name("chargerId")
        this.idAdapter.toJson(writer, value_.chargerId)
        writer.name("chargerImageUrl")
        this.stringAdapter.toJson(writer, value_.chargerImageUrl)
        writer.name("bookingComLink")
        this.stringAdapter.toJson(writer, value_.bookingComLink)
        writer.name("orderNumber")
        this.integerAdapter.toJson(writer, value_.orderNumber)
        writer.name("orderNumberId")
        this.stringAdapter.toJson(writer, value_.orderNumberId)
        writer.name("chargerOperatorName")
        this.stringAdapter.toJson(writer, value_.chargerOperatorName)
        writer.name("downtimeCostPerMin")
        this.integerAdapter.toJson(writer, value_.downtimeCostPerMin)
        writer.name("reservationType")
        this.reservationTypeAdapter.toJson(writer, value_.reservationType)
        writer.name("isDiamondClub")
        this.booleanAdapter.toJson(writer, value_.isDiamondClub)
        writer.name("isSteve")
        this.booleanAdapter.toJson(writer, value_.isSteve)
        writer.name("vip")
        this.booleanAdapter.toJson(writer, value_.vip)
        writer.name("powerId")
        this.nullableLongAdapter.toJson(writer, value_.powerId)
        writer.name("powerDesc")
        this.floatAdapter.toJson(writer, value_.powerDesc)
        writer.name("powerValueRange")
        this.stringAdapter.toJson(writer, value_.powerValueRange)
        writer.name("connectors")
        this.connectorsAdapter.toJson(writer, value_.connectors)
        writer.name("timeZone")
        this.timeZoneAdapter.toJson(writer, value_.timeZone)
        writer.name("checkins")
        this.checkinsAdapter.toJson(writer, value_.checkins)
        writer.name("chargeDetailsDTO")
        this.chargeDetailsAdapter.toJson(writer, value_.chargeDetailsDTO)
        writer.name("batteryCapacity")
        this.floatAdapter.toJson(writer, value_.batteryCapacity)
        writer.name("locationImageUrl")
        this.stringAdapter.toJson(writer, value_.locationImageUrl)
        writer.name("paymentUrl")
        this.paymentUrlAdapter.toJson(writer, value_.paymentUrl)
        writer.name("endPayTime")
        this.nullableLongAdapter.toJson(writer, value_.endPayTime)
        writer.name("paymentType")
        this.paymentTypeAdapter.toJson(writer, value_.paymentType)
        writer.name("currencyString")
        this.stringAdapter.toJson(writer, value_.currencyString)
        writer.name("downtimeMinMaxTariff")
        this.downtimeTariffAdapter.toJson(writer, value_.downtimeMinMaxTariff)
        writer.name("plugAndCharge")
        // plugAndCharge is written last, matching its final position (35) in options.
        this.plugAndChargeAdapter.toJson(writer, value_.plugAndCharge)
        writer.endObject()
    }
}
