package app.imagepicker

/** Told which photo source the user picked in the image picker sheet. */
interface ReportActions {
    fun onRequestCamera()
    fun openGallery()
}
