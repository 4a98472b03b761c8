package app.viewmodel;

import androidx.compose.runtime.Composer;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import kotlin.reflect.KClass;

public abstract class ViewModelFactories {
    /**
     * Passes every argument unchanged and in the same order to ViewModelKt.get.
     */
    public static final ViewModel createViewModel(ViewModelStoreOwner viewModelStoreOwner, KClass kClass, String key, ViewModelProvider.Factory viewModelFactory, CreationExtras creationExtras) {
        return ViewModelKt.get(viewModelStoreOwner, kClass, key, viewModelFactory, creationExtras);
    }

    /**
     * Forwards to ViewModelKt.viewModel, with composer, changed and defaults appended after the creation extras.
     */
    public static final ViewModel createViewModelForClass(Class modelClass, ViewModelStoreOwner viewModelStoreOwner, String key, ViewModelProvider.Factory viewModelFactory, CreationExtras creationExtras, Composer composer, int changed, int defaults) {
        return ViewModelKt.viewModel(modelClass, viewModelStoreOwner, key, viewModelFactory, creationExtras, composer, changed, defaults);
    }
}
