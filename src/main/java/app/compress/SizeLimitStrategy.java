/*
 * Repeats passes at falling quality until the file length fits maxBytes or maxAttempts passes have
 * run. attempts is the only mutable state and is never reset, so one instance serves one image.
 */
package app.compress;

import android.graphics.Bitmap;

import java.io.File;

import y.r.c.h;

public final class SizeLimitStrategy implements CompressStrategy {
    public int attempts;
    public final int step;
    public final int maxAttempts;
    public final int minQuality;
    public final long maxBytes;

    public boolean needsCompression(File imageFile) {
        if (imageFile != null) {
            // File.length() is 0 for a file that does not exist, so such a file counts as within
            // the limit.
            return imageFile.length() <= this.maxBytes || this.attempts >= this.maxAttempts;
        } else {
            h.f("imageFile");
            throw null;
        }
    }

    public File compress(File imageFile) {
        if (imageFile == null) {
            h.f("imageFile");
            throw null;
        } else {
            ++this.attempts;
            int possibleQuality = 100 - attempts * step;
            // With step 10 and minQuality 10, pass 1 gives 90 and pass 2 gives 80. Pass 10
            // computes 0, which is raised to 10.
            int quality = possibleQuality >= this.minQuality ? possibleQuality : this.minQuality;
            Bitmap bitmap = u.a.a.e.f(imageFile);
            File compressImageFile = u.a.a.e.h(imageFile, bitmap, (Bitmap.CompressFormat)null,
                quality, 4);
            return compressImageFile;
        }
    }

    public SizeLimitStrategy(long maxBytes, int step, int maxAttempts, int minQuality, int defaultsMask) {
        // 遮罩中對應位元為 1 的參數改用預設值 10
        this.step = (defaultsMask & 2) != 0 ? 10 : step;
        this.maxAttempts = (defaultsMask & 4) != 0 ? 10 : maxAttempts;
        this.minQuality = (defaultsMask & 8) != 0 ? 10 : minQuality;
        this.maxBytes = maxBytes;
    }
}
