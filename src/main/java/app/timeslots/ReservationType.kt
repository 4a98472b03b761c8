package app.timeslots

/**
 * What occupies a time slot of a charger's timetable.
 */
enum class ReservationType {
    EMPTY_SLOT,
    EMPTY_SLOT_PARTIAL,
    NOT_WORKING_HOURS,
    BUFFER_TIME,
    BUFFER_TIME_FOR_OTHER_USER,
    SESSION,
    USER_SESSION,
    USER_RESERVATION,
    USER_RESERVATION_IN_PROGRESS,
    NEW_USER_RESERVATION,
}
