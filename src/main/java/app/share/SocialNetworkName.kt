package app.share

/**
 * The network a check-in was shared to, sent with CheckInBody and returned in CheckInResponse.
 */
enum class SocialNetworkName {
    FACE_BOOK,
    INSTAGRAM
}
