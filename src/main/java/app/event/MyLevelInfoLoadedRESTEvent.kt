/*
 * Event that carries the user's level info, which may be null.
 */
package app.event

import com.go.tou.domain.entities.user.UserLevelDTO

data class MyLevelInfoLoadedRESTEvent(
    val myLevelInfo: UserLevelDTO?
)
