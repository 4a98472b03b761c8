/*
 * Shows a single location's detail screen: a horizontal photo gallery with dot indicator, the
 * name, category, rating and favourite state, a tabbed pager, and an app bar whose tab strip grows
 * and loses its top corner rounding as it collapses. newInstance stores the location id and a
 * start-tab flag in the arguments, and every later step reads the id back from there. setupViews
 * builds the adapters and collects viewModel.locationHeader, binding each success or failure
 * result into the header. setupObservers asks the view model to load that header. Clicks come
 * through onClick, and gallery taps reach onPhotoClick, which opens an ImageViewer overlay held in
 * photoOverlay until it is dismissed.
 */
package app.gallery

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.doOnLayout
import androidx.core.view.size
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.go.tou.R
import com.go.tou.databinding.FragmentLocationBinding
import com.go.tou.domain.entities.location.LocationHeaderResponse
import com.go.tou.presentation.location.base.LocationViewModel
import com.go.tou.presentation.map.btlocation.shortLocation.card.LocationCategory
import com.google.android.material.tabs.TabLayoutMediator
import animation.Animations
import app.navigation.Screens
import app.support.SupportBottomSheet
import ext.DimenUtils
import ext.applyTopInsetPadding
import ext.loadUrl
import ext.performHaptic
import ext.fadeIn
import ext.fadeOutGone
import ext.hide
import ext.makeInvisible
import ext.show
import imageviewer.ImageViewer
import ui.BaseFragment
import kotlinx.coroutines.launch
import ui.viewBinding

class LocationDetailFragment :
    BaseFragment(R.layout.fragment_location),
    View.OnClickListener, LocationFragmentCallbacks {

    val binding by viewBinding(FragmentLocationBinding::bind)

    /**
     * Holds the open full-screen viewer so the overlay's close button can close it; the dismiss
     * callback sets it back to null.
     */
    private var photoOverlay: ImageViewer? = null

    val viewModel: LocationViewModel by viewModels()

    // Transition state
    private val maxFadeRange = 1.0f
    private val toolbarCornerRadius by lazy { DimenUtils.toPx(16).toFloat() }
    private fun setupPager(pageAdapter: LocationPagerAdapter) {
        binding.apply {
            viewPager.adapter = pageAdapter
            // Each tab title comes from the string resource in the first element of the adapter's
            // page pair at that position.
            TabLayoutMediator(tlLocation, viewPager) { tab, position ->
                tab.text = root.context.getString(pageAdapter.pages[position].first)
            }.attach()
            val showChargersListAtStart = arguments?.getBoolean("SHOW_CHARGERS_LIST_AT_START_BOOLEAN") == true
            if (showChargersListAtStart) {
                // Opens on the second page with no scroll animation when newInstance was called
                // with the flag set; otherwise the pager keeps its first page.
                viewPager.setCurrentItem(1, false)
            }
        }
    }

    private fun showOverflowMenu() {
        PopupMenu(requireContext(), binding.rightIcon).apply {
            menuInflater.inflate(R.menu.menu_locationreport_main, menu)
            setForceShowIcon(true)
            gravity = Gravity.END
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.menuSupport -> {
                        showModalSheet()
                        true
                    }
                    R.id.menuReport -> {
                        // The result is null only when the fragment has no arguments bundle; a
                        // missing key inside a bundle gives 0 from Bundle.getLong, and that value
                        // is still passed to the report screen.
                        val id = arguments?.getLong("LOCATION_ID_LONG")
                        if (id != null) {
                            router.navigate(Screens.openLocationReport(id))
                        }
                        true
                    }
                    else -> false
                }
            }

            // Iterate menu items and apply accentColor to each title
            val accentColor = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.accentColor)
            // Wraps each title in a span covering its full length so the whole text is drawn in
            // the accent colour.
            for (i in 0 until menu.size) {
                val menuItem = menu.getItem(i)
                val title = menuItem.title
                val spannable = android.text.SpannableString(title)
                spannable.setSpan(
                    android.text.style.ForegroundColorSpan(accentColor),
                    0,
                    spannable.length,
                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                menuItem.title = spannable
            }
            show()
        }
    }

    override fun hideKeyboard() {
        binding.llToolbar.applyTopInsetPadding()
    }

    fun collapseAppBar() {
        binding.appBarDetailPlace.setExpanded(false, true)
    }

    private fun bindLocationHeader(lhr: LocationHeaderResponse, photoGalleryAdapter: GalleryAdapter) {
        with(binding) {
            textTwo.text = lhr.name
            textFour.text = lhr.name

            textTwo.fadeIn()

            // With no images, the gallery is hidden and the badge icon is shown instead of
            // submitting an empty list.
            if (lhr.images.isNotEmpty()) {
                photoGalleryAdapter.submitList(lhr.images)
            } else {
                recyclerView.hide()
                badgeIcon.show()
            }

            bindCategory(lhr.locationCategory)

            checkBox.isChecked = lhr.isFavorite

            // A null rating leaves the bar in its current visibility, but the bar is still made
            // indicator-only so the user cannot change it.
            val ratingValue = lhr.rating?.toFloat()
            ratingValue?.let {
                ratingBar.fadeIn()
                ratingBar.setRatingWithAnimation(it)
            }
            ratingBar.setIsIndicator(true)

            // Dots appear only when there is more than one photo to page between; a single photo
            // hides them.
            if (lhr.images.size > 1) {
                dotsIndicator2.fadeIn()
            } else {
                dotsIndicator2.makeInvisible()
            }

            // Once the header is bound, the second app bar leaves its loading state and fades out.
            secondAppBar.hideLoadingState()
            secondAppBar.fadeOutGone()
        }
    }

    private fun showPhotoOverlay(
        context: Context,
        urls: List<String>,
        selectedImagePosition: Int,
        imageView: ImageView,
    ) {
        val rootContext = binding.root.context
        val photoOverlayActions = CountHeaderView(rootContext)
        val rootLayout = photoOverlayActions.viewBinding.root
        rootLayout.applyTopInsetPadding()
        // The counter is one-based: a start position of 0 in a list of 5 URLs shows 1 of 5.
        photoOverlayActions.setCount(selectedImagePosition + 1, total = urls.size)
        photoOverlayActions.onCloseClick = {
            photoOverlay?.close()
        }
        photoOverlay = ImageViewer.Builder(
            context = context,
            data = urls,
            loader = ::loadImage,
        )
            .setImageView(
                imageView = imageView,
            )
            .setStartPosition(selectedImagePosition)
            .setZoomEnabled(false)
            .setOnPageChange { position ->
                photoOverlayActions.setCount(position + 1, total = urls.size)
                // Keeps the gallery strip on the same photo as the viewer, so it matches the
                // viewer after it is closed.
                binding.recyclerView.layoutManager?.scrollToPosition(position)
            }
            .setOverlay(
                view = photoOverlayActions,
            )
            .setOnDismiss {
                photoOverlay = null
            }
            .setCountVisible(true)
    }

    private fun showEmptyPhotos(photoGalleryAdapter: GalleryAdapter) {
        // Puts one entry in the gallery so it still shows a single page, and hides the dots
        // because there is nothing to page through.
        photoGalleryAdapter.submitList(listOf(""))
        binding.dotsIndicator2.makeInvisible()
        binding.secondAppBar.showEmptyState()
    }

    private fun showModalSheet() {
        val modalBottomSheet = SupportBottomSheet()
        modalBottomSheet.show(requireActivity().supportFragmentManager, "ModalBottomSheet")
    }

    override fun setupData() {
        binding.closeIcon.setOnClickListener(this)
        binding.coverImage.setOnClickListener(this)
        binding.rightIcon.setOnClickListener(this)
        binding.checkBox.setOnClickListener(this)
    }

    override fun setupObservers() {
        // The !! throws when the fragment has no arguments bundle, so the fragment must be created
        // through newInstance.
        val locationId = arguments?.getLong("LOCATION_ID_LONG")!!

        viewModel.loadLocationHeader(locationId)
    }

    override fun setupViews(inflatedView: View, args: Bundle?) {
        val locationId = arguments?.getLong("LOCATION_ID_LONG")!!

        val photoGalleryAdapter = GalleryAdapter(this)
        val adapter = LocationPagerAdapter(this, locationId)

        // Collection runs only while the view is at least STARTED and restarts when it returns
        // there; the same gallery adapter instance gets every result.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.locationHeader.collect { result ->
                    result.fold(
                        onSuccess = { lhr ->
                            bindLocationHeader(lhr, photoGalleryAdapter)
                        },
                        onFailure = {
                            showEmptyPhotos(photoGalleryAdapter)
                        },
                    )
                }
            }
        }

        setupPager(adapter)
        setupToolbarTransition()
        setupPhotoGallery(photoGalleryAdapter)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.closeIcon -> {
                performHaptic()
                val locationId = arguments?.getLong("LOCATION_ID_LONG") ?: return

                // Starts the icon's drawable animation when it supports one, then collects the
                // link flow from the view model into a FavoriteCollector bound to this fragment.
                val draw = binding.closeIcon.drawable
                if (draw is Animatable) {
                    draw.start()
                }
                lifecycleScope.launch {
                    val shareLinkFlow = viewModel.generateLocationLink(locationId = locationId.toString())

                    val collector = FavoriteCollector(this@LocationDetailFragment)
                    shareLinkFlow.collect(collector)
                }
            }
            binding.rightIcon -> showOverflowMenu()
            binding.coverImage -> {
                performHaptic()
                router.back()
            }
            binding.checkBox  -> {
                performHaptic()
                // Sending the toggle to the view model does not change the checkbox here; its
                // checked state is set again when a new header result is bound.
                val locationId = arguments?.getLong("LOCATION_ID_LONG") ?: return
                lifecycleScope.launch {
                    viewModel.toggleFavoriteLocation(locationId)
                }
            }
        }
    }

    private fun setupPhotoGallery(photoGalleryAdapter: GalleryAdapter) {
        binding.recyclerView.apply {
            adapter = photoGalleryAdapter
            // The snap helper makes each fling settle on one photo, and the dots indicator uses
            // the same helper to follow the current page.
            val snapHelper = PagerSnapHelper().also { it.attachToRecyclerView(this) }
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.dotsIndicator2.attachTo(this, snapHelper)
        }
    }

    private fun setupToolbarTransition() {
        val viewToGrow = binding.tlLocation
        val interpolator = Animations.settleInterpolator
        val appBar = binding.appBarDetailPlace

        val toolbarView = binding.toolbar
        // Stays 0 until the toolbar is laid out, so offset changes before then do not grow the tab
        // strip's padding.
        var maxDeltaPadding = 0
        toolbarView.doOnLayout { view ->
            maxDeltaPadding = view.height + DimenUtils.toPx(16)
        }

        val initialPaddingTop = viewToGrow.paddingTop

        // Prepare GradientDrawable programmatically
        val roundedDrawable = GradientDrawable().apply {
            setColor(resources.getColor(R.color.backgroundColor))
            cornerRadius = 0f
            // Eight values are four corners given as x and y pairs in the order top-left,
            // top-right, bottom-right, bottom-left.
            cornerRadii = floatArrayOf(toolbarCornerRadius, toolbarCornerRadius, toolbarCornerRadius, toolbarCornerRadius, toolbarCornerRadius, toolbarCornerRadius, toolbarCornerRadius, toolbarCornerRadius)
        }
        viewToGrow.background = roundedDrawable

        var maxRadius: FloatArray? = null
        var backgroundRadii: FloatArray? = null
        // Extract initial corner radii
        val currentDrawable = viewToGrow.background as GradientDrawable?
        if (currentDrawable != null) {
            backgroundRadii = currentDrawable.cornerRadii
            // Keeps the full x and y radius of the top-left corner as the base value for scaling
            // all rounded corners.
            maxRadius = floatArrayOf(backgroundRadii!![0], backgroundRadii!![1])
        }

        // Read lazily on the first offset callback, after the app bar is measured; read earlier,
        // the range could still be 0.
        val appBarTotalScrollRange by lazy { appBar.totalScrollRange.toFloat() }

        var lastScrollPercentage = -1f

        appBar.addOnOffsetChangedListener { layout, verticalOffset ->
            val scrollPercentage = -verticalOffset / appBarTotalScrollRange
            val delta = interpolator.getInterpolation(scrollPercentage)

            // Fade in textFour as the app bar collapses
            binding.textFour.alpha = delta

            // For example, with a 168 px toolbar, a 48 px result from toPx(16) and delta 0.5,
            // maxDeltaPadding is 216 and the top padding grows by 108 px.
            val charLocImageDetailPaddingTop = initialPaddingTop + (maxDeltaPadding * delta).toInt()
            // Padding and radii are updated only when the computed padding differs from the
            // current one, so repeated offsets cause no extra layout work.
            if (charLocImageDetailPaddingTop != viewToGrow.paddingTop) {
                viewToGrow.setPadding(
                    viewToGrow.paddingLeft,
                    charLocImageDetailPaddingTop,
                    viewToGrow.paddingRight,
                    viewToGrow.paddingBottom,
                )
                if (backgroundRadii != null && maxRadius != null) {
                    // Shrink the radii over the last maxFadeRange part of the collapse
                    val scaleFactor = if (delta > (1 - maxFadeRange)) {
                        // We remap delta from [offset, 1.0] → [1.0, 0.0]
                        (1.0f - delta) / maxFadeRange
                    } else {
                        1.0f // Keep full radius below the offset
                    }
                    // Only the first four values, the top-left and top-right corners, are scaled;
                    // index % 2 picks the x or y base radius. At delta 0.25, scaleFactor is 0.75
                    // and those corners shrink to three quarters of their size, while the bottom
                    // corners stay at full size.
                    for (index in 0 until 4) {
                        backgroundRadii!![index] = maxRadius!![index % 2] * scaleFactor
                    }

                    // Apply the updated corner radius based on delta
                    currentDrawable!!.cornerRadii = backgroundRadii
                    // Setting the changed array back on the drawable and re-setting the background
                    // applies the new radii.
                    viewToGrow.background = currentDrawable
                }
            }

            // Perform haptic feedback at top/bottom
            if ((delta == 1f || delta == 0f) && !lastScrollPercentage.equals(delta)) {
                performHaptic()
            }

            // Update last scroll percentage
            lastScrollPercentage = delta
        }
    }

    private fun loadImage(imageView: ImageView, requestImageUrl: String) {
        imageView.loadUrl(requestImageUrl)
    }

    private fun bindCategory(locationCategory: LocationCategory?) {
        // A null category leaves the category row unchanged.
        locationCategory ?: return
        binding.topLinearLayout.fadeIn()
        binding.titleText.text = locationCategory.typeName
        binding.ivLocationType.loadUrl(locationCategory.imageUrl)
    }

    override fun onPhotoClick(imageUrl: String, imageView: ImageView) {
        binding.run {
            val photoList = (recyclerView.adapter as? GalleryAdapter)?.currentList.orEmpty()

            // indexOf matches the first equal URL, so a duplicate opens at its first position; a
            // URL not in the current list opens nothing.
            val index = photoList.indexOf(imageUrl)
            if (-1 == index) {
                return
            }
            val context = requireContext()
            showPhotoOverlay(context, photoList, index, imageView)
        }
    }

    companion object Factory {
        /**
         * The argument keys here must match the ones read in setupPager, the overflow menu,
         * setupObservers, setupViews and onClick.
         */
        fun newInstance(locationId: Long, showChargersListAtStart: Boolean): LocationDetailFragment {
            val fragment = LocationDetailFragment()
            val argsTmp = Bundle().apply {
                putLong("LOCATION_ID_LONG", locationId)
                putBoolean("SHOW_CHARGERS_LIST_AT_START_BOOLEAN", showChargersListAtStart)
            }
            fragment.arguments = argsTmp
            return fragment
        }
    }

}
