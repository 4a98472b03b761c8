package googlepay

import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import kotlinx.coroutines.tasks.await

/** Whether Google Pay can take a payment of [request]'s kind here; a failed check is a no. */
suspend fun PaymentsClient.awaitReadyToPay(request: IsReadyToPayRequest): Boolean =
    runCatching { isReadyToPay(request).await() }.getOrNull() == true
