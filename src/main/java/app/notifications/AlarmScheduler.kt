/*
 * Schedules one-shot RTC_WAKEUP alarms and records their request codes as a JSON array in default
 * shared preferences, so that cancelAll can find and cancel them later. schedule sets the alarm
 * and then adds its code to the stored list. cancelAll rebuilds a broadcast PendingIntent for each
 * stored code, cancels it and removes that code. Each add or remove reloads the whole list,
 * changes it and writes it back.
 */
package app.notifications

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import org.json.JSONArray

class AlarmScheduler(private val context: Context) {

    private val alarmManager: AlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    fun cancelAll(context: Context, intent: Intent) {
        // The list is read once before the loop. cancelAlarm rewrites the stored list on each
        // pass, but this loop walks its own copy, so it still visits every code.
        loadScheduledIds(context).forEach {
            cancelAlarm(context, intent, it)
        }
    }

    fun schedule(alarmIntent: PendingIntent, requestCode: Int, triggerTime: Long) {
        alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime, alarmIntent)
        addScheduledId(context, requestCode)
    }

    private fun cancelAlarm(context: Context, intent: Intent, requestCode: Int) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The cancel only finds the alarm when the request code and the Intent match the ones used
        // at scheduling time. Extras are not compared, so a bare Intent for the same receiver is
        // enough.
        val pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        alarmManager.cancel(pendingIntent)
        pendingIntent.cancel()
        removeScheduledId(context, requestCode)
    }

    private fun loadScheduledIds(context: Context): MutableList<Int> {
        val result = mutableListOf<Int>()
        try {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            // A missing key gives "[]", which is an empty list. If the JSON is bad, the error is
            // caught and the codes parsed before the error are returned.
            val json = prefs.getString(context.packageName + ":alarms", "[]")
            val alarmIds = JSONArray(json)
            for (i in 0 until alarmIds.length())
                result.add(alarmIds.getInt(i))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    private fun saveScheduledIds(context: Context, list: List<Int>) {
        val jsonArray = JSONArray()
        for (item in list)
            jsonArray.put(item)
        val editor: SharedPreferences.Editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
        editor.putString(context.packageName + ":alarms", jsonArray.toString())
        editor.apply()
    }

    private fun addScheduledId(context: Context, requestCode: Int) {
        val list = loadScheduledIds(context)
        // Duplicate codes are skipped, so each code is stored only once.
        if (list.contains(requestCode))
            return
        list.add(requestCode)
        saveScheduledIds(context, list)
    }

    private fun removeScheduledId(context: Context, requestCode: Int) {
        val list = loadScheduledIds(context)
        // On a MutableList<Int> this removes the value, not the index. If the code is absent, the
        // unchanged list is still written back.
        list.remove(requestCode)
        saveScheduledIds(context, list)
    }

    companion object

}
