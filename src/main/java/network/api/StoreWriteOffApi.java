package network.api;

import c0.k0.m_2;

import java.util.List;
import java.util.Map;

import tw.norbelix.ticket.repo.remote.model.StoreMonthlyWriteOffRespDetail;
import tw.norbelix.ticket.repo.remote.response.ApiError;

import network.result.ApiResult;

import v.a.j;

/**
 * Monthly write-off endpoints; the status query returns one detail entry per month.
 */
public interface StoreWriteOffApi {

    @m_2("store_write_off/get_status")
    public j<ApiResult<List<StoreMonthlyWriteOffRespDetail>, ApiError>> getStatus(@c0.k0.a Map<String,String> map);

    /**
     * Unlike the other calls, this body maps names to integers rather than strings.
     */
    @m_2("store_write_off/post_checkok")
    public j<ApiResult<Map<String,String>, ApiError>> postCheckOk(@c0.k0.a Map<String,Integer> map);

}
