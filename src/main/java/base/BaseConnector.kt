package base

/**
 * An item of a selectable list (connectors, charger groups, map filter categories) that remembers
 * whether the user picked it.
 */
abstract class BaseConnector {
    var isSelected: Boolean = false
}
