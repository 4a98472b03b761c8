package app.session

import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import api.GeneralApi
import app.data.remote.AppInfoRepository
import app.prefs.PreferencesStore
import backend.BackendStandIn
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** With an update in the store and the server's major release not above the app's, a flexible update is offered once a day. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * One no-op launcher serves both update flows; the fake manager's state, not the launcher,
     * shows which flow started.
     */
    private val launcher = object : ActivityResultLauncher<IntentSenderRequest>() {
        override fun getContract() = ActivityResultContracts.StartIntentSenderForResult()
        override fun launch(input: IntentSenderRequest, options: ActivityOptionsCompat?) {}
        override fun unregister() {}
    }

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun aFlexibleUpdateIsOfferedAtMostOnceADay() {
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${BackendStandIn.start()}/")
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build().create(GeneralApi::class.java)
        val store = AppUpdateManagerFactory.create(context) as FakeAppUpdateManager
        // 400 is the version code that the fake store offers.
        store.setUpdateAvailable(400)
        val controller = AppUpdateController(context, {}, {}, AppInfoRepository(api), PreferencesStore(context))

        fun check() {
            // A fresh job each time, so only this check's children are joined.
            val job = SupervisorJob()
            controller.checkForUpdate(launcher, launcher, CoroutineScope(Dispatchers.IO + job))
            shadowOf(Looper.getMainLooper()).idle()
            // The children are read after the looper is idled; joining them holds the test until
            // the network work ends.
            runBlocking { job.children.forEach { it.join() } }
        }

        check()
        assertTrue(store.isConfirmationDialogVisible)
        assertFalse(store.isImmediateFlowVisible)
        // After the rejection, the second check falls on the same day and shows no dialog.
        store.userRejectsUpdate()
        check()
        assertFalse(store.isConfirmationDialogVisible)
    }
}
