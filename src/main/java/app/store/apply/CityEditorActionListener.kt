/*
 * Hides the soft keyboard when an editor action fires on a form field, then clicks the city
 * picker. Returning false leaves the action unconsumed, so the field's default editor handling
 * still runs.
 */
package app.store.apply

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import app.ids.ViewIds

class CityEditorActionListener(val fragment: ApplyStoreFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
        fragment.findCachedView<AppCompatAutoCompleteTextView>(ViewIds.spinner_city).performClick()
        return false
    }

}
