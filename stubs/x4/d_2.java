// Stand-in for androidx.webkit's WebMessageCompat under its minified name (app/network2/DataHolder): a
// string or array-buffer message with its ports.
package x4;

import androidx.appcompat.widget.y_2;

public class d_2 {
    public final String data;
    public final byte[] arrayBuffer;
    public final y_2[] ports;

    public d_2(String data, y_2[] ports) {
        this.data = data;
        this.arrayBuffer = null;
        this.ports = ports;
    }

    public d_2(byte[] arrayBuffer, y_2[] ports) {
        this.data = null;
        this.arrayBuffer = arrayBuffer;
        this.ports = ports;
    }
}
