package image.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import s.b.a.b;
import s.b.a.i;
import s.b.a.m.w.g.c;
import s.b.a.q.e;

import y.r.c.h;

public final class GlideImageLoader implements s.h.a.j.a {
    @Override // s.h.a.j.a
    public void a(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // A null context throws before any request is built, so the view is never touched.
        if (context != null) {
            s.b.a.h builder = b.e(context).l(c.class).b(i.q);
            builder.J = uri;
            builder.M = true;
            // The URI and the M flag are set on the builder before options are applied and the
            // load is started into the view.
            builder.b(new e().n(resizeX, resizeY).q(s.b.a.e.HIGH).h()).D(imageView);
            return;
        }
        h.f("context");
        throw null;
    }

    @Override // s.h.a.j.a
    public void b(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        if (context != null) {
            s.b.a.h builder = b.e(context).n();
            builder.J = uri;
            builder.M = true;
            builder.b(new e().n(resizeX, resizeY).q(s.b.a.e.HIGH).h()).D(imageView);
            return;
        }
        h.f("context");
        throw null;
    }

    @Override // s.h.a.j.a
    public void c(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        if (context == null) {
            h.f("context");
            throw null;
        } else if (imageView != null) {
            s.b.a.h builder = b.e(context).m();
            builder.J = uri;
            builder.M = true;
            builder.b(new e().n(resize, resize).p(placeholder).c()).D(imageView);
        } else {
            h.f("imageView");
            throw null;
        }
    }

    @Override // s.h.a.j.a
    public void d(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        if (context == null) {
            h.f("context");
            throw null;
        } else if (imageView != null) {
            s.b.a.h builder = b.e(context).m();
            builder.J = uri;
            builder.M = true;
            builder.b(new e().n(resize, resize).p(placeholder).c()).D(imageView);
        } else {
            h.f("imageView");
            throw null;
        }
    }
}
