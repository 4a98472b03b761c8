package app.schedule.model

/** A row of the schedule to scroll to, smoothly or at once. */
data class ScrollPosition(val position: Int, val isSmooth: Boolean)
