package spans

import android.graphics.Typeface
import android.text.style.StyleSpan

/**
 * The wallet balance stands out in bold.
 */
class WalletAmountSpan : StyleSpan(Typeface.BOLD)
