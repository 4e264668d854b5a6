/*
 * Holds the state for paging a store's ticket records: the next page to request (starting at 1),
 * total count, a loading flag, the accumulated list and the LiveData that publishes it, which
 * RecordPageCallback updates after each response. The constructor fixes the current local day's
 * range, formats that day into date and builds the first search request from it.
 */
package app.store.writeoff;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import network.api.StoreTicketApi;
import storage.prefs.PreferenceStore;
import tw.norbelix.ticket.repo.remote.model.StoreTicketRecord;
import tw.norbelix.ticket.repo.remote.request.StoreRecordSearch;

public final class TicketRecordViewModel extends ViewModel {

	public final StoreTicketApi ticketRecordApi;

	public final StoreRecordSearch searchRequest;

	public int page, totalCount;

	public boolean loading;

	public String date;

	public final Calendar startOfDay, endOfDay;

	public MutableLiveData<List<StoreTicketRecord>> recordsLiveData;

	public List<StoreTicketRecord> records;

	public final SimpleDateFormat dateFormat;

	public TicketRecordViewModel(StoreTicketApi ticketRecordApi, PreferenceStore prefs) {
		super();
		this.ticketRecordApi = ticketRecordApi;

		page = 1;

		// The range runs from the start day's 00:00:00 to the end day's 23:59:59.
		Calendar startCal = Calendar.getInstance();
		startCal.set(Calendar.HOUR_OF_DAY, 0);
		startCal.set(Calendar.MINUTE, 0);
		startCal.set(Calendar.SECOND, 0);
		startOfDay = startCal;

		// Both calendars come from the device clock in the default time zone, so the range covers
		// the current local day.
		Calendar endCal = Calendar.getInstance();
		endCal.set(Calendar.HOUR_OF_DAY, 23);
		endCal.set(Calendar.MINUTE, 59);
		endCal.set(Calendar.SECOND, 59);
		endOfDay = endCal;

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		// Formatted from endOfDay, which lies on the same local day as startOfDay, so date is
		// today's yyyy-MM-dd string.
		this.date = sdf.format(endOfDay.getTime());

		// Built from page 1, the stored openId and today's date string, together with the fixed
		// arguments shown here.
		searchRequest = new StoreRecordSearch(page, 0, prefs.getOpenId(), null, this.date, 10);
		recordsLiveData = new MutableLiveData<>();
		records = new ArrayList<>();

		// timestamps are read and written in UTC
		dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
	}
}
