/*
 * Event carrying a list of user levels together with a separate, mutable count.
 */
package app.event

import com.go.tou.domain.entities.user.UserLevelDTO

data class UserLevelListLoadedRESTEvent(
    val users: List<UserLevelDTO>,
    var count: Long
)
