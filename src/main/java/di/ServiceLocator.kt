package di

/**
 * Objects that belong to the signed-in user, such as the cached profile. AuthSession.clearSession
 * calls [reset] at sign-out, so the next user gets new ones.
 */
object ServiceLocator {
    private val instances = mutableMapOf<Class<*>, Any>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(type: Class<T>, create: () -> T): T =
        synchronized(instances) { instances.getOrPut(type, create) as T }

    fun reset() = synchronized(instances) { instances.clear() }
}
