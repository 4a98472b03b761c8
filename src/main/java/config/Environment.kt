package config

/**
 * A backend environment the hidden settings dialog lists by name (AppConfig.getExtraItems) and
 * hands back to AppConfig.setEnvironment.
 */
class Environment(val name: String)

typealias AppItem = Environment
