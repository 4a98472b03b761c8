package callback

/**
 * Told the new range of charging-speed steps (both ends inclusive) when the user moves a thumb.
 */
interface ChargingSpeedChangeListener {
    fun onChargingSpeedChanged(from: Int, to: Int)
}
