package app.tripadvisor

/** Told which nearby place of the carousel was tapped, by its adapter position. */
interface TripadvisorClickListener {
    fun onTripadvisorClick(position: Int)
}
