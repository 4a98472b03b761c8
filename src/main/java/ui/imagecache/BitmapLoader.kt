package ui.imagecache

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable

import androidx.annotation.DrawableRes

import h1.n0_2
import h1.t3_2

fun t3_2.a_2.loadImageBitmap(resources: Resources, @DrawableRes id: Int): t3_2 {
    val drawable = resources.getDrawable(id, null)
    // Only bitmap resources work here; any other drawable type makes this cast throw.
    return n0_2.c((drawable as BitmapDrawable).bitmap)
}
