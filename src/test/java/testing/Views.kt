package testing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** The shown, non-blank texts under [view]. */
fun texts(view: View?): List<String> = when {
    view is TextView -> listOf(view.text.toString()).filter { view.isShown && it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The shown text view under [view] that reads [text]. */
fun findText(view: View, text: String): View? {
    if (view is TextView && view.isShown && view.text.toString() == text) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
    return null
}

/** The first fragment of [type] here or in a child fragment manager. */
fun <T : Fragment> FragmentManager.find(type: Class<T>): T? =
    fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else it.childFragmentManager.find(type) }

inline fun <reified T : Fragment> FragmentManager.find(): T? = find(T::class.java)
