/*
 * Loads archived reservations page by page for Paging 3, keyed by zero-based page numbers, and
 * sends the optional filter on every request. Each load reports progress through isLoading: it is
 * set to true before the call and to false in the finally block. The flag is therefore cleared on
 * success, on an error response and on a thrown exception alike. getRefreshKey turns the viewport
 * anchor back into a page number, so a refresh resumes near what is on screen.
 */
package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import api.ArchiveReservationApi
import com.go.tou.data.network.rest.responsebody.ArchiveReservationResponseBody
import ext.Logger
import java.io.IOException
import retrofit2.HttpException

class ArchiveReservationPagingSource(
    private val isLoading: (loading: Boolean) -> Unit,
    private val api: ArchiveReservationApi,
    private val filter: String?
) : PagingSource<Int, ArchiveReservationResponseBody>() {

  // Key to reload from, taken from the page closest to the anchor position
  override fun getRefreshKey(state: PagingState<Int, ArchiveReservationResponseBody>): Int? {
    val anchorPosition = state.anchorPosition ?: return null
    val anchorPage = state.closestPageToPosition(anchorPosition)
    return when {
      // A page whose next key is 4 was loaded as page 3, so the refresh restarts there.
      anchorPage?.nextKey != null -> anchorPage.nextKey!! - 1
      anchorPage != null -> anchorPage.prevKey?.plus(1)
      else -> null
    }
  }

  override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ArchiveReservationResponseBody> {
    return try {
      isLoading(true)
      val page = params.key ?: 0
      val response = api.getArchiveReservations(params.loadSize, page, filter ?: "")
      val body = response.body()
      if (response.isSuccessful && body != null) {
        val prevKey = if (page > 0) page - 1 else null
        // There is no next page once the server marks this page as last or sends it empty, even
        // when last is false.
        val nextKey = if (!body.last && body.content.isNotEmpty()) page + 1 else null
        LoadResult.Page(body.content, prevKey = prevKey, nextKey = nextKey)
      } else {
        LoadResult.Error(Throwable(response.errorBody()?.string()))
      }
    } catch (exception: IOException) {
      Logger.error("IOException::", exception.toString())
      LoadResult.Error(exception)
    } catch (exception: HttpException) {
      Logger.error("HttpException::", exception.toString())
      LoadResult.Error(exception)
    } catch (exception: Exception) {
      Logger.error("getWalletHistoryPageAsync", exception.toString())
      LoadResult.Error(exception)
    } finally {
      isLoading(false)
    }
  }
}
