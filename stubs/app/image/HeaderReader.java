// Stand-in for Glide's image header reader (app/libinfo/DeferredAction rewinds the stream after it).
package app.image;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;

public interface HeaderReader {
    ImageHeaderParser.ImageType readType(InputStream stream) throws IOException;
}
