/*
 * Shows a vertical list of location amenities passed in through the fragment's arguments, with an
 * image view that navigates back when tapped. newInstance stores the list in a Bundle under a
 * private key, and onViewInflated reads it back, attaches the adapter and layout manager to the
 * recycler list, then submits the list.
 */
package app.amenities

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.go.tou.R
import app.attributes.PickerArgs
import app.binding.GalleryBinding
import com.go.tou.domain.entities.location.LocationAmenity
import ui.viewBinding

class AmenitiesFragment : PickerArgs(R.layout.fragment_amenities), View.OnClickListener {

    val binding by viewBinding(GalleryBinding::bind)
    private val adapter = AmenityAdapter()

    override fun observeData() {
    }

    override fun onViewInflated(inflatedView: View, args: Bundle?) {
        // Null when no arguments or no list was stored; submitting null to a ListAdapter shows an
        // empty list.
        val amenities = arguments?.getParcelableArrayList<LocationAmenity>(AMENITIES)
        with(binding.recyclerList) {
            // The qualified name is needed because inside with, a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@AmenitiesFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        adapter.submitList(amenities)
    }

    override fun setupListeners() {
        binding.image.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when {
            // Clicks on any other view do nothing.
            view == binding.image -> router.back()
        }
    }

    companion object Factory {
        private const val AMENITIES = "amenities"
        fun newInstance(amenities: ArrayList<LocationAmenity>) = AmenitiesFragment().apply {
            arguments = Bundle().apply { putParcelableArrayList(AMENITIES, amenities) }
        }
    }
}
