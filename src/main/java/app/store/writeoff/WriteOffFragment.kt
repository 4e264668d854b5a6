package app.store.writeoff

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import tw.norbelix.ticket.R
import tw.norbelix.ticket.repo.remote.model.StoreMonthlyWriteOffRespDetail

/**
 * The store's monthly write-off records: loads them on opening, lists them a month a row, and
 * lets the store confirm a month whose receipt is uploaded, see its receipt, or learn whom to ask
 * when a month's figures are wrong.
 */
class WriteOffFragment : BaseFragment(), MonthlyWriteOffAdapter.Listener {

    /**
     * A Koin view model, resolved lazily on first use.
     */
    private val loader by viewModel<WriteOffRecordLoader>()
    private val writeOffAdapter = MonthlyWriteOffAdapter(this)

    override val layoutRes: Int = R.layout.fragment_write_off

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter is attached before loading so the result has a list to fill.
        view.findViewById<RecyclerView>(R.id.rvData)!!.adapter = writeOffAdapter
        loadRecords()
    }

    private fun loadRecords() {
        showLoading()
        // Loading is dismissed whether the records load or fail.
        disposables.add(loader.loadWriteOffRecords()
            .doFinally { dismissLoading() }
            .subscribe({ records ->
                writeOffAdapter.items = records
                // The whole list is replaced, so every row is redrawn.
                writeOffAdapter.notifyDataSetChanged()
            }, { error -> showError(error) }))
    }

    /** Asks before confirming the month; once the server took it, the list is loaded again. */
    override fun onMonthClick(month: String, detail: StoreMonthlyWriteOffRespDetail) {
        (requireActivity() as BaseActivity).showMessageDialog("", getString(R.string.write_off_check_desc, month),
            View.OnClickListener {
                // This is the first listener. The second is empty, so declining only closes the
                // dialog.
                showLoading()
                disposables.add(loader.checkWriteOff(detail)
                    .doFinally { dismissLoading() }
                    .subscribe({ loadRecords() }, { error -> showError(error) }))
            }, View.OnClickListener { })
    }

    /** The month's receipt page opens in the browser. */
    override fun onDetailClick(detail: StoreMonthlyWriteOffRespDetail) {
        // Reachable only from a row with a non-empty link, because the adapter hides the button
        // otherwise.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(detail.receiptViewUrl)))
    }

    override fun onCancelClick() {
        showDialog(this, getString(R.string.write_off_question_desc, getString(R.string.customer_service_phone)))
    }
}
