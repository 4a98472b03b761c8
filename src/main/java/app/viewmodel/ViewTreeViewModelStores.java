/*
 * During composition, finds the ViewModelStoreOwner for the current Android View. It reads
 * LocalView from the composer and asks ViewTreeViewModelStoreOwner for the owner attached to that
 * view tree. The result is null when the tree has none.
 */
package app.viewmodel;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

public abstract class ViewTreeViewModelStores {
    /**
     * Key 1382572291 is passed to both composer.startReplaceableGroup and ComposerKt.traceEventStart, so keep the two equal. composer.endReplaceableGroup
     * runs after the lookup before returning.
     */
    public static final ViewModelStoreOwner findViewTreeViewModelStoreOwner(Composer composer, int changed) {
        composer.startReplaceableGroup(1382572291);
        // The start and end trace calls each check isTraceInProgress on their own, so tracing adds
        // nothing when it is off.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1382572291, changed, -1, "androidx.lifecycle.viewmodel.compose.findViewTreeViewModelStoreOwner (LocalViewModelStoreOwner.android.kt:25)");
        }
        // composer.consume returns the current LocalView value, which is cast to View before the
        // view-tree lookup.
        ViewModelStoreOwner viewModelStoreOwner = ViewTreeViewModelStoreOwner.get((View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView()));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // This must stay paired with startReplaceableGroup, so any added early return would leave
        // the group open.
        composer.endReplaceableGroup();
        return viewModelStoreOwner;
    }
}
