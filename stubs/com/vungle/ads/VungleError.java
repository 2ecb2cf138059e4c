// Stand-in for the Vungle SDK's error (see com.vungle.ads.d1_2): a code and a message.
package com.vungle.ads;

public class VungleError extends Exception {
    private final int code;

    public VungleError(int code, String errorMessage) {
        super(errorMessage);
        this.code = code;
    }

    public int getCode() { return code; }

    public String getErrorMessage() { return getMessage(); }
}
