/*
 * Holds, per app id, a thread-safe map from flag name to GateKeeper. Each put replaces that app's
 * whole set, and each get returns a new list built from the map.
 */
package gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperCache {
    private val cache = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    /**
     * Returns null for an unknown app id, and the order follows the map rather than the list that
     * was put.
     */
    fun getGateKeepers(appId: String): MutableList<GateKeeper>? {
        return cache[appId]?.map({
            return@map it.value
        })?.toMutableList()
    }

    fun putGateKeepers(appId: String, gateKeeperList: MutableList<GateKeeper>) {
        // Names are keys, so duplicates keep the last entry: two "x" entries leave only the
        // second.
        cache[appId] =
            gateKeeperList.associateByTo(ConcurrentHashMap(), { it.name }) as ConcurrentHashMap<String, GateKeeper>
    }
}
