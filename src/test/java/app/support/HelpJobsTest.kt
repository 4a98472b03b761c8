/*
 * Runs the profile's help paths in the full app under TestApp, which is started and stopped around
 * each test. openSupport signs in, opens the profile tab, taps help and waits for the bottom sheet
 * tagged "ModalBottomSheet" to have a view before binding it; both tests start from there. The FAQ
 * test then works on the recycler's rows by position, waiting for each change to appear before
 * checking it.
 */
package app.support

import android.content.Intent
import android.view.View
import app.binding.ContentBinding2
import app.binding.ListRowBinding
import com.go.tou.databinding.FragmentHelpFaqBinding
import com.go.tou.presentation.main.MainActivity
import com.go.tou.presentation.profile.ProfileTab
import faq.HelpFaqFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.TestApp
import testing.screen
import testing.texts

/** The profile's help: the support sheet's messengers and the help FAQ it leads to. */
@RunWith(RobolectricTestRunner::class)
class HelpJobsTest {
    @Before
    fun start() = TestApp.start()

    @After
    fun stop() = TestApp.stop()

    private fun openSupport(): Pair<MainActivity, ContentBinding2> {
        TestApp.signIn()
        val (activity, profile) = ProfileTab.open()
        profile.binding.btnHelp.performClick()
        // The sheet is added asynchronously, so the test polls for its view instead of reading it
        // right after the click.
        TestApp.waitFor("support sheet") { activity.supportFragmentManager.findFragmentByTag("ModalBottomSheet")?.view != null }
        return activity to ContentBinding2.bind(activity.supportFragmentManager.findFragmentByTag("ModalBottomSheet")!!.requireView())
    }

    @Test
    fun theSupportSheetOpensAMessengerAndHidesViberWhenItIsNotInstalled() {
        val (activity, sheet) = openSupport()
        assertEquals(View.GONE, sheet.textView4.visibility)

        sheet.textView3.performClick()
        // peek leaves the intent in place; the next line takes it off the queue.
        TestApp.waitFor("messenger") { shadowOf(activity).peekNextStartedActivity() != null }
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("https://t.me/sample_helpdesk", open.dataString)
    }

    @Test
    fun theHelpFaqOpensFromTheSupportSheetAndItsAnswersOpenAndCloseWithTheirRows() {
        val (activity, sheet) = openSupport()
        sheet.textView1.performClick()
        // More than two rows must be laid out so that the row at index 2 exists.
        TestApp.waitFor("help FAQ") { (activity.screen() as? HelpFaqFragment)?.view?.let { FragmentHelpFaqBinding.bind(it).recyclerView.childCount > 2 } == true }
        val list = FragmentHelpFaqBinding.bind(activity.screen()!!.requireView()).recyclerView
        // Before the tap, the third row's answer area is gone and its text is absent.
        assertEquals(View.GONE, ListRowBinding.bind(list.getChildAt(2)).leftLayout.visibility)
        assertEquals(false, "help_faq_a3" in texts(list.getChildAt(2)))

        list.getChildAt(2).performClick()
        // The tap expands the row; isShown also needs every parent to be visible.
        TestApp.waitFor("answer") { list.getChildAt(2)?.let { ListRowBinding.bind(it).leftLayout.isShown } == true }
        assertEquals(true, "help_faq_a3" in texts(list.getChildAt(2)))
        // A question whose answer its own layout holds; opening it closes the other.
        list.getChildAt(0).performClick()
        TestApp.waitFor("custom answer") { "help_faq_a1" in texts(list.getChildAt(0)) }
        assertEquals(false, "help_faq_a3" in texts(list.getChildAt(2)))
    }
}
