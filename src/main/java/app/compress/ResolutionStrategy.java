/*
 * Works against maxWidth and maxHeight without any mutable state, unlike the flag-based
 * strategies. needsCompression reads only the header bounds, and compress builds its Bitmap with
 * the value from u.a.a.e.d. Checking the output file again therefore gives a fresh answer based on
 * its contents.
 */
package app.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

import y.r.c.h;

public final class ResolutionStrategy implements CompressStrategy {
    public final int maxWidth;
    public final int maxHeight;

    public boolean needsCompression(File imageFile) {
        if (imageFile != null) {
            // 只讀取尺寸，不解碼像素
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
            // True when u.a.a.e.a, given the decoded bounds and both limits, yields at most 1.
            return u.a.a.e.a(options, this.maxWidth, this.maxHeight) <= 1;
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
            Bitmap bmp = u.a.a.e.e(imageFile, u.a.a.e.d(imageFile, this.maxWidth, this.maxHeight));
            return u.a.a.e.h(imageFile, bmp, (Bitmap.CompressFormat)null, 0, 12);
        }
    }

    public ResolutionStrategy(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }
}
