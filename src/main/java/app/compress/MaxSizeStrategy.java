/*
 * Builds a Bitmap from the file through u.a.a.e.e, using the value u.a.a.e.d derives from the file
 * and the width and height limits. It then hands that Bitmap to u.a.a.e.g with format and quality.
 * needsCompression looks only at the compressed flag, not at the file, so a fresh instance answers
 * false and every call after one finished compress answers true.
 */
package app.compress;

import android.graphics.Bitmap;

import java.io.File;

import y.r.c.h;

public final class MaxSizeStrategy implements CompressStrategy {
    public final int maxWidth;
    public final int maxHeight;
    public final Bitmap.CompressFormat format;
    public final int quality;
    /**
     * Set only after u.a.a.e.g returns and never reset, so an instance reused for a second image
     * already reports true.
     */
    public boolean compressed;

    public MaxSizeStrategy(int maxWidth, int maxHeight, Bitmap.CompressFormat format, int quality) {
        if (format == null) {
            h.f("format");
            throw null;
        }

        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.format = format;
        this.quality = quality;
    }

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
            Bitmap bmp = u.a.a.e.e(imageFile, u.a.a.e.d(imageFile, this.maxWidth, this.maxHeight));
            File compressImageFile = u.a.a.e.g(imageFile, bmp, this.format, this.quality);
            this.compressed = true;
            return compressImageFile;
        }
    }
}
