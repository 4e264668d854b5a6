package network.api;

import c0.k0.m_2;

import tw.norbelix.ticket.repo.remote.request.StoreRecordSearch;
import tw.norbelix.ticket.repo.remote.response.ApiError;
import tw.norbelix.ticket.repo.remote.response.TicketRecordResponse;

import network.result.ApiResult;

/**
 * Ticket record search; the search object is the request body and records come back in one
 * response.
 */
public interface StoreTicketApi {

    @m_2("store_ticket")
    public v.a.j<ApiResult<TicketRecordResponse, ApiError>> getTicketRecords(@c0.k0.a StoreRecordSearch search);

}
