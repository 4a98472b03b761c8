/*
 * Drives the report-a-problem flow in Robolectric against BackendStandIn, from a location's
 * details to a stored report. Each test signs in, opens a location, and reaches the report screen
 * through openReport, which picks the report entry from the details' popup menu. Connector and
 * issue are chosen in bottom sheets by clicking the row after a NumberPicker's selection, and
 * photos come back through results fed to the activity's shadow. The tests then check the reports
 * and uploads recorded in BackendStandIn.store, what the pickers show when reopened or after
 * recreation, and that a camera photo is uploaded byte for byte.
 */
package com.go.tou.presentation.location.report

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import app.binding.FragmentReportProblemBinding
import app.gallery.LocationDetailFragment
import app.imagepicker.ImagePickerBottomSheet
import app.report.issue.IssuePickerSheet
import backend.BackendStandIn
import com.go.tou.R
import com.go.tou.presentation.location.openCentralHotel
import com.go.tou.presentation.location.openLocation
import com.go.tou.presentation.main.MainActivity
import com.go.tou.presentation.timetable.view.NumberPicker
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import report.ReportReason
import report.ConnectorReportBottomSheet
import testing.TestApp
import testing.find
import testing.texts
import testing.TestApp.waitFor
import testing.screen

/** A problem at a location reported from its details: connector, issue type, text and a picked photo. */
@RunWith(RobolectricTestRunner::class)
class ReportProblemJobTest {

    @Before
    fun start() = TestApp.start()

    @After
    fun stop() = TestApp.stop()

    /** Taps the row after the picker's selected one. */
    private fun NumberPicker.next() = getChildAt(2).performClick()

    /**
     * Clicks the details' right icon, finds the report item in the popup by its menu id rather
     * than its position, clicks it and waits until the activity shows ReportProblemFragment.
     */
    private fun openReport(activity: MainActivity, details: LocationDetailFragment) {
        details.binding.rightIcon.performClick()
        // Idling the main looper lets the popup window appear before latestPopupWindow is read.
        shadowOf(Looper.getMainLooper()).idle()
        val items = shadowOf(activity.application).latestPopupWindow.contentView as ListView
        // single fails the test if the popup has no report item or more than one.
        val report = (0 until items.adapter.count).single { (items.adapter.getItem(it) as MenuItem).itemId == R.id.menuReport }
        items.performItemClick(null, report, 0)
        waitFor("report screen") { activity.screen() is ReportProblemFragment }
    }

    @Test
    fun aReportWithConnectorIssueTextAndPhotoIsKeptAndASecondIsRefused() {
        TestApp.signIn()
        val (activity, details) = openCentralHotel()
        openReport(activity, details)
        val report = activity.screen() as ReportProblemFragment
        val binding = FragmentReportProblemBinding.bind(report.requireView())
        // The connector label shows the all-connectors text once the hotel's connectors have
        // loaded, and submit stays disabled while no connector or issue is chosen.
        waitFor("the hotel's connectors") { binding.tvConnector.text == activity.getString(R.string.allConnectors) }
        assertEquals(false, binding.btnSubmit.isEnabled)

        binding.connectorSelector.performClick()
        waitFor("connector picker") { activity.supportFragmentManager.find<ConnectorReportBottomSheet>()?.view != null }
        // Moving one row on from the all-connectors row selects the first real connector, which
        // the next line expects to be "A1".
        activity.supportFragmentManager.find<ConnectorReportBottomSheet>()!!.binding.numberPicker.next()
        assertEquals("A1", binding.tvConnector.text.toString())

        binding.issueTypeSelector.performClick()
        waitFor("issue picker") { activity.supportFragmentManager.find<IssuePickerSheet>()?.view != null }
        // The row chosen here is the one the store later records as CHARGING_SPOT_OCCUPIED.
        activity.supportFragmentManager.find<IssuePickerSheet>()!!.binding.numberPicker.next()
        binding.tietFeedback.setText("The cable is cut")
        // Connector, issue and text are now all set, and this alone enables submit.
        assertEquals(true, binding.btnSubmit.isEnabled)

        // A small fixed byte array written to the cache stands as the picked photo; the upload is
        // later compared with the file's bytes.
        val photo = File(activity.cacheDir, "cable.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 0, 16, 74, 70, 73, 70, -1, -39)) }
        binding.btnAddPhoto.performClick()
        waitFor("photo sheet") { activity.supportFragmentManager.find<ImagePickerBottomSheet>()?.view != null }
        // textSecond starts an activity for result, which the next lines answer with the file's
        // Uri as if a photo had been picked.
        activity.supportFragmentManager.find<ImagePickerBottomSheet>()!!.binding.textSecond.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Waits for the upload to reach the store and for submit to be enabled again before
        // submitting.
        waitFor("upload") { BackendStandIn.store.uploads.isNotEmpty() && binding.btnSubmit.isEnabled }
        binding.btnSubmit.performClick()
        waitFor("back on the details") { activity.screen() is LocationDetailFragment }

        val kept = BackendStandIn.store.reports.single()
        val upload = BackendStandIn.store.uploads.single()
        // The report holds location 101 (the one openCentralHotel opens), connector "A1", the
        // issue's enum name and the typed text.
        assertEquals(listOf(101L, "A1", ReportReason.CHARGING_SPOT_OCCUPIED.name, "The cable is cut"),
            listOf(kept["locationId"], kept["orderNumber"], kept["problemType"], kept["text"]))
        // The report's image URL is TestApp.base + "/upload/" + the key the store gave the upload,
        // so it points at the uploaded photo.
        assertEquals(TestApp.base + "/upload/" + upload["key"], kept["imageURL"])
        assertArrayEquals(photo.readBytes(), upload["bytes"] as ByteArray)

        // A second report for the same location is refused: the app shows a dialog with the
        // too-many-requests text, and its primary button leads back to the details.
        openReport(activity, activity.screen() as LocationDetailFragment)
        val tooMany = activity.getString(R.string.too_many_requests_message)
        // The latest dialog may still be missing or be an older one, so the wait checks for the
        // message among the texts of the dialog's window.
        waitFor("too many requests") { ShadowDialog.getLatestDialog()?.let { tooMany in texts(it.window!!.decorView) } == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.primary_button)!!.performClick()
        waitFor("back on the details") { activity.screen() is LocationDetailFragment }
    }

    @Test
    fun reopenedPickersShowTheChosenRowsAndPickersTheSystemRecreatesClose() {
        TestApp.signIn()
        // The test builds its own controller so it can call recreate on it later.
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        val (activity, details) = openLocation(activity = app.get())
        openReport(activity, details)
        val binding = FragmentReportProblemBinding.bind(activity.screen()!!.requireView())
        waitFor("the hotel's connectors") { binding.tvConnector.text == activity.getString(R.string.allConnectors) }
        // These lambdas return a sheet only once its view exists, so null means the sheet is
        // either absent or not yet shown.
        val connectors = { activity.supportFragmentManager.find<ConnectorReportBottomSheet>()?.takeIf { it.view != null } }
        val issues = { activity.supportFragmentManager.find<IssuePickerSheet>()?.takeIf { it.view != null } }
        binding.connectorSelector.performClick()
        waitFor("connector picker") { connectors() != null }
        connectors()!!.binding.numberPicker.next()
        // Each sheet is dismissed right after its choice, and the report screen has to keep that
        // choice.
        connectors()!!.dismiss()
        binding.issueTypeSelector.performClick()
        waitFor("issue picker") { issues() != null }
        issues()!!.binding.numberPicker.next()
        issues()!!.dismiss()
        // Waiting until both sheets are gone means the finds after reopening return new sheets.
        waitFor("pickers closed") { connectors() == null && issues() == null }
        binding.connectorSelector.performClick()
        binding.issueTypeSelector.performClick()
        waitFor("both pickers again") { connectors() != null && issues() != null }
        // Each next() moved a picker from value 0 to 1, and both reopened pickers show 1 again.
        assertEquals(listOf(1, 1), listOf(connectors()!!.binding.numberPicker.value, issues()!!.binding.numberPicker.value))

        // After recreate, app.get() returns the new activity, which restores the report screen but
        // neither picker sheet.
        app.recreate()
        waitFor("report screen again") { app.get().screen()?.view != null }
        assertEquals(listOf(null, null), listOf(app.get().supportFragmentManager.find<ConnectorReportBottomSheet>(),
            app.get().supportFragmentManager.find<IssuePickerSheet>()))
    }

    @Test
    fun aPhotoTakenWithTheCameraIsUploaded() {
        TestApp.signIn()
        val (activity, details) = openCentralHotel()
        openReport(activity, details)
        // The camera permission is granted before the photo sheet opens, so the camera choice runs
        // on the granted path.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        FragmentReportProblemBinding.bind(activity.screen()!!.requireView()).btnAddPhoto.performClick()
        waitFor("photo sheet") { activity.supportFragmentManager.find<ImagePickerBottomSheet>()?.view != null }
        val sheet = activity.supportFragmentManager.find<ImagePickerBottomSheet>()!!
        // The sheet shows exactly these two texts, in this order.
        assertEquals(listOf("textSecond", "textThird"), texts(sheet.requireView()))
        sheet.binding.textThird.performClick()

        // No camera runs, so the test writes the shot itself to the Uri passed in EXTRA_OUTPUT and
        // returns RESULT_OK with an empty Intent; the upload can only get the bytes from that Uri.
        val camera = shadowOf(activity).nextStartedActivityForResult
        val shot = byteArrayOf(-1, -40, -1, -31, 1, 2, 3, -1, -39)
        activity.contentResolver.openOutputStream(camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(shot) }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        waitFor("upload") { BackendStandIn.store.uploads.isNotEmpty() }
        assertArrayEquals(shot, BackendStandIn.store.uploads.single()["bytes"] as ByteArray)
    }
}
