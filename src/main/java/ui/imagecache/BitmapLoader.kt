/*
 * Loads a drawable resource as a Compose ImageBitmap. The cast needs the resource to be a
 * BitmapDrawable, otherwise a ClassCastException is thrown.
 */
package ui.imagecache

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable

import androidx.annotation.DrawableRes

import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.ImageBitmap

fun ImageBitmap.Companion.loadImageBitmap(resources: Resources, @DrawableRes id: Int): ImageBitmap {
    val drawable = resources.getDrawable(id, null)
    return (drawable as BitmapDrawable).bitmap.asImageBitmap()
}
