/*
 * Displays a short location summary by inflating the shimmer binding straight into this
 * ConstraintLayout. The info, the distance and the loading state each have their own setter, so
 * callers can update them independently.
 */
package com.go.tou.presentation.map.btlocation.shortLocation.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ShimmerChargerBinding
import ext.fadeIn
import ext.fadeOutGone
import ext.loadUrl

class ViewShortLocationHeader(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
    /**
     * Because attachToRoot is true, the inflated views become children of this layout, and outside
     * code can reach them through the public binding.
     */
    val binding = ShimmerChargerBinding.inflate(
        LayoutInflater.from(context), this, true,
    )

    fun setDistance(distanceStr: String) {
        binding.timeText.text = distanceStr
    }

    fun setInfo(locationInfo: ShortLocationInfo) {
        binding.apply {
            distanceText.text = locationInfo.title
            // If category is null, stationImage and statusText are left as they were, so values
            // from an earlier call stay on screen.
            locationInfo.category?.apply {
                stationImage.loadUrl(imageUrl)
                statusText.text = typeName
            }
            powerText.text = locationInfo.locationWorkingHours
        }
    }

    fun setLoadingState(inProgress: Boolean) {
        // Showing fades the shimmer in; hiding fades it out and then marks it gone.
        if (inProgress)
            binding.shimmerLayout.fadeIn()
        else
            binding.shimmerLayout.fadeOutGone()
    }
}
