/*
 * Maps an angle in degrees to one of four directions.
 */
package app.gesture

enum class SwipeDirection {
    NOT_DETECTED,
    UP,
    DOWN,
    LEFT,
    RIGHT;

    companion object {
        fun fromAngle(angle: Double): SwipeDirection {
            // Ranges share their bounds and the first matching branch wins, so 45 gives RIGHT and
            // 135 gives UP; angles outside 0..360 give NOT_DETECTED.
            return when {
                (angle >= 0 && angle <= 45) -> RIGHT
                (angle >= 45 && angle <= 135) -> UP
                (angle >= 135 && angle <= 225) -> LEFT
                (angle >= 225 && angle <= 315) -> DOWN
                (angle >= 315 && angle <= 360) -> RIGHT
                else -> NOT_DETECTED
            }
        }
    }
}
