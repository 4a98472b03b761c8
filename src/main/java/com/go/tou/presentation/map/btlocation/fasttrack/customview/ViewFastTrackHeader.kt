/*
 * A header that inflates an image-and-text item into itself, shows a location name as its title,
 * and lets callers toggle the primary icon on its own.
 */
package com.go.tou.presentation.map.btlocation.fasttrack.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ImageTextItemBinding2
import ext.hide
import ext.show

class ViewFastTrackHeader @JvmOverloads constructor(context: Context, attrs : AttributeSet) :
    ConstraintLayout(context,attrs) {

    val binding = ImageTextItemBinding2.inflate(LayoutInflater.from(context),this,true)

    fun hideBanner(){
        binding.iconPrimary.hide()
    }
    fun showBanner(){
        binding.iconPrimary.show()
    }

    fun setInfo(locationName: String){
        // Setting a name also makes the whole header visible, so a header hidden earlier
        // reappears.
        this.show()
        binding.titleText.apply {
            text = locationName
        }
    }
}
