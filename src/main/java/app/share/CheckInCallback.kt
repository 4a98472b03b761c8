package app.share

/** Told when the photo was shared on a network, so that the check-in is sent (MainActivity). */
interface CheckInCallback {
    fun onCheckIn(socialNetwork: SocialNetwork)
}
