// Stand-in for androidx.webkit's boundary interface of the same name (androidx.webkit isn't in the
// build): the features an object supports.
package org.chromium.support_lib_boundary;

public interface FeatureFlagHolderBoundaryInterface {
    String[] getSupportedFeatures();
}
