package network.api;

import c0.k0.m_2;

import java.util.Map;

import tw.norbelix.ticket.repo.remote.response.ApiError;

import network.result.ApiResult;

/**
 * Campaign lookup; the path keeps its capital C as written.
 */
public interface StoreCampaignApi {

    /**
     * Both request and response are plain string maps.
     */
    @m_2("store_Campaign")
    public v.a.j<ApiResult<Map<String,String>, ApiError>> getCampaign(@c0.k0.a Map<String,String> map);

}
