/*
 * Lists map filter categories as chips and acts as their ExpandableItemListener. A chip click
 * toggles the category on a copy of the current list and sends the resulting selected ids to
 * MapFilterViewModel.saveCategoryIds. The rows shown change only when a new list is submitted to
 * the adapter, since nothing here submits one.
 */
package app.mapfilter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.go.tou.data.local.dao.entities.MapFilterCategory
import com.go.tou.presentation.map.filter.MapFilterViewModel

class MapFilterAdapter(private val filterViewModel: MapFilterViewModel) : ListAdapter<MapFilterCategory, CategoryViewHolder>(MapFilterDiffCallback),
    ExpandableItemListener {
    // Works on copies so that toggling does not change the items currently shown.
    private fun copyCategories(): List<MapFilterCategory> {
        return currentList.map { category ->
            category.copy().also {
                // isSelected is set again after copy, so the copy keeps the selection state
                // whether or not copy carries it.
                it.isSelected = category.isSelected
            }
        }.toList()
    }

    /**
     * Example: items 1, 2, 3 with 2 selected; toggling 3 saves [2, 3], and toggling 2 saves an
     * empty list. An unknown id toggles nothing and saves the current selection unchanged.
     */
    override fun toggleCategory(id: Int) {
        val categories = copyCategories()
        categories.find { it.id == id }?.let {
            it.isSelected = !it.isSelected
        }
        // The ids come out in list order, not in the order they were selected.
        val selectedCategoryIds = categories.filter { it.isSelected }.map { it.id }
        filterViewModel.saveCategoryIds(selectedCategoryIds)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        // Passes itself as the listener so every chip click reaches toggleCategory.
        return CategoryViewHolder.create(parent, this)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val categoryHeaderInfoDTO = getItem(position)
        holder.bind(categoryHeaderInfoDTO)
    }
}
