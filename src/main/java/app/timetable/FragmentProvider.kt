package app.timetable

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the view model owner.
 */
internal class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    /**
     * Returns the same fragment on every call, so view models are fragment-scoped.
     */
    override fun invoke(): Fragment = fragment
}
