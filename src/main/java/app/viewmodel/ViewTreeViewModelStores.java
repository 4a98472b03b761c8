package app.viewmodel;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;
import androidx.compose.ui.platform.a1_2;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

public abstract class ViewTreeViewModelStores {
    /**
     * Key 1382572291 is passed to both composer.e and c_2.S, so keep the two equal. composer.M
     * runs after the lookup before returning.
     */
    public static final ViewModelStoreOwner findViewTreeViewModelStoreOwner(Composer composer, int changed) {
        composer.e(1382572291);
        if (c_2.G()) {
            c_2.S(1382572291, changed, -1, "androidx.lifecycle.viewmodel.compose.findViewTreeViewModelStoreOwner (LocalViewModelStoreOwner.android.kt:25)");
        }
        ViewModelStoreOwner viewModelStoreOwner = ViewTreeViewModelStoreOwner.get((View) composer.L(a1_2.k()));
        if (c_2.G()) {
            c_2.R();
        }
        composer.M();
        return viewModelStoreOwner;
    }
}
