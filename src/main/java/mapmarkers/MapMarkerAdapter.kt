/*
 * Supplies ViewPager2 with one ShortLocationCardFragment per MapMarker. The markers live in an
 * AsyncListDiffer whose current list backs the page count, the item ids and page creation. Each
 * page is keyed by its marker's locationId, so a page keeps its fragment when the list changes.
 */
package mapmarkers

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.go.tou.domain.entities.pin.MapMarker
import com.go.tou.presentation.map.btlocation.shortLocation.card.ShortLocationCardFragment

class MapMarkerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val diffCallback = MarkerDiffCallback()
    /**
     * Callers submit new marker lists through this differ. It computes the diff off the main
     * thread and then dispatches the updates to this adapter.
     */
    val differ = AsyncListDiffer(this, diffCallback)

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * Keying by locationId rather than by position lets FragmentStateAdapter keep a marker's
     * fragment when the list shifts, so containsItem below must use the same key.
     */
    override fun getItemId(position: Int): Long = getMarkerAt(position).locationId


    /**
     * Scans the current list on every call. A false result lets the adapter discard the saved
     * fragment for that id.
     */
    override fun containsItem(itemId: Long): Boolean = differ.currentList.any { it.locationId == itemId }

    override fun createFragment(position: Int): Fragment {
        return ShortLocationCardFragment.newInstance(
            getMarkerAt(position).locationId
        )
    }

    class MarkerDiffCallback : DiffUtil.ItemCallback<MapMarker>() {

        override fun areContentsTheSame(oldItem: MapMarker, newItem: MapMarker): Boolean {
            return oldItem.locationId == newItem.locationId
        }

        override fun areItemsTheSame(oldItem: MapMarker, newItem: MapMarker): Boolean {
            return oldItem.locationId == newItem.locationId
        }

    }


    /**
     * Throws IndexOutOfBoundsException when position is outside the differ's current list.
     */
    private fun getMarkerAt(position: Int): MapMarker = differ.currentList[position]

}
