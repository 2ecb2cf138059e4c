// Stand-in for androidx.webkit's boundary interface of the same name (androidx.webkit isn't in the
// build): a message payload, 0 a string or 1 an array buffer.
package org.chromium.support_lib_boundary;

public interface WebMessagePayloadBoundaryInterface extends FeatureFlagHolderBoundaryInterface {
    int getType();

    String getAsString();

    byte[] getAsArrayBuffer();
}
