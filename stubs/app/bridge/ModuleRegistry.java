// Stand-in for the AdColony SDK's module registry (app/bridge/DispatchTask): the next module id and
// the ids in use.
package app.bridge;

import java.util.HashSet;
import java.util.Set;

public class ModuleRegistry {
    public int nextId = 1;
    public final Set<Integer> inUse = new HashSet<>();

    public void release(int moduleId) {
        inUse.remove(moduleId);
    }
}
