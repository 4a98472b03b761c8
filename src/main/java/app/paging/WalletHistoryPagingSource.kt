/*
 * Loads the transactions of one wallet page by page for Paging 3, newest first by date, keyed by
 * zero-based page number. Unlike the other sources here, its refresh key prefers the previous key
 * over the next key. Failed responses and thrown exceptions are reported as LoadResult.Error.
 */
package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import api.WalletApi
import com.go.tou.data.network.rest.moshiadapter.CardTransactions
import ext.Logger
import java.io.IOException
import retrofit2.HttpException

class WalletHistoryPagingSource(
    private val api: WalletApi,
    private val walletId: Long
) : PagingSource<Int, CardTransactions>() {
    override fun getRefreshKey(state: PagingState<Int, CardTransactions>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // A previous key of 2 gives page 3. The first page has no previous key, so a next key
            // of 1 gives page 0. A lone page with neither key gives null, and the refresh starts
            // at page 0.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CardTransactions> {
        return try {
            val page = params.key ?: 0
            // Sorting by date descending puts the newest transactions on page 0.
            val property = "date,desc"
            val response =
                api.getWalletHistory(walletId, property, params.loadSize, page)

            val body = response.body()
            if (response.isSuccessful && body != null) {
                LoadResult.Page(
                    data = body.content,
                    prevKey = if (page > 0) page - 1 else null,
                    nextKey = if (!body.last && body.content.isNotEmpty()) page + 1 else null
                )
            } else {
                LoadResult.Error(Throwable(response.errorBody()?.string()))
            }
        } catch (e: IOException) {
            Logger.error("IOException::", e.toString())
            LoadResult.Error(e)
        } catch (e: HttpException) {
            Logger.error("HttpException::", e.toString())
            LoadResult.Error(e)
        } catch (e: Exception) {
            Logger.error("getWalletHistoryPageAsync", e.toString())
            LoadResult.Error(e)
        }
    }
}
