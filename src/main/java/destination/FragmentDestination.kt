package destination

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

/** A screen shown as a fragment; [screenKey] is its tag in the fragment manager. */
interface FragmentDestination : Destination {
    fun createFragment(factory: FragmentFactory): Fragment

    companion object {
        /** Without a [tag] the key is the creator's class name, so each factory names one screen. */
        fun create(tag: String? = null, creator: (FragmentFactory) -> Fragment): FragmentDestination =
            object : FragmentDestination {
                override val screenKey: String = tag ?: creator::class.java.name
                override fun createFragment(factory: FragmentFactory) = creator(factory)
            }
    }
}
