package network.api;

import c0.k0.m_2;
import c0.k0.o;
import c0.k0.p;

import java.util.Map;

import tw.norbelix.ticket.repo.remote.model.StoreBankAccountResponse;
import tw.norbelix.ticket.repo.remote.response.ApiError;

import network.result.ApiResult;

import z.c0_2;
import z.i0;

/**
 * Bank account endpoints; updates are multipart with one extra part next to the field map.
 */
public interface StoreBankAccountApi {

    @m_2("store_bank_account/get_bank_account")
    public v.a.j<ApiResult<StoreBankAccountResponse, ApiError>> getBankAccount(@c0.k0.a Map<String,String> map);

    @m_2("store_bank_account/update_bank_account")
    @c0.k0.j
    public v.a.j<ApiResult<Object, ApiError>> updateBankAccount(@p Map<String, ? extends i0> map, @o c0_2.c part);

}
