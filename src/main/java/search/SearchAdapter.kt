/*
 * Shows search results in a RecyclerView. Each submitted list is diffed with the given callback,
 * and every row is built through SearchResultViewHolder.create, which shares the same click
 * listener and preferences.
 */
package search

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.prefs.AppSharedPreferences
import com.go.tou.domain.entities.SearchResult

class SearchAdapter(
    diffCallback: DiffUtil.ItemCallback<SearchResult>,
    private val onSearchItemClicked: SearchItemClickListener,
    private val appSharedPreferences: AppSharedPreferences,
) : ListAdapter<SearchResult, SearchResultViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
        return SearchResultViewHolder.create(parent, onSearchItemClicked, appSharedPreferences)
    }

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        // Each bind overwrites the recycled row's content and listeners with the item at this
        // position.
        getItem(position)?.let { holder.bind(it) }
    }
}

/**
 * Click Listener for Search Results.
 */
interface SearchItemClickListener {
    fun onSearchItemClicked(searchResult: SearchResult)

    /**
     * Fired by a tap on the row's root view, while onSearchItemClicked is fired by its inner
     * layout.
     */
    fun onDirectionsClick(searchResult: SearchResult)
}
