/*
 * Keeps flag lists per app id in memory; each save replaces that app's whole set, and reads return
 * it as a list.
 */
package gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperStore {
    private val gateKeepers = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    fun getGateKeepers(appId: String): List<GateKeeper>? {
        // Returns null for an app id that was never saved; the list's order follows the map, not
        // the saved order.
        return gateKeepers[appId]?.entries?.map { it.value }
    }

    fun saveGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        val map = ConcurrentHashMap<String, GateKeeper>()
        gateKeeperList.forEach {
            // A later entry with the same name overwrites an earlier one.
            map.put(it.name, it)
        }
        gateKeepers.put(appId, map)
    }

}
