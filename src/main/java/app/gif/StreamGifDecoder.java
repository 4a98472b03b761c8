/*
 * Decodes a GIF from a stream by reading it fully into memory, wrapping the bytes in a ByteBuffer
 * and delegating to the injected ByteBuffer decoder with the same size and options. handles()
 * gates this path: it accepts only when animation is not disabled and the header parsers identify
 * the data as a GIF.
 */
package app.gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * A relatively inefficient decoder for GIFs that simply reads the entire input stream into a
 * byte[] and passes it to the ByteBuffer resource decoder.
 *
 * @see ResourceDecoder
 */
public class StreamGifDecoder implements ResourceDecoder<InputStream, Object> {
    /**
     * Header parsers handed to ImageHeaderParserUtils to sniff the image type.
     */
    private final List<ImageHeaderParser> parsers;
    private final ResourceDecoder<ByteBuffer, Object> byteBufferGifDecoder;
    /**
     * Buffer pool lent to the header parsing in handles().
     */
    private final ArrayPool arrayPool;

    public StreamGifDecoder(List<ImageHeaderParser> parsers, ResourceDecoder<ByteBuffer, Object> byteBufferGifDecoder,
                            ArrayPool arrayPool) {
        this.parsers = parsers;
        this.byteBufferGifDecoder = byteBufferGifDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public Resource<Object> decode(InputStream source, int width, int height, Options options)
            throws IOException {
        byte[] data = streamToBytes(source);
        // A read failure has already been logged in streamToBytes, so decode yields no resource
        // rather than throwing.
        if (data == null) {
            return null;
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        return byteBufferGifDecoder.decode(byteBuffer, width, height, options);
    }

    @Override
    public boolean handles(InputStream source, Options options) throws IOException {
        // The option defaults to false when unset, so animation-enabled is the normal case; the
        // type check runs only when that passes.
        return !options.get(GifOptions.disableAnimation)
                && ImageHeaderParserUtils.getType(parsers, source, arrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    private static byte[] streamToBytes(InputStream is) {
        // Reads in 16384-byte chunks until read returns -1, so memory grows with the full stream
        // size.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        byte[] buffer = new byte[16384];
        try {
            int nRead;
            while ((nRead = is.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, nRead);
            }
            byteArrayOutputStream.flush();
        } catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            return null;
        }
        return byteArrayOutputStream.toByteArray();
    }
}
