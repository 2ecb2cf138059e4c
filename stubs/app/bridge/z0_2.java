// Stand-in for the AdColony SDK's dated record under its minified name (app/network2/DataHolder):
// the time it was stamped and the SDK's timestamp format.
package app.bridge;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class z0_2 {
    public static final SimpleDateFormat e = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);

    public Date a;
}
