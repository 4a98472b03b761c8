/*
 * Pages through share-metric cards loaded by the view model and shares the visible card's image
 * through the system share sheet. setupViews builds the pager and adapter, and setupObservers
 * stores each response in shareBody, feeds the adapter and starts the load. setupData wires the
 * two buttons. On share, the current page index picks a metric type, which selects one of the view
 * model's bitmaps. That bitmap is written to a cache file and handed out through a FileProvider
 * URI.
 */
package com.go.tou.presentation.profile.oblanor.share

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.go.tou.data.network.rest.responsebody.MetricType
import com.go.tou.data.network.rest.responsebody.OblaNorShareResponseBody
import com.go.tou.databinding.FragmentShareOblaNorBinding
import event.EventObserver
import ext.DimenUtils
import java.io.File
import java.io.FileOutputStream
import app.oblanor.share.CardPageTransformer
import app.oblanor.share.ShareMetricsPagerAdapter
import resources.LayoutIds
import app.charger.map.LocaleHelper
import app.charger.map.NetworkErrorHandler
import ui.viewBinding

class OblaNorShareFragment :
    HiltOblaNorShareFragment(LayoutIds.fragment_share_my_impact), View.OnClickListener {

    private var adapter: ShareMetricsPagerAdapter? = null
    private val binding: FragmentShareOblaNorBinding by
        viewBinding(FragmentShareOblaNorBinding::bind)

    private val viewModel: OblaNorShareViewModel by viewModels()
    /**
     * Holds the last response received; the pager's current index is looked up in its
     * shareMetrics, so this stays null until the first load.
     */
    private var shareBody: OblaNorShareResponseBody? = null


    override fun setupViews(inflatedView: View, args: Bundle?) {
        // Initialize adapter
        adapter = ShareMetricsPagerAdapter(this)

        // Apply page transformers
        binding.vpShareImpact.apply {
            val compositeTransformer = CompositePageTransformer().apply {
                addTransformer(CardPageTransformer())
                addTransformer(MarginPageTransformer(0))
            }

            setPageTransformer(compositeTransformer)
            // With 60dp side padding and no clipping, neighbouring cards show at the edges, and
            // offscreenPageLimit 2 keeps nearby pages laid out for the transformer.
            clipToPadding = false
            clipChildren = false
            offscreenPageLimit = 2
            setPadding(DimenUtils.dpToPx(60), 0, DimenUtils.dpToPx(60), 0)
            orientation = ViewPager2.ORIENTATION_HORIZONTAL

            (getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER

            // Assign adapter
            this.adapter = this@OblaNorShareFragment.adapter
        }
    }

    /**
     * The observers are registered before loadImpact is called so the first result is delivered.
     * The request sends only the language part of the locale code, so "en_US" becomes "en".
     */
    override fun setupObservers() {
        // Observe impact changes
        viewModel.impact.observe(viewLifecycleOwner) {
            shareBody = it
            adapter?.updateMetrics(it.shareMetrics)

            // Attached again on every emission, after the adapter has the new list.
            binding.dotsIndicator.attachToPager(binding.vpShareImpact)

        }

        viewModel.failureState.observe(viewLifecycleOwner, EventObserver { exception ->
            context?.let { NetworkErrorHandler.handleNetworkError(exception, it) {} }

        })


        // Load impact data
        viewModel.loadImpact(LocaleHelper.languageCode.split("_")[0])
    }

    override fun setupData() {
        with(binding) {
            actionButton.setOnClickListener(this@OblaNorShareFragment)
            imageView.setOnClickListener(this@OblaNorShareFragment)
        }
    }

    override fun onClick(v: View?) {
        with(binding) {
            if (v == actionButton) {
                // If no bitmap is available for the current page, the tap does nothing.
                getCurrentMetricBitmap()?.let { shareBitmap(it) }
            } else if (v == imageView) {
                router.navigateBack()
            }
        }
    }

    private fun getCurrentMetricBitmap(): Bitmap? {
        // getOrNull gives null when nothing has loaded or the index is past the end of the list,
        // and the when then returns no bitmap.
        val currentMetricType =
            shareBody?.shareMetrics?.getOrNull(binding.vpShareImpact.currentItem)?.metricType
        return when (currentMetricType) {
            MetricType.SAVED_GASOLINE -> viewModel.gasolineBitmap.value
            MetricType.SAVED_TREE -> viewModel.treeBitmap.value
            MetricType.SAVED_MONEY -> viewModel.moneyBitmap.value
            MetricType.CO2_REDUCED -> viewModel.co2Bitmap.value
            null -> null
        }
    }



    /**
     * Registered as a property so it exists before the fragment is created, as the Activity Result
     * API requires; the share call later only launches it.
     */
    private val shareLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onShareResult(it)
        }

    // Nothing to do once the share sheet is closed.
    private fun onShareResult(result: ActivityResult) {
    }

    private fun shareBitmap(screenshotBitmap: Bitmap) {
        val directory = File(requireActivity().externalCacheDir, "shared_impact_files/")
        directory.mkdirs()
        // A fixed name means each share overwrites the previous image.
        val file1 = File(directory, "shared_impact.png")

        // PNG is lossless, so the quality value of 100 is ignored.
        FileOutputStream(file1).use { out -> screenshotBitmap.compress(Bitmap.CompressFormat.PNG, 100, out) }
        file1.deleteOnExit()


        // The authority must equal the one declared for the app's FileProvider, here the package
        // name plus ".provider".
        val newUri =
            FileProvider.getUriForFile(
                requireActivity(),
                requireContext().applicationContext.packageName + ".provider",
                file1
            )

        val intent = Intent(Intent.ACTION_SEND).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            putExtra(Intent.EXTRA_STREAM, newUri)
            type = "image/png"
        }

        val shareIntent = Intent.createChooser(intent, "")
        val resInfoList =
            requireContext().packageManager.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY)
        // Every package that resolves the chooser intent is granted read and write access to the
        // URI.
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            requireContext().grantUriPermission(
                packageName, newUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
        shareLauncher.launch(shareIntent)
    }
}
