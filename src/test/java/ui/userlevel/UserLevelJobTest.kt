package ui.userlevel

import android.view.View
import androidx.lifecycle.Lifecycle
import com.go.tou.databinding.FragmentUserLevelListBinding
import com.go.tou.presentation.profile.ProfileTab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.TestApp
import testing.screen

/** User levels: the ranking a page at a time, "load more" until every user is shown, and "show more" for the full description. */
@RunWith(RobolectricTestRunner::class)
class UserLevelJobTest {
    @Before
    fun start() = TestApp.start()

    @After
    fun stop() = TestApp.stop()

    @Test
    fun theRankingShowsTenUsersAndLoadsTheRestAndShowMoreOpensTheFullDescription() {
        // The format gives the phones +15550200000 to +15550200011, all different from signIn's
        // default phone. With the signed-in user that makes 13 users.
        repeat(12) { TestApp.signIn("+1555020%04d".format(it)) }
        val token = TestApp.signIn()
        val (activity, profile) = ProfileTab.open()
        profile.binding.btnFaq.performClick()
        // Rebinding on every call reads the current view, so a replaced screen gives null instead
        // of stale views.
        fun levels() = (activity.screen() as? UserLevelListFragment)?.view?.let { FragmentUserLevelListBinding.bind(it) }
        TestApp.waitFor("first page") { levels()?.levelList?.adapter?.itemCount == 10 }
        val position = TestApp.call("GET", "/api/v2/user_rating", token = token).getJSONObject("data").getLong("position")
        TestApp.waitFor("my level") { levels()!!.positionText.text.toString() == "$position" }

        levels()!!.loadMoreButton.performClick()
        // 13 is the twelve extra users plus the signed-in one.
        TestApp.waitFor("all users") { levels()!!.levelList.adapter!!.itemCount == 13 }
        assertEquals(View.INVISIBLE, levels()!!.loadMoreButton.visibility)

        // The full description starts hidden, and show more is expected to swap it with the short
        // one.
        assertEquals(View.GONE, levels()!!.fullDescription.visibility)
        levels()!!.showMoreButton.performClick()
        assertEquals(listOf(View.VISIBLE, View.GONE), levels()!!.run { listOf(fullDescription.visibility, shortDescription.visibility) })
        assertTrue(levels()!!.fullDescription.text.isNotBlank())
    }

    @Test
    fun theRankingStillLoadsAfterTheScreenIsPausedAndResumedWithoutStopping() {
        repeat(12) { TestApp.signIn("+1555020%04d".format(it)) }
        TestApp.signIn()
        val (activity, profile) = ProfileTab.open()
        profile.binding.btnFaq.performClick()
        fun levels() = (activity.screen() as? UserLevelListFragment)?.view?.let { FragmentUserLevelListBinding.bind(it) }
        TestApp.waitFor("first page") { levels()?.levelList?.adapter?.itemCount == 10 }

        // A dialog or a permission prompt over the app pauses the screen without stopping it.
        val screen = activity.screen() as UserLevelListFragment
        // Two rounds, and in each one commitNow caps the fragment at STARTED and then lifts it
        // back to RESUMED without ever reaching STOPPED.
        repeat(2) {
            for (state in listOf(Lifecycle.State.STARTED, Lifecycle.State.RESUMED)) {
                screen.parentFragmentManager.beginTransaction().setMaxLifecycle(screen, state).commitNow()
            }
        }
        // Load more must still fetch after these lifecycle changes and reach all 13 users.
        levels()!!.loadMoreButton.performClick()
        TestApp.waitFor("all users") { levels()!!.levelList.adapter!!.itemCount == 13 }
    }
}
