/*
 * One named boolean flag, the unit GateKeeperCache stores per app id.
 */
package gatekeeper

data class GateKeeper(
    val name: String,
    val value: Boolean,
)
