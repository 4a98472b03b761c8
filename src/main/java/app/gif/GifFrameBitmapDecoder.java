/*
 * Turns a GIF decoder's next frame into a pooled Glide bitmap resource; it accepts every source
 * and leaves sizing to the frame itself.
 */
package app.gif;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * A {@link ResourceDecoder} that decodes {@link Bitmap}s from associated
 * {@link GifDecoder}s.
 */
public final class GifFrameBitmapDecoder implements ResourceDecoder<GifDecoder, Bitmap> {
    private final BitmapPool bitmapPool;

    public GifFrameBitmapDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Resource<Bitmap> decode(GifDecoder source, int width, int height, Options options) {
        // Width, height and options are ignored; the frame is wrapped with the pool so it goes
        // back there on recycle, and a null frame yields a null resource.
        return BitmapResource.obtain(source.getNextFrame(), bitmapPool);
    }

    @Override
    public boolean handles(GifDecoder source, Options options) {
        return true;
    }
}
