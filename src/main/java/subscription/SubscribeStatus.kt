package subscription

/**
 * Whether the user watches a location's chargers (monitoring, announced by e-mail).
 */
enum class SubscribeStatus {
    NOT_SUBSCRIBED,
    SUBSCRIBED,
}
