/*
 * Supplies ViewPager pages from a pool of reusable holders and keeps each page's view hierarchy
 * state by position. instantiateItem takes a detached holder from the pool, or asks the subclass
 * to create one, then attaches its view, lets the subclass bind it and restores any state stored
 * for that position. destroyItem only detaches the view, which leaves the holder free for reuse.
 * saveState records the state of each attached holder into savedStates and bundles it, and
 * restoreState reloads that array so later instantiateItem calls can reapply it.
 */
package app.pager

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.core.util.forEach
import androidx.viewpager.widget.PagerAdapter

internal abstract class RecyclingPagerAdapter : PagerAdapter() {

    /**
     * Pools are keyed by view type, and instantiateItem only ever uses key 0.
     */
    private val viewHolders = SparseArray<ViewHolderPool>()
    /**
     * Holds hierarchy state per page key. saveState fills it and restoreState replaces it. Entries
     * for pages that were not attached at save time keep whatever value they had before.
     */
    private var savedStates = SparseArray<Parcelable>()

    private fun attachedHolders(): List<PagerViewHolder> {
        val holders = mutableListOf<PagerViewHolder>()
        viewHolders.forEach { _, pool ->
            pool.holders.forEach {
                if (it.isAttached) {
                    holders.add(it)
                }
            }
        }
        return holders
    }

    /**
     * Page keys are the positions themselves, so a stored state follows its position, not the data
     * shown there.
     */
    private fun toKey(position: Int): Int {
        return position
    }

    private class ViewHolderPool(private val adapter: RecyclingPagerAdapter) {

        val holders = mutableListOf<PagerViewHolder>()

        /**
         * Returns the first holder that is not attached. Otherwise it creates one through the
         * adapter, passing the type along, and keeps it. The pool therefore grows to the largest
         * number of pages ever attached at the same time.
         */
        fun obtain(parent: ViewGroup, type: Int): PagerViewHolder {
            var holder: PagerViewHolder? = null

            val itr = holders.iterator()
            while (itr.hasNext() && holder == null) {
                val next = itr.next()
                if (!next.isAttached) {
                    holder = next
                }
            }

            if (holder == null) {
                holder = adapter.onCreateViewHolder(parent, type)
                holders.add(holder)
            }

            return holder
        }

    }

    internal abstract class PagerViewHolder(val view: View) {

        private companion object {
            private val viewHolderStateKey = "${PagerViewHolder::class.java.simpleName}"
        }

        var isAttached: Boolean = false
            private set
        var position: Int = 0

        fun attach(parent: ViewGroup, position: Int) {
            this.isAttached = true
            this.position = position
            parent.addView(view)
        }

        fun detach(parent: ViewGroup) {
            parent.removeView(view)
            this.isAttached = false
        }

        /**
         * Does nothing when state is null, is not a Bundle, or lacks the key that saveState
         * writes.
         */
        fun restoreState(state: Parcelable?) {
            val savedState = getSavedState(state)
            savedState?.apply {
                view.restoreHierarchyState(this)
            }
        }

        fun saveState(): Parcelable {
            val savedState = SparseArray<Parcelable>()
            view.saveHierarchyState(savedState)
            val bundle = Bundle()
            bundle.putSparseParcelableArray(viewHolderStateKey, savedState)
            return bundle
        }

        @Suppress("DEPRECATION")
        private fun getSavedState(state: Parcelable?): SparseArray<Parcelable>? {
            val bundle = state as? Bundle
            bundle?.apply {
                if (containsKey(viewHolderStateKey)) {
                    return bundle.getSparseParcelableArray(viewHolderStateKey)
                }
            }
            return null
        }

    }

    abstract val pageCount: Int

    abstract fun onBindViewHolder(holder: PagerViewHolder, position: Int)

    abstract fun onCreateViewHolder(parent: ViewGroup, position: Int): PagerViewHolder

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        (item as? PagerViewHolder)?.apply {
            this.detach(container)
        }
    }

    override fun getCount(): Int {
        return pageCount
    }

    /**
     * Returning POSITION_NONE makes ViewPager destroy and re-instantiate every page on
     * notifyDataSetChanged, so each page is bound again with current data.
     */
    override fun getItemPosition(item: Any): Int {
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // All pages share a single view type, so one pool is used.
        val index = 0
        var pool = viewHolders[index]
        if (pool == null) {
            pool =
                ViewHolderPool(this)
            viewHolders.put(index, pool)
        }

        val holder = pool.obtain(container, index)
        holder.attach(container, position)
        onBindViewHolder(holder, position)
        // Restoring after binding lets the saved hierarchy state override the values that
        // onBindViewHolder just set on the views.
        holder.restoreState(savedStates[toKey(position)])
        return holder
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return (obj as? PagerViewHolder)?.view == view
    }

    @Suppress("DEPRECATION")
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        if (state != null && state is Bundle) {
            val bundle: Bundle = state
            // The loader is set before reading so the nested parcelables in the array can be
            // unmarshalled.
            bundle.classLoader = loader
            savedStates = bundle.getSparseParcelableArray(savedStateKey) ?: SparseArray()
        }

        super.restoreState(state, loader)
    }

    override fun saveState(): Parcelable? {
        attachedHolders().forEach { savedStates.put(toKey(it.position), it.saveState()) }
        val bundle = Bundle()
        bundle.putSparseParcelableArray(savedStateKey, savedStates)
        return bundle
    }

    private companion object {
        private val savedStateKey = "${RecyclingPagerAdapter::class.java.simpleName}"
    }

}
