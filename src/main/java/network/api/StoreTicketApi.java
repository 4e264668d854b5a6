/*
 * Fetches the store's ticket records. The StoreRecordSearch body is POSTed to "store_ticket", and
 * the Single yields a TicketRecordResponse or an ApiError.
 */
package network.api;

import retrofit2.http.POST;

import tw.norbelix.ticket.repo.remote.request.StoreRecordSearch;
import tw.norbelix.ticket.repo.remote.response.ApiError;
import tw.norbelix.ticket.repo.remote.response.TicketRecordResponse;

import network.result.ApiResult;

public interface StoreTicketApi {

    @POST("store_ticket")
    public io.reactivex.Single<ApiResult<TicketRecordResponse, ApiError>> getTicketRecords(@retrofit2.http.Body StoreRecordSearch search);

}
