package common

/**
 * An item of a selectable list (connectors, chargers, filter categories): whether the user has
 * picked it.
 */
abstract class BaseConnector {
    var isSelected: Boolean = false
}
