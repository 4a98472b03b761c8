/*
 * Final GradientDrawable subclass that adds no fields or methods of its own.
 */
package com.go.tou.lib.dotsinicator;

import android.graphics.drawable.GradientDrawable;

public final class DotDrawable extends GradientDrawable {
}
