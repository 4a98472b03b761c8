package compat

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/**
 * Drawables and colour lists by resource id, vector drawables included on every API level.
 */
object ContextDrawables {
    fun getDrawable(context: Context, id: Int): Drawable? = AppCompatResources.getDrawable(context, id)

    fun getColorStateList(context: Context, id: Int): ColorStateList? = AppCompatResources.getColorStateList(context, id)
}
