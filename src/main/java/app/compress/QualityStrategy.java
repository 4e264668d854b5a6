/*
 * Runs a single fixed-quality pass: compress gives the Bitmap from u.a.a.e.f to u.a.a.e.h with a
 * null format and quality, then sets compressed. needsCompression returns that flag and nothing
 * else.
 */
package app.compress;

import android.graphics.Bitmap;

import java.io.File;

import y.r.c.h;

public final class QualityStrategy implements CompressStrategy {
    public final int quality;
    public boolean compressed;

    public boolean needsCompression(File imageFile) {
        if (imageFile != null) {
            return this.compressed;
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
            Bitmap bitmap = u.a.a.e.f(imageFile);
            File compressImageFile = u.a.a.e.h(imageFile, bitmap, (Bitmap.CompressFormat)null, this.quality,
                4);
            // Set after the write call returns, so an exception there leaves needsCompression
            // still answering false.
            this.compressed = true;
            return compressImageFile;
        }
    }

    public QualityStrategy(int quality) {
        this.quality = quality;
    }
}
