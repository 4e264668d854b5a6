package app.compress;

import java.io.File;

/**
 * 壓縮策略，實作此介面來定義壓縮方式。
 */
public interface CompressStrategy {
    /**
     * 判斷傳入的File是否已符合此策略的條件
     *
     * @param imageFile - 傳入的圖片
     * @return 回傳是否已符合條件
     */
    public boolean needsCompression(File imageFile);

    /**
     * 針對傳入的File進行壓縮
     *
     * @param imageFile - 傳入的圖片
     * @return - 壓縮後的圖片
     */
    public File compress(File imageFile);
}
