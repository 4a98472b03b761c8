/*
 * Only SUBSCRIBED counts as subscribed; NOT_SUBSCRIBED does not.
 */
package subscription

object ReservationOrderValidator {
    fun isSubscribed(status: SubscribeStatus): Boolean = status == SubscribeStatus.SUBSCRIBED
}
