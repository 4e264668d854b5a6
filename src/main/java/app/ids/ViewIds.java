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
    public static final int but_close = R.id.but_close;
    public static final int but_next = R.id.but_next;
    public static final int but_save = R.id.but_save;
    public static final int check_agree = R.id.check_agree;
    public static final int check_event = R.id.check_event;
    public static final int check_gift = R.id.check_gift;
    public static final int check_meal = R.id.check_meal;
    public static final int check_ticket = R.id.check_ticket;
    public static final int check_travel = R.id.check_travel;
    public static final int edit_business_name = R.id.edit_business_name;
    public static final int edit_category_name = R.id.edit_category_name;
    public static final int edit_contact_name = R.id.edit_contact_name;
    public static final int edit_contact_telephone = R.id.edit_contact_telephone;
    public static final int edit_id = R.id.edit_id;
    public static final int edit_name = R.id.edit_name;
    public static final int edit_principle = R.id.edit_principle;
    public static final int spinner_category = R.id.spinner_category;
    public static final int spinner_city = R.id.spinner_city;
    public static final int spinner_district = R.id.spinner_district;
    public static final int txt_status = R.id.txt_status;
    public static final int view_address = R.id.view_address;
    public static final int view_category = R.id.view_category;
    public static final int view_category_name = R.id.view_category_name;
    public static final int view_city = R.id.view_city;
    public static final int view_district = R.id.view_district;
}
