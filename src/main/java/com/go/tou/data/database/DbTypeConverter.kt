/*
 * Converts entity, list and date types to JSON text with Gson and back again, in matching pairs.
 * Every writer maps null to an empty string, and every reader maps a blank string back to null, so
 * a missing value survives a round trip. Readers pass a TypeToken so Gson sees the full, possibly
 * generic, target type. Each call builds a new Gson instance.
 */
package com.go.tou.data.database

import com.go.tou.data.local.dao.entities.CarBrand
import com.go.tou.data.local.dao.entities.CarModel
import com.go.tou.domain.entities.ApiTimeZone
import com.go.tou.domain.entities.UserWallet
import com.go.tou.domain.entities.fasttrack.PaymentUrlModel
import com.go.tou.domain.entities.monitoring.MonitoringConnectorAvailabilityResponseBody
import com.go.tou.domain.entities.monitoring.MonitoringLocationResponseBody
import com.go.tou.domain.entities.reservations.ChargeDetailsDTO
import com.go.tou.domain.entities.reservations.CheckInResponse
import com.go.tou.domain.entities.reservations.DowntimeMinMaxTariff
import com.go.tou.domain.entities.reservations.Reservation
import com.go.tou.presentation.toolbox.utils.ReservationStatus
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.threeten.bp.LocalDate

class DbTypeConverter {
    /**
     * A null model is written as "" rather than null; toPaymentUrlModel turns that "" back into
     * null.
     */
    fun paymentUrlToString(paymentUrlModel: PaymentUrlModel?): String {
        return if (paymentUrlModel != null) {
            Gson().toJson(paymentUrlModel)
        } else {
            ""
        }
    }

    /**
     * Blank input, including whitespace only such as "  ", gives null. Malformed JSON makes Gson
     * throw, and if Gson parses the text to null, for example the literal null, the !! throws
     * NullPointerException.
     */
    fun toPaymentUrlModel(paymentUrlModel: String): PaymentUrlModel? {
        return if (paymentUrlModel.isNotBlank()) {
            Gson().fromJson<PaymentUrlModel>(paymentUrlModel, object : TypeToken<PaymentUrlModel>() {}.type)!!
        } else {
            null
        }
    }

    /**
     * Serialises the status with Gson's default handling of the type; toReservationStatus reads
     * this text back.
     */
    fun reservationStatusToString(status: ReservationStatus?): String {
        return if (status != null) {
            Gson().toJson(status)
        } else {
            ""
        }
    }

    fun toReservationStatus(reservationStatus: String): ReservationStatus? {
        return if (reservationStatus.isNotBlank()) {
            Gson().fromJson<ReservationStatus>(reservationStatus, object : TypeToken<ReservationStatus>() {}.type)!!
        } else {
            null
        }
    }

    fun reservationTypeToString(reservationType: Reservation.ReservationType?): String {
        return if (reservationType != null) {
            Gson().toJson(reservationType)
        } else {
            ""
        }
    }

    /**
     * Same blank-to-null and !! behaviour as the other readers, for the nested ReservationType.
     */
    fun toReservationType(reservationType: String): Reservation.ReservationType? {
        return if (reservationType.isNotBlank()) {
            Gson().fromJson<Reservation.ReservationType>(reservationType, object : TypeToken<Reservation.ReservationType>() {}.type)!!
        } else {
            null
        }
    }

    fun userWalletToString(wallet: UserWallet?): String {
        return if (wallet != null) {
            Gson().toJson(wallet)
        } else {
            ""
        }
    }

    /**
     * Blank text gives null, so a wallet stored as "" reads back as absent.
     */
    fun toUserWallet(wlt: String): UserWallet? {
        return if (wlt.isNotBlank()) {
            Gson().fromJson<UserWallet>(wlt, object : TypeToken<UserWallet>() {}.type)!!
        } else {
            null
        }
    }

    //region Reservations
    //region Lists
    fun listToStringAlt(list: List<*>?): String {
        // Accepts a list of any element type, so its output can be read by stringToIntList or
        // stringToLongList. An empty list is written as "[]", not "", so it reads back as an empty
        // list rather than null.
        return if (list != null) {
            Gson().toJson(list)
        } else {
            ""
        }
    }
    fun stringToIntList(list: String): List<Int>? {
        return if (list.isNotBlank()) {
            // The TypeToken makes Gson build Int elements: "[1,2]" gives [1, 2], while "" gives
            // null.
            Gson().fromJson<List<Int>>(list, object : TypeToken<List<Int>>() {}.type)!!
        } else {
            null
        }
    }
    /**
     * Produces the same text as listToStringAlt for the same list.
     */
    fun intListToString(list: List<*>?): String {
        return if (list != null) {
            Gson().toJson(list)
        } else {
            ""
        }
    }
    fun stringToLongList(list: String): List<Long>? {
        return if (list.isNotBlank()) {
            // Elements are read as Long, so "[3000000000]" parses, though that value does not fit
            // in an Int.
            Gson().fromJson<List<Long>>(list, object : TypeToken<List<Long>>() {}.type)!!
        } else {
            null
        }
    }
    //endregion
    fun stringToApiTimeZone(apiTimeZone: String): ApiTimeZone? {
        // The zone is stored as a whole JSON object, not as a plain identifier string.
        return if (apiTimeZone.isNotBlank()) {
            Gson().fromJson<ApiTimeZone>(apiTimeZone, object : TypeToken<ApiTimeZone>() {}.type)!!
        } else {
            null
        }
    }

    fun apiTimeZoneToString(apiTimeZone: ApiTimeZone?): String {
        return if (apiTimeZone != null) {
            Gson().toJson(apiTimeZone)
        } else {
            ""
        }
    }

    /**
     * Decodes the CarModel JSON written by carModelToString; blank text gives null.
     */
    fun stringToCarModel(carModel: String): CarModel? {
        return if (carModel.isNotBlank()) {
            Gson().fromJson<CarModel>(carModel, object : TypeToken<CarModel>() {}.type)!!
        } else {
            null
        }
    }

    fun carModelToString(carModel: CarModel?): String {
        return if (carModel != null) {
            Gson().toJson(carModel)
        } else {
            ""
        }
    }
    /**
     * Reads back the JSON written by chargeDetailsToString; the !! throws if the text parses to
     * null.
     */
    fun stringToChargeDetails(chargeDetailsDTO: String): ChargeDetailsDTO? {
        return if (chargeDetailsDTO.isNotBlank()) {
            Gson().fromJson<ChargeDetailsDTO>(chargeDetailsDTO, object : TypeToken<ChargeDetailsDTO>() {}.type)!!
        } else {
            null
        }
    }

    fun chargeDetailsToString(chargeDetailsDTO: ChargeDetailsDTO?): String {
        return if (chargeDetailsDTO != null) {
            Gson().toJson(chargeDetailsDTO)
        } else {
            ""
        }
    }
    fun stringToCheckInResponses(checkInResponse: String): List<CheckInResponse>? {
        return if (checkInResponse.isNotBlank()) {
            // Reads a whole JSON array: "[]" gives an empty list and "" gives null.
            Gson().fromJson<List<CheckInResponse>>(checkInResponse, object : TypeToken<List<CheckInResponse>>() {}.type)!!
        } else {
            null
        }
    }

    fun checkInResponsesToString(checkInResponse: List<CheckInResponse>?): String {
        return if (checkInResponse != null) {
            Gson().toJson(checkInResponse)
        } else {
            ""
        }
    }
    /**
     * The parameter holds CarBrand JSON as written by carBrandToString.
     */
    fun stringToCarBrand(carModel: String): CarBrand? {
        return if (carModel.isNotBlank()) {
            Gson().fromJson<CarBrand>(carModel, object : TypeToken<CarBrand>() {}.type)!!
        } else {
            null
        }
    }

    fun carBrandToString(carBrand: CarBrand?): String {
        return if (carBrand != null) {
            Gson().toJson(carBrand)
        } else {
            ""
        }
    }
    fun stringToDowntimeTariff(downtimeMinMaxTariff: String): DowntimeMinMaxTariff? {
        return if (downtimeMinMaxTariff.isNotBlank()) {
            // Same blank-to-null rule; any other text must be valid JSON for DowntimeMinMaxTariff
            // or Gson throws.
            Gson().fromJson<DowntimeMinMaxTariff>(downtimeMinMaxTariff, object : TypeToken<DowntimeMinMaxTariff>() {}.type)!!
        } else {
            null
        }
    }

    fun downtimeTariffToString(downtimeMinMaxTariff: DowntimeMinMaxTariff?): String {
        return if (downtimeMinMaxTariff != null) {
            Gson().toJson(downtimeMinMaxTariff)
        } else {
            ""
        }
    }

    /**
     * This class registers no date adapter, so the LocalDate is read back from whatever JSON
     * Gson's default handling wrote in localDateToString.
     */
    fun stringToLocalDate(localDate: String): LocalDate? {
        return if (localDate.isNotBlank()) {
            Gson().fromJson<LocalDate>(localDate, object : TypeToken<LocalDate>() {}.type)!!
        } else {
            null
        }
    }

    fun localDateToString(localDate: LocalDate?): String {
        return if (localDate != null) {
            Gson().toJson(localDate)
        } else {
            ""
        }
    }
    fun stringToMonitoringConnectorAvailability(
        monitoringConnectorAvailabilityResponseBody: String
    ):
            List<MonitoringConnectorAvailabilityResponseBody>? {
        // An empty array "[]" yields an empty list, which stays distinct from the null returned
        // for blank text.
        return if (monitoringConnectorAvailabilityResponseBody.isNotBlank()) {
            Gson().fromJson<List<MonitoringConnectorAvailabilityResponseBody>>(
                monitoringConnectorAvailabilityResponseBody,
                object : TypeToken<List<MonitoringConnectorAvailabilityResponseBody>>() {}.type
            )!!
        } else {
            null
        }
    }

    fun monitoringConnectorAvailabilityToString(
        monitoringConnectorAvailabilityResponseBody: List<MonitoringConnectorAvailabilityResponseBody>?
    ): String {
        // A null list becomes "" and an empty list becomes "[]", keeping "no data" and "no
        // entries" apart when read back.
        return if (monitoringConnectorAvailabilityResponseBody != null) {
            Gson().toJson(monitoringConnectorAvailabilityResponseBody)
        } else {
            ""
        }
    }
    fun stringToMonitoringLocation(monitoringLocationResponseBody: String): MonitoringLocationResponseBody? {
        return if (monitoringLocationResponseBody.isNotBlank()) {
            // Decodes one location object; malformed text makes Gson throw rather than return
            // null.
            Gson().fromJson<MonitoringLocationResponseBody>(monitoringLocationResponseBody, object : TypeToken<MonitoringLocationResponseBody>() {}.type)!!
        } else {
            null
        }
    }

    fun monitoringLocationToString(monitoringLocationResponseBody: MonitoringLocationResponseBody?): String {
        // Writes one location object; a null body is stored as "".
        return if (monitoringLocationResponseBody != null) {
            Gson().toJson(monitoringLocationResponseBody)
        } else {
            ""
        }
    }
    //endregion
}
