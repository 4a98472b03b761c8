/*
 * Each test starts TestApp, signs in and records past sessions with ProfileTab.charge. It then
 * opens the profile and presses its archive button. Rows are read by binding
 * ItemArchiveReservationBinding to the RecyclerView's laid-out children, and every wait polls with
 * TestApp.waitFor. stop tears TestApp down, so no session carries over into the next test.
 */
package com.go.tou.presentation.archive

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.binding.ItemArchiveReservationBinding
import com.go.tou.presentation.chargingSummary.ChargingSummaryFragment
import com.go.tou.presentation.profile.ProfileTab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.TestApp
import testing.screen

/** The reservation archive: a past session found by searching its location, opening its summary. */
@RunWith(RobolectricTestRunner::class)
class ArchiveJobTest {
    @Before
    fun start() = TestApp.start()

    @After
    fun stop() = TestApp.stop()

    @Test
    fun aPastSessionIsFoundBySearchAndOpensItsSummary() {
        val token = TestApp.signIn()
        ProfileTab.charge(token, 101, 1001, 1000)
        ProfileTab.charge(token, 102, 1003, 1000)
        val (activity, profile) = ProfileTab.open()
        profile.binding.btnArchive.performClick()
        // Waits on the adapter's count, 2 for the two sessions charged above, rather than on
        // laid-out rows.
        TestApp.waitFor("archive") { (activity.screen() as? ArchiveReservationFragment)?.binding?.recyclerView?.adapter?.itemCount == 2 }
        val list = (activity.screen() as ArchiveReservationFragment).binding.recyclerView
        // Binds anew on each call, since the first child can change after filtering. Returns null
        // while nothing is laid out.
        fun firstRow() = list.getChildAt(0)?.let { ItemArchiveReservationBinding.bind(it) }

        (activity.screen() as ArchiveReservationFragment).binding.etArchiveReservationsSearch.setText("River")
        // The text "River" must narrow the two rows to one whose title, once trimmed, is that
        // location's name.
        TestApp.waitFor("search result") { list.adapter!!.itemCount == 1 && firstRow()?.dateText?.text.toString().trim() == "River Mall" }
        firstRow()!!.actionButton.performClick()

        TestApp.waitFor("summary") { activity.screen() is ChargingSummaryFragment }
    }

    @Test
    fun aPastSessionsTitleIsColouredInTheList() {
        val token = TestApp.signIn()
        ProfileTab.charge(token, 101, 1001, 1000)
        val (activity, profile) = ProfileTab.open()
        profile.binding.btnArchive.performClick()
        TestApp.waitFor("archive row") { (activity.screen() as? ArchiveReservationFragment)?.binding?.recyclerView?.getChildAt(0) != null }
        val row = ItemArchiveReservationBinding.bind((activity.screen() as ArchiveReservationFragment).binding.recyclerView.getChildAt(0))
        val title = row.dateText.text as Spanned
        // single() fails unless exactly one colour span is set. The two asserts then require that
        // span to cover the whole title.
        val span = title.getSpans(0, title.length, ForegroundColorSpan::class.java).single()
        assertEquals(0, title.getSpanStart(span))
        assertEquals(title.length, title.getSpanEnd(span))
    }
}
