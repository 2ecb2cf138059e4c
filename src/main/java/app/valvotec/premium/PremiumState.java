/*
 * Immutable value holding a plan, a type string, a lifetime flag and a next billing date, with
 * value-based equality, hashing and a readable dump. The constructor takes a bit mask that
 * replaces chosen arguments with defaults.
 */
package app.valvotec.premium;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumState {
    public final PlanType plan;
    public final String type;
    public final boolean isLifetime;
    public final Date nextBillingDate;

    // Bits of defaults select default values for type (2), isLifetime (4) and nextBillingDate (8).
    public PremiumState(PlanType plan, String type, boolean isLifetime, int defaults) {
        // For example, defaults = 14 (2 | 4 | 8) gives an empty type, isLifetime false and the
        // current time as the next billing date, whatever type and flag were passed.
        if ((defaults & 2) != 0) {
            type = "";
        }
        if ((defaults & 4) != 0) {
            isLifetime = false;
        }
        Date nextBillingDate;
        if ((defaults & 8) != 0) {
            nextBillingDate = Calendar.getInstance().getTime();
            Intrinsics.checkNotNullExpressionValue(nextBillingDate, "getTime(...)");
        } else {
            nextBillingDate = null;
        }
        // nextBillingDate must be non-null at this point, so a state can only be built with bit 8
        // set in defaults; otherwise checkNotNullParameter throws.
        Intrinsics.checkNotNullParameter(nextBillingDate, "nextBillingDate");
        this.plan = plan;
        this.type = type;
        this.isLifetime = isLifetime;
        this.nextBillingDate = nextBillingDate;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PremiumState)) {
            return false;
        }
        PremiumState other2 = (PremiumState) other;
        if (this.plan != other2.plan) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, other2.type)) {
            return false;
        }
        if (this.isLifetime != other2.isLifetime) {
            return false;
        }
        return Intrinsics.areEqual(this.nextBillingDate, other2.nextBillingDate);
    }

    public int hashCode() {
        // Combines plan, type, isLifetime (as 1 or 0) and nextBillingDate with multiplier 31, in
        // the same order that equals compares them.
        int result = this.plan.hashCode();
        int result2 = (result * 31 + this.type.hashCode()) * 31;
        return this.nextBillingDate.hashCode() + (((this.isLifetime ? 1 : 0) + result2) * 31);
    }

    @Override
    public String toString() {
        return "Subscription(plan=" + this.plan + ", type=" + this.type + ", isLifetime=" + this.isLifetime + ", nextBillingDate=" + this.nextBillingDate + ")";
    }
}
