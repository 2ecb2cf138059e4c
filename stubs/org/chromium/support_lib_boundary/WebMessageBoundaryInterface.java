// Stand-in for androidx.webkit's boundary interface of the same name (androidx.webkit isn't in the
// build): a posted message's data, payload and ports.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebMessageBoundaryInterface extends FeatureFlagHolderBoundaryInterface {
    String getData();

    InvocationHandler getMessagePayload();

    InvocationHandler[] getPorts();
}
