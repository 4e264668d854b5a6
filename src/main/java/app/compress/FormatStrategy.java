/*
 * Checks and targets one Bitmap.CompressFormat. needsCompression is true when u.a.a.e.b returns
 * this same format for the file. compress passes the file, the Bitmap from u.a.a.e.f and format on
 * to u.a.a.e.h, and it keeps no mutable state.
 */
package app.compress;

import android.graphics.Bitmap;

import java.io.File;

import y.r.c.h;

public final class FormatStrategy implements CompressStrategy {
    public final Bitmap.CompressFormat format;

    public boolean needsCompression(File imageFile) {
        if (imageFile != null) {
            return this.format == u.a.a.e.b(imageFile);
        } else {
            h.f("imageFile");
            throw null;
        }
    }

    public File compress(File imageFile) {
        if (imageFile == null) {
            h.f("imageFile");
            throw null;
        }
        return u.a.a.e.h(imageFile, u.a.a.e.f(imageFile), format, 0, 8);
    }

    public FormatStrategy(Bitmap.CompressFormat format) {
        this.format = format;
    }
}
