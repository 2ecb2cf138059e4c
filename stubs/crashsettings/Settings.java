package crashsettings;

import common.FeatureFlags;
import session.SessionSettings;

/**
 * Stand-in for Crashlytics' settings (not served): expiry time, session limits, feature flags and
 * the on-demand upload rate and backoff (app/settings/AppSettings parses them; app/util/AppUtils
 * makes the default under the names CacheConfig).
 */
public final class Settings {
    public final long expiresAtMillis;
    public final SessionSettings sessionData;
    public final FeatureFlags featureFlags;
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;

    public Settings(long expiresAtMillis, SessionSettings sessionData, FeatureFlags featureFlags, double onDemandUploadRatePerMinute, double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.sessionData = sessionData;
        this.featureFlags = featureFlags;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }

    public boolean isExpired(long currentTimeMillis) {
        return expiresAtMillis < currentTimeMillis;
    }
}
