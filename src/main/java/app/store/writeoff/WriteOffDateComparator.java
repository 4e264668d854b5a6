package app.store.writeoff;

import java.util.Comparator;

import tw.norbelix.ticket.repo.remote.model.StoreMonthlyWriteOffRespDetail;

/**
 * Orders monthly write-off records by the start of their payment period, the latest month first.
 * The dates are the server's UTC text (yyyy-MM-ddTHH:mm:ss), which sorts as text; a record
 * without a date goes last.
 */
public final class WriteOffDateComparator implements Comparator<StoreMonthlyWriteOffRespDetail> {

    @Override
    public int compare(StoreMonthlyWriteOffRespDetail first, StoreMonthlyWriteOffRespDetail second) {
        // A missing date compares as empty, which sorts before any date. Because the order is
        // reversed below, it comes last.
        String firstDate = first.startDateUtc != null ? first.startDateUtc : "";
        String secondDate = second.startDateUtc != null ? second.startDateUtc : "";
        // Second compared to first gives descending order, so 2020-11-01T00:00:00 comes before
        // 2020-10-01T00:00:00.
        return secondDate.compareTo(firstDate);
    }
}
