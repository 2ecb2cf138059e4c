// Stand-in for androidx.webkit's boundary interface of the same name (androidx.webkit isn't in the
// build): an object with one peer on the app's side.
package org.chromium.support_lib_boundary;

import java.util.concurrent.Callable;

public interface IsomorphicObjectBoundaryInterface {
    Object getOrCreatePeer(Callable<Object> creationCallable);
}
