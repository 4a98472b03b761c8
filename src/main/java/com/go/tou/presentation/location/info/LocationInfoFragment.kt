/*
 * Shows the details of one location: contact rows, amenities, a Tripadvisor carousel, booking,
 * extra info and order services. The location id travels in the arguments bundle under
 * "locationId". setupObservers passes that id to the view model. setupViews collects the view
 * model's locationInfo flow, showing a shimmer while the value is null and binding every section
 * once it is not. Each bind step hides a section whose data is null or empty, so one response sets
 * the whole screen, and one onClick turns taps into router navigation using the latest
 * locationInfo value or lists cached during binding.
 */
package com.go.tou.presentation.location.info

import app.amenities.AmenityAdapter
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.text.color
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.go.tou.databinding.FragmentLocationInfoBinding
import com.go.tou.domain.entities.location.LocationAmenity
import com.go.tou.domain.entities.location.LocationInfoResponse
import com.go.tou.domain.entities.location.LocationOrderService
import com.go.tou.domain.entities.location.TripadvisorPlaceInfo
import com.go.tou.domain.entities.location.WorkingHoursGeneralInfo
import ext.Logger
import ext.applyVerticalInsetPadding
import ext.fadeIn
import ext.fadeInWithDuration
import ext.fadeOutGone
import ext.getColorCompat
import ext.hide
import ext.setCompoundDrawables
import ext.show
import kotlinx.coroutines.launch
import app.navigation.Screens
import app.location.order.LocationOrderListener
import app.location.order.OrderServicesSheet
import app.resources.ColorIds
import app.resources.ColorResourceIds
import app.resources.DrawableIds
import app.resources.StringResourceIds
import app.tripadvisor.TripadvisorAdapter
import app.tripadvisor.TripadvisorClickListener
import app.charger.map.ClipboardUtils
import ui.viewBinding

/**
 * Acts as the click listener for the detail rows and buttons and as the listener for Tripadvisor
 * cards, so this one instance handles every tap on the screen.
 */
class LocationInfoFragment : HiltLocationInfoFragment(DrawableIds.fragmentLocationInfo), View.OnClickListener, TripadvisorClickListener {

    val binding by viewBinding(FragmentLocationInfoBinding::bind)

    companion object {
        // The id is stored under the same "locationId" key that setupObservers and the
        // working-hours click read back.
        fun newInstance(locationInfoId: Long) = LocationInfoFragment().apply {
            arguments = bundleOf("locationId" to locationInfoId)
        }
    }

    val viewModel: LocationInfoViewModel by viewModels()
    private val amenitiesAdapter = AmenityAdapter()
    /**
     * Holds the full amenity list from the last non-empty bind. The grid shows at most six, and
     * the "show all" click sends this whole list.
     */
    private var amenities = emptyList<LocationAmenity>()
    /**
     * Holds the services from the last bind, empty when the response has none. The order button
     * checks its size to choose between opening a link directly and showing the sheet.
     */
    private var locationOrderServices = emptyList<LocationOrderService>()
    /**
     * The adapter receives this fragment as its click listener, and lazy delays building it until
     * setupViews first uses it.
     */
    private val tripadvisorAdapter by lazy { TripadvisorAdapter(this) }
    private val snapHelper by lazy { PagerSnapHelper() }

    override fun setupObservers() {

        // Bundle.getLong returns 0 when the key is absent, so a bundle without "locationId" still
        // triggers a load, with id 0.
        arguments?.let { bundle ->
            viewModel.loadLocationInfo(bundle.getLong("locationId"))
        }
    }

    override fun setupViews(inflatedView: View, args: Bundle?) {
        binding.rvAmenities.adapter = amenitiesAdapter
        // With two columns, the six-item cap in bindAmenities gives at most three rows.
        binding.rvAmenities.layoutManager = GridLayoutManager(requireContext(), 2)

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle stops collecting when the view drops below STARTED and restarts
            // when it returns, so the latest value is bound again each time the screen starts.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.locationInfo.collect { locationInfo ->
                    if (locationInfo == null) {
                        showLoading()
                    } else {
                        bindLocation(locationInfo)
                    }
                }
            }
        }

        binding.rvTripadvisor.adapter = tripadvisorAdapter
        binding.rvTripadvisor.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // The snap helper makes the horizontal list settle on one card at a time. The dots are
        // given the same helper so they can follow the snapped card.
        snapHelper.attachToRecyclerView(binding.rvTripadvisor)
        binding.tripadvisorDots.attachToRecyclerView(binding.rvTripadvisor, snapHelper)

        binding.rvTripadvisor.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {

            // Stops the parent from taking over swipes that start on the carousel
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // The disallow request lasts only for the current gesture, so it has to be set
                // again on each new ACTION_DOWN.
                if (e.action == MotionEvent.ACTION_DOWN) {
                    binding.rvTripadvisor.parent?.requestDisallowInterceptTouchEvent(true)
                }
                // Returning false leaves every event to the RecyclerView's own scrolling.
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })

    }

    override fun hideKeyboard() {
        binding.llMain.applyVerticalInsetPadding()
    }

    override fun setupData() {
        // All seven targets share this fragment's onClick. bindContactInfo may later remove or
        // restore the working-hours listener depending on the hours data.
        binding.llWorkingHours.setOnClickListener(this)
        binding.llAddress.setOnClickListener(this)
        binding.llPhone.setOnClickListener(this)
        binding.llWebsite.setOnClickListener(this)
        binding.btnBooking.setOnClickListener(this)
        binding.tvShowAllAmenities.setOnClickListener(this)
        binding.btnOrderServices.setOnClickListener(this)
    }

    private fun buildWorkingHoursText(workingHours: WorkingHoursGeneralInfo): CharSequence {
        val res = SpannableStringBuilder()
        res.length
        // Open hours give the status in the open colour, then the optional info after a space in
        // its own colour. Closed hours give only the closed status, and any info is dropped. For
        // example, open with info "until 22:00" yields the open status followed by " until 22:00".
        when (workingHours.isOpen) {
            true -> {
                res.color(requireContext().getColorCompat(ColorResourceIds.openStatus)) {
                    append(getString(StringResourceIds.openStatus))
                }
                workingHours.info?.let {
                    res.color(requireContext().getColorCompat(ColorResourceIds.workingHoursInfo)) {
                        append(" $it")
                    }
                }
            }

            false -> {
                res.color(requireContext().getColorCompat(ColorResourceIds.closedStatus)) {
                    append(getString(StringResourceIds.closedStatus))
                }
            }
        }

        return res
    }

    private fun dialPhone(context: Context, phoneNumber: String) {
        // If navigation throws, the error is logged and the number is copied to the clipboard
        // instead, so the tap still gives the user the number.
        try {
            router.navigate(Screens.openDial(phoneNumber))
        } catch (e: Exception) {
            Logger.logError("ProductPhoneAttribute", e.toString())
            ClipboardUtils.copyToClipboard(context, phoneNumber, context.getString(StringResourceIds.copiedToClipboard), "Phone number")
        }
    }

    private fun bindAmenities(amenities: List<LocationAmenity>?) {
        // A null or empty list hides the whole block and leaves the cached amenities unchanged.
        if (amenities.isNullOrEmpty()) {
            binding.llAmenities.hide()
        } else {
            binding.llAmenities.show()
            this.amenities = amenities
            binding.tvShowAllAmenities.text = getString(StringResourceIds.showAllAmenities)
            // The link to the full list appears only above six items. With 9 amenities the grid
            // shows 6 plus the link; with exactly 6 it shows all six and no link.
            if (amenities.size <= 6) {
                binding.tvShowAllAmenities.hide()
            } else {
                binding.tvShowAllAmenities.show()
            }
            // this.amenities was just set to the same list, so this submits at most its first six
            // items.
            amenitiesAdapter.submitList(amenities.take(minOf(this.amenities.size, 6)))
        }
    }

    private fun bindContactInfo(
        workingHours: WorkingHoursGeneralInfo?,
        address: String?,
        phoneNumber: String?,
        websiteUrl: String?
    ) {
        // The block is hidden only when all four fields are missing. Working hours count as
        // missing only when null, the strings also when empty. Otherwise the block fades in over
        // 2000 ms and each row is checked on its own.
        if (workingHours == null && address.isNullOrEmpty() && phoneNumber.isNullOrEmpty() && websiteUrl.isNullOrEmpty()) {
            binding.llContact.hide()
        } else {
            binding.llContact.fadeInWithDuration(duration = 2_000)

            if (workingHours == null) {
                binding.llWorkingHours.hide()
            } else {
                binding.llWorkingHours.show()
                // Round-the-clock hours have no detail screen, so the arrow is cleared and the row
                // stops reacting to taps. Otherwise the arrow is shown and the listener is set
                // again, since an earlier bind may have removed it.
                when (workingHours.isTwentyFourHoursAWeek) {
                    true -> {
                        binding.tvWorkingHours.setCompoundDrawables()
                        binding.llWorkingHours.setOnClickListener(null)
                    }

                    false -> {
                        binding.tvWorkingHours.setCompoundDrawables(
                            endDrawableResId = ColorIds.workingHoursArrow
                        )
                        binding.llWorkingHours.setOnClickListener(this)
                    }
                }
                binding.tvWorkingHours.text = buildWorkingHoursText(workingHours)
            }

            if (address.isNullOrEmpty()) {
                binding.llAddress.hide()
            } else {
                binding.llAddress.show()
                binding.tvAddress.text = address
            }

            if (phoneNumber.isNullOrEmpty()) {
                binding.llPhone.hide()
            } else {
                binding.llPhone.show()
                binding.tvPhone.text = phoneNumber
            }

            if (websiteUrl.isNullOrEmpty()) {
                binding.llWebsite.hide()
            } else {
                binding.llWebsite.show()
                binding.tvWebsite.text = websiteUrl
            }
        }
    }

    private fun bindTripadvisor(tripadvisorPlaceInfos: List<TripadvisorPlaceInfo>) {
        // The dots appear only with two or more cards; a single card shows none.
        if (tripadvisorPlaceInfos.size < 2) {
            binding.tripadvisorDots.hide()
        } else {
            binding.tripadvisorDots.show()
        }
        tripadvisorAdapter.submitList(tripadvisorPlaceInfos)
    }

    private fun bindLocation(location: LocationInfoResponse) {
        binding.llMain.show()

        binding.shimmer.stopShimmer()
        binding.shimmer.fadeOutGone()

        bindContactInfo(location.workingHoursGeneralInfo, location.address, location.phoneNumber, location.websiteLink)
        bindAmenities(location.locationAmenities)

        // An empty list hides the title and carousel and skips bindTripadvisor, so the adapter
        // keeps whatever list it had before.
        if (location.tripadvisorPlaceInfos.isEmpty()) {
            binding.tripadvisorTitle.hide()
            binding.rvTripadvisor.hide()
        } else {
            binding.tripadvisorTitle.show()
            binding.rvTripadvisor.show()
            bindTripadvisor(location.tripadvisorPlaceInfos)
        }

        // The list is stored as empty rather than null so onClick can read its size directly.
        locationOrderServices = location.locationOrderServices.orEmpty()

        // The booking row appears only with a non-empty URL, which the booking button's click then
        // opens.
        if (location.bookingUrl.isNullOrEmpty()) {
            binding.llBooking.hide()
        } else {
            binding.llBooking.fadeIn()
        }

        if (location.additionalInfo.isNullOrEmpty()) {
            binding.llAdditionalInfo.hide()
        } else {
            binding.llAdditionalInfo.fadeIn()
            binding.tvAdditionalInfo.text = location.additionalInfo
        }

        // A visible button therefore means at least one service is cached for onClick.
        if (location.locationOrderServices.isNullOrEmpty()) {
            binding.btnOrderServices.hide()
        } else {
            binding.btnOrderServices.show()
        }
    }

    /**
     * This undoes what bindLocation shows: the shimmer runs and becomes visible while the main
     * content is hidden.
     */
    private fun showLoading() {
        binding.shimmer.startShimmer()
        binding.shimmer.show()
        binding.llMain.hide()
    }


    override fun onClick(v: View?) {
        // Each branch compares v with a bound view; a view that matches none does nothing.
        when (v) {
            // The id comes from the arguments, not from the loaded response, so this works even
            // before the response arrives.
            binding.llWorkingHours -> arguments?.let {
                router.navigate(Screens.openWorkingHours(it.getLong("locationId")))
            }

            // A missing value or a null result from getLatLng makes the tap do nothing.
            binding.llAddress -> viewModel.locationInfo.value?.getLatLng()?.let {
                router.navigate(Screens.openMapLocation(it))
            }

            binding.llPhone -> viewModel.locationInfo.value?.phoneNumber?.let { dialPhone(requireContext(), it) }
            binding.llWebsite -> viewModel.locationInfo.value?.websiteLink?.let { router.navigate(Screens.openUri(it)) }
            binding.btnBooking -> viewModel.locationInfo.value?.bookingUrl?.let { router.navigate(Screens.openUri(it)) }

            binding.tvShowAllAmenities -> {
                // The full cached list is sent, not just the six shown in the grid.
                router.navigate(Screens.openAmenities(amenities as ArrayList<LocationAmenity>))
            }

            binding.btnOrderServices -> {
                // Exactly one service opens its link straight away. Any other count shows the
                // sheet, though with none the button is already hidden by bindLocation.
                if (locationOrderServices.size == 1) {
                    router.navigate(Screens.openUri(locationOrderServices.first().link))
                } else {
                    showOrderServicesDialog(locationOrderServices)
                }

            }
        }
    }

    private fun showOrderServicesDialog(locationOrderServices: List<LocationOrderService>) {
        // The sheet reports the chosen link through the listener, and this fragment opens it. The
        // sheet is shown in the child fragment manager with an empty tag.
        OrderServicesSheet.newInstance(locationOrderServices, object : LocationOrderListener {
            override fun onLinkClick(link: String) {
                router.navigate(Screens.openUri(link))
            }
        })
            .show(childFragmentManager, "")
    }

    override fun onTripadvisorClick(position: Int) {
        // The position indexes tripadvisorPlaceInfos of the latest value, the list bindTripadvisor
        // submitted. A missing value or web URL makes the tap do nothing.
        viewModel.locationInfo.value?.tripadvisorPlaceInfos?.get(position)?.webUrl?.let {
            router.navigate(Screens.openUri(it))
        }
    }
}
