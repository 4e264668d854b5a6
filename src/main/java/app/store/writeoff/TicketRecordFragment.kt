/*
 * Shows a paged list of ticket records filtered by a start and end date, plus summary counts and a
 * total amount. The query button, which is also clicked on every resume, resets the view model's
 * page to 1, fills the search request's dates and calls loadTicketRecords. Scrolling to the end of
 * the list calls loadTicketRecords again while more records remain. The view model carries the
 * shared state: page, loading flag, search request, date calendars and the record list that the
 * adapter observes.
 */
package app.store.writeoff

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseFragment
import io.reactivex.rxkotlin.addTo
import org.koin.androidx.viewmodel.ext.android.viewModel
import rx.mapper.ResponseMapper
import tw.norbelix.ticket.R
import tw.norbelix.ticket.feature.base.DatePickerFragment
import tw.norbelix.ticket.repo.remote.response.TicketRecordResponse
import tw.norbelix.ticket.util.applySchedulers as ioMain
import java.util.Date

class TicketRecordFragment : BaseFragment() {

    private val layoutId = R.layout.fragment_ticket_record
    private val viewModel by viewModel<TicketRecordViewModel>()

    private val ticketAdapter = TicketRecordAdapter()

    companion object {
        // Writes three summary lines from one response. The ticket count falls back to 0 when
        // pageInfo or its totalItemCount is null.
        fun bindSummary(it: TicketRecordFragment, response: TicketRecordResponse) {
            it.requireView().findViewById<TextView>(R.id.tvTicketCount).text = it.getString(
                R.string.ticket_count_unit,
                response.pageInfo?.totalItemCount?:0
            )
            it.requireView().findViewById<TextView>(R.id.tvRefundCount).text = it.getString(
                R.string.ticket_count_unit,
                response.refundCount
            )
            it.requireView().findViewById<TextView>(R.id.tvTotalPrice).text = it.getString(
                R.string.ticket_amount_unit,
                response.totalDiscount
            )
        }

        // Fetches the view model's current page. Setting loading to true first blocks the scroll
        // listener from starting a second request until doFinally clears it.
        fun loadTicketRecords(it: TicketRecordFragment) {
            it.showLoading()

            val vm = it.viewModel.apply {
                loading = true
                searchRequest.apply {
                    // The request always carries the view model's page, so a call from the query
                    // button asks for page 1.
                    pageIndex = it.viewModel.page
                }
            }

            // An error goes to showError and a response to bindSummary. The subscription is added
            // to the fragment's disposables.
            vm.ticketRecordApi.getTicketRecords(vm.searchRequest)
                .map(ResponseMapper.instance)
                .ioMain()
                .doOnSuccess(RecordPageCallback(vm))
                .doFinally{ vm.loading = false }
                .doFinally(RefreshRunnable(it))
                .doOnSubscribe{ _ -> it.showLoading() }
                .subscribe(
                    { response -> bindSummary(it, response as TicketRecordResponse) },
                    { error -> it.showError(error) }
                )
                .addTo(it.disposables)
        }
    }


    override val layoutRes: Int get() = layoutId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<ImageView>(R.id.but_back).run {
            visibility = View.VISIBLE
            setOnClickListener(ActionClickListener(0, this@TicketRecordFragment))
        }

        requireView().findViewById<RecyclerView>(R.id.rvData).run {
            this.setHasFixedSize(true)
            adapter = ticketAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // The cast below assumes a LinearLayoutManager; with no layout manager the
                    // listener does nothing.
                    if (recyclerView.layoutManager == null) return
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // With 500 records per page, page 3 and a totalCount of 1200 pass the check
                    // because 1000 < 1200. Page 4 fails it because 1500 is not below 1200. The
                    // loading flag also stops a repeat request while one is in flight.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Load the next page (500 items each) once the end of the list is reached
                        if (layoutManager.findLastVisibleItemPosition() >= ticketAdapter.itemCount - 1
                            && viewModel.run { (page - 1) * 500 < totalCount && !loading }
                        ) {
                            loadTicketRecords(this@TicketRecordFragment)
                        }
                    }
                }
            })
        }

        viewModel.recordsLiveData.observe(
            viewLifecycleOwner,
            Observer { list ->
                ticketAdapter.records = list
                // The adapter gets the whole new list, so every row is redrawn.
                ticketAdapter.notifyDataSetChanged()
            })

        requireView().findViewById<TextView>(R.id.txt_start_time)
            .setOnClickListener {
                val fragment = DatePickerFragment.newInstance(viewModel.startOfDay,
                    DatePickerDialog.OnDateSetListener { _, year, month, day ->
                        if (viewModel.endOfDay.time.before(Date(year - 1900, month, day))) {
                            showDialogResOrDefault(R.string.ticket_record_start_date_error)
                        } else {
                            viewModel.startOfDay.set(year, month, day)
                            requireView().findViewById<TextView>(R.id.txt_start_time).text =
                                String.format("%04d-%02d-%02d", year, month + 1, day)
                        }
                    })
                fragment.showDialog(parentFragmentManager, "start_time")
            }

        requireView().findViewById<TextView>(R.id.txt_end_time)
            .setOnClickListener {
                val fragment = DatePickerFragment.newInstance(viewModel.endOfDay,
                    DatePickerDialog.OnDateSetListener { _, year, month, day ->
                        if (requireView().findViewById<TextView>(R.id.txt_start_time).text.isNotEmpty() &&
                            viewModel.startOfDay.time.after(Date(year - 1900, month, day, 23, 59))
                        ) {
                            showDialogResOrDefault(R.string.ticket_record_end_date_error)
                        } else {
                            viewModel.endOfDay.set(year, month, day)
                            requireView().findViewById<TextView>(R.id.txt_end_time).text =
                                String.format("%04d-%02d-%02d", year, month + 1, day)
                        }
                    }
                )
                fragment.showDialog(parentFragmentManager, "end_time")
            }

        requireView().findViewById<TextView>(R.id.but_query).run {
            setOnClickListener(ActionClickListener(1, this@TicketRecordFragment))
        }

        // Only the end field gets an initial text. The start field stays empty, so the query sends
        // no start time until one is picked.
        requireView().findViewById<TextView>(R.id.txt_end_time).text = viewModel.date
    }


    override fun onResume() {
        // Clicking the query button resets page to 1 and reloads from the current date fields.
        super.onResume()
        // Re-run the query every time the screen is shown
        requireView().findViewById<TextView>(R.id.but_query).performClick()
    }

    /**
     * A kind of 0 goes back, and a kind of 1 runs the query. Any other value does nothing.
     */
    class ActionClickListener(val kind: Int, val fragment: TicketRecordFragment) : View.OnClickListener {
        override fun onClick(v: View) {
            when (kind) {
                0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                1 -> {
                    fragment.viewModel.run {
                        val startTimeText = fragment.requireView().findViewById<TextView>(R.id.txt_start_time).text.toString()
                        page = 1
                        // An empty start field sends a null startTime, which leaves the search
                        // with no lower date bound. The end time is always sent.
                        searchRequest.startTime = if (startTimeText.isNotEmpty()) {
                            dateFormat.format(startOfDay.time)
                        } else null
                        searchRequest.endTime = dateFormat.format(endOfDay.time)
                        loadTicketRecords(fragment)
                    }
                }
            }
        }
    }
}
