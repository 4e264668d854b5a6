package app.ids;

import tw.norbelix.ticket.R;

/**
 * The view ids that the screens read through ViewIds.
 */
public final class ViewIds {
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
    public static final int txt_month = R.id.txt_month;
    public static final int txt_receipt_count = R.id.txt_receipt_count;
    public static final int txt_refund_count = R.id.txt_refund_count;
    public static final int txt_amount = R.id.txt_amount;
    public static final int txt_status = R.id.txt_status;
    public static final int but_check = R.id.but_check;
    public static final int but_question = R.id.but_question;
    public static final int but_detail = R.id.but_detail;
    public static final int txt_no = R.id.txt_no;
    public static final int view_date = R.id.view_date;
    public static final int txt_service = R.id.txt_service;
    public static final int view_refund = R.id.view_refund;
    public static final int txt_refund = R.id.txt_refund;
    public static final int firePreview = R.id.firePreview;
    public static final int fireFaceOverlay = R.id.fireFaceOverlay;
    public static final int but_back = R.id.but_back;
    public static final int but_modify = R.id.but_modify;
    public static final int group_use_ticket = R.id.group_use_ticket;
    public static final int check_ticket = R.id.check_ticket;
    public static final int check_meal = R.id.check_meal;
    public static final int check_event = R.id.check_event;
    public static final int check_gift = R.id.check_gift;
    public static final int check_travel = R.id.check_travel;
    public static final int txt_alert_title = R.id.txt_alert_title;
    public static final int txt_alert_content = R.id.txt_alert_content;
    public static final int txt_used_date = R.id.txt_used_date;
    public static final int txt_used_store = R.id.txt_used_store;
    public static final int txt_id = R.id.txt_id;
    public static final int txt_expired = R.id.txt_expired;
    public static final int txt_scan_date = R.id.txt_scan_date;
    public static final int txt_cross_region = R.id.txt_cross_region;
    public static final int txt_identity = R.id.txt_identity;
    public static final int view_used_date = R.id.view_used_date;
    public static final int view_used_store = R.id.view_used_store;
    public static final int view_expired = R.id.view_expired;
    public static final int view_scan_date = R.id.view_scan_date;
    public static final int view_identity = R.id.view_identity;
    public static final int view_usable = R.id.view_usable;
    public static final int view_usable_button = R.id.view_usable_button;
}
