/*
 * Tab layout that, before each measure, splits the width from the spec evenly among the tab views
 * by setting their minimum width, giving leftover pixels one each to the first tabs; super then
 * measures with those minimums.
 */
package com.go.tou.uicomponents

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import com.google.android.material.tabs.TabLayout

class ScalableTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val tabStrip = getChildAt(0) as ViewGroup
        val tabCount = tabStrip.childCount
        if (tabCount > 0) {
            val totalWidth = View.MeasureSpec.getSize(widthMeasureSpec)
            val tabWidth = totalWidth / tabCount
            // For 1000px and 3 tabs each tab gets 333, and the remainder of 1 goes to the first
            // tab, which becomes 334.
            var remainingWidth = totalWidth % tabCount
            for (i in 0 until tabStrip.childCount) {
                val tabView = tabStrip.getChildAt(i)
                if (remainingWidth > 0) {
                    tabView.minimumWidth = tabWidth + 1
                    remainingWidth--
                } else {
                    tabView.minimumWidth = tabWidth
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
