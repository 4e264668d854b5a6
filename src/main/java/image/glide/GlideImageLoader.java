/*
 * Implements the picker's ImageEngine by turning each request into a Glide load of the given URI
 * into the given ImageView. Every method follows one pattern: check the context, choose the decode
 * type (GIF, drawable or bitmap), set the URI, then apply size, priority, placeholder and scale
 * options before into() starts the load. Full-size loads use the caller's width and height with
 * fitCenter at HIGH priority. Thumbnails use a square override with centerCrop and a placeholder.
 * A null context, or a null view in the thumbnail methods, ends in an exception instead of a load.
 */
package image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

import kotlin.jvm.internal.Intrinsics;

public final class GlideImageLoader implements ImageEngine {
    @Override // s.h.a.j.a
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        if (context != null) {
            // asGif makes Glide decode the URI as an animated GifDrawable rather than a still
            // image.
            RequestBuilder<GifDrawable> builder = Glide.with(context).asGif();
            builder.load(uri);
            // The URI is set on the builder before options are applied and the load is started
            // into the view.
            builder.apply(new RequestOptions().override(resizeX, resizeY).priority(Priority.HIGH).fitCenter()).into(imageView);
            return;
        }
        // For a null context, checkNotNullParameter throws an exception naming "context"; the
        // throw null after it only closes the path.
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    @Override // s.h.a.j.a
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        if (context != null) {
            RequestBuilder<Drawable> builder = Glide.with(context).asDrawable();
            builder.load(uri);
            // override(resizeX, resizeY) bounds the decoded size, and fitCenter scales the image
            // to fit inside those bounds while keeping its aspect ratio.
            builder.apply(new RequestOptions().override(resizeX, resizeY).priority(Priority.HIGH).fitCenter()).into(imageView);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    @Override // s.h.a.j.a
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        } else if (imageView != null) {
            RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap();
            builder.load(uri);
            // override(resize, resize) asks for a square decode; for example, resize 300 gives
            // 300x300. centerCrop fills that square by trimming the longer side, and the
            // placeholder shows until the bitmap arrives.
            builder.apply(new RequestOptions().override(resize, resize).placeholder(placeholder).centerCrop()).into(imageView);
        } else {
            Intrinsics.checkNotNullParameter(null, "imageView");
            throw null;
        }
    }

    @Override // s.h.a.j.a
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        } else if (imageView != null) {
            // asBitmap decodes a single still bitmap, so a GIF thumbnail shows one frame; the
            // request is the same one loadThumbnail builds.
            RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap();
            builder.load(uri);
            builder.apply(new RequestOptions().override(resize, resize).placeholder(placeholder).centerCrop()).into(imageView);
        } else {
            Intrinsics.checkNotNullParameter(null, "imageView");
            throw null;
        }
    }
}
