package com.go.tou.presentation.map.map

import route.NavigationRoute

/**
 * Passes the route to the fragment's suspending handler.
 */
internal class SuspendedFragmentJob(
    private val fragment: MapWrapperFragment,
    private val route: NavigationRoute,
) {
    /**
     * Suspends until the fragment's handler returns; the route is fixed at construction.
     */
    suspend fun handleRoute() {
        fragment.handleDirectionsResponse(route)
    }
}
