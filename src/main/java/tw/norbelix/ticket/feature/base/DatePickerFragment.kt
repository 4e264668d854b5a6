package tw.norbelix.ticket.feature.base

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import java.util.Calendar

/**
 * 用來選擇日期的 Fragment
 */
class DatePickerFragment : DialogFragment() {

    /**
     * Must be assigned before onCreateDialog builds the dialog; newInstance does this.
     */
    lateinit var listener: DatePickerDialog.OnDateSetListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated after a rotation or a process restart, the picker has lost its listener: it
        // builds no dialog and closes, and its date field opens it again.
        if (!::listener.isInitialized) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        // Use the given date, or the current date when no arguments are set, as the default date in the picker

        val calendar = arguments?.let { it.getSerializable("data") as Calendar } ?: Calendar.getInstance()

        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based (January is 0), which is also what DatePickerDialog
        // expects, so the value is passed on unchanged.
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // Create a new instance of DatePickerDialog and return it
        return DatePickerDialog(requireContext(), listener, year, month, day)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** Shows the picker under the given tag. */
    fun showDialog(fm: FragmentManager, tag: String) = show(fm, tag)

    companion object {

        @JvmStatic
        fun newInstance(target: Calendar, listener: DatePickerDialog.OnDateSetListener): DatePickerFragment {

            val fragment = DatePickerFragment()
            fragment.listener = listener

            val args = Bundle()
            // The "data" key must match the key onCreateDialog reads back.
            args.putSerializable("data", target)
            fragment.arguments = args

            return fragment
        }

    }
}
