package app.gif;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import engine.Resource;
import gifdecoder.GifDecoder;
import load.Options;
import load.ResourceDecoder;
import pool.BitmapPool;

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
        // Each call advances the source by one frame and wraps it for the pool; width, height and
        // options are not used.
        return BitmapResource.obtain(source.getNextFrame(), bitmapPool);
    }

    @Override
    public boolean handles(GifDecoder source, Options options) {
        // Every GifDecoder is accepted without inspecting it.
        return true;
    }
}
