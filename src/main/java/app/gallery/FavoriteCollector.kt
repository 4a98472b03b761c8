package app.gallery

import app.navigation.Screens
import kotlinx.coroutines.flow.FlowCollector

/** Shares each location link the share button fetched, through the system share sheet. */
class FavoriteCollector(
    private val fragment: LocationDetailFragment
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.router.navigate(Screens.openShareIntent(value))
    }
}
