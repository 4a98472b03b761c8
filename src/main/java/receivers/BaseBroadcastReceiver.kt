package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** The alarm receiver's base; NotificationBroadcastReceiver has no injected fields to set here. */
abstract class BaseBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {}
}
