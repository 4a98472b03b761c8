/*
 * Each call starts a new coroutine in the given scope that sends a center-on-location command to
 * the map fragment.
 */
package com.go.tou.presentation.map

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchAction(
    val scope: CoroutineScope,
    val fragment: MapFragment
) : () -> Unit {
    override fun invoke() {
        // The call returns at once without waiting, so the command is sent later, on the scope's
        // dispatcher.
        scope.launch {
            fragment.sendMapCommand(
                com.go.tou.presentation.map.map.MapCommand.CenterOnLocation()
            )
        }
    }
}
