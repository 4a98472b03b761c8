package app.viewmodel;

import androidx.compose.runtime.Composer;

import c4.d1_2;
import c4.g1_2;
import c4.i1_2;

import e4.a_2;

import app.viewmodel.d_2;
import app.viewmodel.e_2;

import kotlin.reflect.KClass;

public abstract class ViewModelFactories {
    /**
     * Passes every argument unchanged and in the same order to d_2.a.
     */
    public static final d1_2 createViewModel(i1_2 viewModelStoreOwner, KClass kClass, String key, g1_2.c_2 viewModelFactory, a_2 creationExtras) {
        return d_2.a(viewModelStoreOwner, kClass, key, viewModelFactory, creationExtras);
    }

    /**
     * Forwards to e_2.a, with composer, changed and defaults appended after the creation extras.
     */
    public static final d1_2 createViewModelForClass(Class modelClass, i1_2 viewModelStoreOwner, String key, g1_2.c_2 viewModelFactory, a_2 creationExtras, Composer composer, int changed, int defaults) {
        return e_2.a(modelClass, viewModelStoreOwner, key, viewModelFactory, creationExtras, composer, changed, defaults);
    }
}
