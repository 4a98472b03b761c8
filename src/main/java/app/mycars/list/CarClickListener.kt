package app.mycars.list

import com.go.tou.presentation.profile.mycars.entities.CarModel

/** Told of taps on a row of the my-cars list. */
interface CarClickListener {
    /** The row's check box was checked. */
    fun onCarSelected(item: CarModel)

    /** The row's action icon was tapped. */
    fun onCarClick(item: CarModel)

    /** The row itself was tapped; [id] is the car's id. */
    fun onCarDetailsClick(id: Long)
}
