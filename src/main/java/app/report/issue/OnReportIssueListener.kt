package app.report.issue

/** Told the index of the issue type the user turned the picker to. */
interface OnReportIssueListener {
    fun onIssueSelected(position: Int)
}
