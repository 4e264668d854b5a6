package network.api;

import c0.k0.m_2;
import c0.k0.o;
import c0.k0.p;

import java.util.Map;

import tw.norbelix.ticket.repo.remote.model.LoginModel;
import tw.norbelix.ticket.repo.remote.model.SaveStore;
import tw.norbelix.ticket.repo.remote.model.SignInModel;
import tw.norbelix.ticket.repo.remote.model.UseTicket;
import tw.norbelix.ticket.repo.remote.model.VerifyTicket;
import tw.norbelix.ticket.repo.remote.request.UseTicketReq;
import tw.norbelix.ticket.repo.remote.request.VerifyTicketReq;
import tw.norbelix.ticket.repo.remote.response.ApiError;

import network.result.ApiResult;

import z.c0_2;
import z.i0;

/**
 * Store account and ticket endpoints; every call returns an ApiResult wrapping success data or an
 * ApiError.
 */
public interface StoreApi {

    @m_2("store/signin")
    public v.a.j<ApiResult<LoginModel,ApiError>> signIn(@c0.k0.a SignInModel signInModel);

    @m_2("store/refresh_token")
    public v.a.j<ApiResult<LoginModel, ApiError>> refreshToken(@c0.k0.a Map<String,String> map);

    @m_2("store/signout")
    public v.a.j<ApiResult<Object, ApiError>> signOut(@c0.k0.a Map<String,String> map);

    @m_2("store/contact_service")
    @c0.k0.j
    public v.a.j<ApiResult<Object, ApiError>> contactService(@p Map<String, i0> map, @o c0_2.c part);

    @m_2("store/apply_account")
    public v.a.j<ApiResult<Map<String,String>, ApiError>> applyAccount(@c0.k0.a Map<String,String> map);

    @m_2("store/renew_captcha")
    public v.a.j<ApiResult<Map<String,String>, ApiError>> renewCaptcha(@c0.k0.a Map<String,String> map);

    @m_2("store/apply_renew_pwsd")
    public v.a.j<ApiResult<Map<String,String>, ApiError>> applyRenewPassword(@c0.k0.a Map<String,String> map);


    @m_2("store/verify_account")
    public v.a.j<ApiResult<Map<String,String>, ApiError>> verifyAccount(@c0.k0.a Map<String,String> map);

    @m_2("store/save")
    public v.a.j<ApiResult<Object, ApiError>> saveStore(@c0.k0.a SaveStore saveStore);

    @m_2("store/edit")
    public v.a.j<ApiResult<SaveStore, ApiError>> editStore(@c0.k0.a Map<String, String> map);

    @m_2("store/verify_ticket")
    public v.a.j<ApiResult<VerifyTicket, ApiError>> verifyTicket(@c0.k0.a VerifyTicketReq verifyTicketReq);

    @m_2("store/use_ticket")
    public v.a.j<ApiResult<UseTicket, ApiError>> useTicket(@c0.k0.a UseTicketReq req);

}
