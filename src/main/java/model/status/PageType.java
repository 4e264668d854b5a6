/*
 * Page types, each paired with an integer code from 1 to 4.
 */
package model.status;

public enum PageType {
    ONLY_TITLE(1),
    WEBSITE_LINK(2),
    PAGE_EDITOR(3),
    WEBSITE_LINK_QRCODE(4);
    
    public int code;

    PageType(int code) {
        this.code = code;
    }
}
