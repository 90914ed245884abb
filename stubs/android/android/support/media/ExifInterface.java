// Stand-in for com.android.support:exifinterface (not served by the registry), which Picasso
// 2.71828 loads to read the orientation of local images: the framework's ExifInterface does it.
package android.support.media;

import java.io.IOException;

public class ExifInterface extends android.media.ExifInterface {

    public ExifInterface(String filename) throws IOException {
        super(filename);
    }
}
