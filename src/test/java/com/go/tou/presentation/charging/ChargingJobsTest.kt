package com.go.tou.presentation.charging

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.resources.ResourceIds
import backend.BackendStandIn
import com.go.tou.R
import com.go.tou.databinding.FragmentUpcomingReservationBinding
import com.go.tou.presentation.chargingSummary.ChargingSummaryFragment
import com.go.tou.presentation.main.MainActivity
import com.go.tou.presentation.map.btlocation.UpcomingReservationFragment
import java.text.DecimalFormat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.TestApp
import testing.TestApp.call
import testing.TestApp.waitFor
import testing.screen

/** The current reservation's charging: stopped from its card, then read in its summary. */
@RunWith(RobolectricTestRunner::class)
class ChargingJobsTest {

    @Before
    fun start() = TestApp.start()

    @After
    fun stop() = TestApp.stop()

    private fun <T : Fragment> FragmentManager.find(type: Class<T>): T? =
        fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else it.childFragmentManager.find(type) }

    @Test
    fun stoppedChargingShowsTheSessionsEnergyAndCostInItsSummary() {
        val token = TestApp.signIn()
        val now = System.currentTimeMillis()
        val id = call("POST", "/api/v3.2/setReserve",
            """{"charger_id":1001,"location_id":101,"start_reserve":$now,"end_reserve":${now + 3_600_000}}""", token).getLong("id")
        call("POST", "/api/v3/remoteStartTransaction", """{"reserveId":$id}""", token)
        BackendStandIn.store.reservations.single().startedAt = now - 30 * 60_000

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = { activity.supportFragmentManager.find(UpcomingReservationFragment::class.java) }
        waitFor("charging card") { fragment()?.view?.let { FragmentUpcomingReservationBinding.bind(it).totalCost.isShown } == true }
        val card = FragmentUpcomingReservationBinding.bind(fragment()!!.requireView())
        card.reservationDefaultBtStart.binding.btnDefault.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(ResourceIds.primaryButton)!!.performClick()

        waitFor("the finished session's card") { card.beforeReservationLayout.binding.btnAction.isShown }
        assertEquals("STATUS_CLICK_STOP", BackendStandIn.store.reservations.single().status)
        card.beforeReservationLayout.binding.btnAction.performClick()
        waitFor("summary") { activity.screen()?.view?.findViewById<View>(R.id.svChargingSummary)?.isShown == true }
        val bill = call("GET", "/api/v3.2/billingReportDetail/$id", token = token)
        val summary = activity.screen()!!.requireView()
        assertEquals(DecimalFormat("0.###").format(bill.getDouble("consumed")), summary.findViewById<TextView>(R.id.tvChargedSum)!!.text.toString())
        assertEquals(DecimalFormat("0.00").format(bill.getDouble("totalPaid")), summary.findViewById<TextView>(R.id.tvTotalAmount)!!.text.toString())
    }
}
