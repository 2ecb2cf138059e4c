// Stand-in for a row of floats under a minified name (app/network2/DataHolder's grid): b holds n
// values, all 0 at first.
package k0;

import java.util.Arrays;

public class m_2 {
    public final Object b;

    public m_2(int n) {
        Float[] values = new Float[n];
        Arrays.fill(values, 0f);
        this.b = values;
    }
}
