package mapcluster

import android.content.Context
import com.go.tou.presentation.map.map.MapWrapperFragment
import com.google.android.gms.maps.SupportMapFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The injected base of the map fragment: a SupportMapFragment that holds the fragment's component
 * (built from the activity's) and injects MapWrapperFragment when it is attached, before its
 * onCreate runs.
 */
abstract class MapClusterBaseFragment : SupportMapFragment(), GeneratedComponentManagerHolder {

    /** The fragment component casts to this to inject the map fragment. */
    interface Injector {
        fun injectMapWrapperFragment(mapWrapperFragment: MapWrapperFragment)
    }

    private var componentManager: FragmentComponentManager? = null
    private var injected = false

    override fun componentManager(): FragmentComponentManager =
        componentManager ?: FragmentComponentManager(this).also { componentManager = it }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as Injector).injectMapWrapperFragment(this as MapWrapperFragment)
        }
    }
}
