/*
 * Defines reservation states, each tied to a fixed integer id exposed through IdentifiedEnum.
 */
package com.go.tou.presentation.toolbox.utils

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import enums.IdentifiedEnum

/**
 * generateAdapter = false tells Moshi not to generate an adapter for this enum.
 */
@JsonClass(generateAdapter = false)
enum class ReservationStatus(@Json(name = "id") override val id: Int) : IdentifiedEnum {
    STATUS_ERROR(0),
    STATUS_WAITING(1),
    STATUS_USER_ARRIVED(2),
    STATUS_ACCEPT(3),
    STATUS_WAIT_CHARGING(4),
    STATUS_CHARGING(5),
    STATUS_REJECT(6),
    STATUS_CLICK_STOP(7),
    STATUS_STOPPED_BEFORE_END(8),
    STATUS_UNEXPECTED_PAUSED(9),
    STATUS_DELETE_BEFORE_START(10),
    STATUS_USER_NOT_ARRIVED(11),
    STATUS_ARRIVED_USER_LEFT(12),
    STATUS_END_OF_RESERVATION(13),
    STATUS_START_NOT_ARRIVED_DELETE(14),
    STATUS_PAUSE_USER_WAIT(15),
    STATUS_CHARGER_CONNECT_ERROR(16),
    STATUS_PAYMENT_SUCCESS(17),
    STATUS_PAYMENT_FAILED(18),
    STATUS_NOT_CONFIRMED(19),
    STATUS_ENGINEERING_WORKS(20),
    STATUS_WAIT_OFF_CHARGING(21),
    STATUS_WAITING_FOR_PAYMENT(22),
    /**
     * Ids run consecutively from 0 to 22, then jump to 901 here, so an id cannot be treated as the
     * constant's ordinal or as an array index.
     */
    STATUS_VIRTUAL_STOP(901),
}
