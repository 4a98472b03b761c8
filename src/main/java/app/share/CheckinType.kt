package app.share

/**
 * The kind of social check-in a share makes, sent with CheckInBody and returned in CheckInResponse.
 */
enum class CheckinType {
    POST,
    STORY
}
