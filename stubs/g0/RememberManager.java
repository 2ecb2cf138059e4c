// Stand-in for Compose runtime's RememberManager under the minified package g0: collects the observers
// forgotten and the node callbacks released while groups are removed.
package g0;

import java.util.ArrayList;

public class RememberManager {
    public ArrayList releasing;
    public final ArrayList<RememberObserver> forgetting = new ArrayList<>();

    public void forget(RememberObserver instance) {
        forgetting.add(instance);
    }
}
