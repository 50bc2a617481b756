/*
 * Holds one named boolean flag, which GateKeeperStore keys by name.
 */
package gatekeeper

data class GateKeeper(
        val name: String,
        val value: Boolean
)
