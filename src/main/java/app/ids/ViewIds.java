package app.ids;

import tw.norbelix.ticket.R;

/**
 * The view ids that the screens read through ViewIds.
 */
public final class ViewIds {
    public static final int btnSend = R.id.btnSend;
    public static final int but_cancel = R.id.but_cancel;
    public static final int but_done = R.id.but_done;
    public static final int but_forget = R.id.but_forget;
    public static final int but_local_back = R.id.but_local_back;
    public static final int but_news = R.id.but_news;
    public static final int but_register = R.id.but_register;
    public static final int but_retry = R.id.but_retry;
    public static final int but_sign_in = R.id.but_sign_in;
    public static final int but_sign_out = R.id.but_sign_out;
    public static final int but_sign_up = R.id.but_sign_up;
    public static final int but_store_data = R.id.but_store_data;
    public static final int but_ticket_scan = R.id.but_ticket_scan;
    public static final int cvAccountData = R.id.cvAccountData;
    public static final int cvDelivery = R.id.cvDelivery;
    public static final int cvTicketRecord = R.id.cvTicketRecord;
    public static final int cvWriteOffManagement = R.id.cvWriteOffManagement;
    public static final int edit_captcha = R.id.edit_captcha;
    public static final int edit_confirm_password = R.id.edit_confirm_password;
    public static final int edit_email = R.id.edit_email;
    public static final int edit_password = R.id.edit_password;
    public static final int img_scan_ticket = R.id.img_scan_ticket;
    public static final int img_ticket_delivery = R.id.img_ticket_delivery;
    public static final int img_write_off = R.id.img_write_off;
    public static final int ivAccountData = R.id.ivAccountData;
    public static final int ivMail = R.id.ivMail;
    public static final int ivTicketRecord = R.id.ivTicketRecord;
    public static final int txt_message = R.id.txt_message;
    public static final int txt_title = R.id.txt_title;
    public static final int view_news_notify = R.id.view_news_notify;
}
