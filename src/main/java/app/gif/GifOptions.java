package app.gif;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;

/**
 * Provides options for GIF decoding.
 */
public abstract class GifOptions {
    /**
     * The format for decoded frames. Defaults to {@link DecodeFormat#DEFAULT}.
     */
    public static final Option<DecodeFormat> decodeFormat = Option.memory(
            "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);

    /**
     * Whether or not an animated gif will be decoded (animation will be disabled if true). Defaults
     * to false.
     */
    public static final Option<Boolean> disableAnimation = Option.memory(
            "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);
}
