/*
 * Defers a call on an l8_2 with an AdMetaInfo until run. Kind 0 calls l8_2.F and any other kind
 * calls l8_2.D, both with the two values captured at construction.
 */
package callbacks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.l8_2;

public final class AdInfoRunnable implements Runnable {
    public final int kind;
    public final l8_2 target;
    public final AdMetaInfo adMetaInfo;

    public AdInfoRunnable(l8_2 target, AdMetaInfo adMetaInfo, int kind) {
        this.kind = kind;
        this.target = target;
        this.adMetaInfo = adMetaInfo;
    }

    @Override
    public final void run() {
        // The kind is read only here, so a negative or unknown value reaches the default branch.
        switch (this.kind) {
            case 0:
                l8_2.F(this.target, this.adMetaInfo);
                return;
            default:
                l8_2.D(this.target, this.adMetaInfo);
                return;
        }
    }
}
