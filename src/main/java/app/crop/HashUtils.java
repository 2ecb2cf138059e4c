/*
 * Gathers unrelated static helpers: lookups from 1-based int codes to constant names and back,
 * small arithmetic for combining hash codes, StringBuilder shortcuts, and wrappers that check a
 * value by name and then log or report through a given handler. The methods share no state and
 * each works only on its arguments. For codes outside their range, some lookups return the string
 * "null" and others throw.
 */
package app.crop;

import com.google.firebase.perf.util.Timer;
import com.inmobi.ads.controllers.e_2;
import com.inmobi.media.c5_2;
import com.inmobi.media.la_2;
import com.inmobi.media.z1_2;
import com.inmobi.media.z2_2;

import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotWriter;

import parcel.d_2;

import od.h_2;

import org.json.JSONException;

import w0.q_2;

import yc.g_2;

public abstract class HashUtils {
    /**
     * Maps codes 1 to 5 to names; requestSizeOptionsValueOf is its inverse, so 4 gives
     * "RESIZE_FIT" and "RESIZE_FIT" gives 4.
     */
    public static String requestSizeOptionsName(int state) {
        if (state == 1) {
            return "NONE";
        }
        if (state == 2) {
            return "SAMPLING";
        }
        if (state == 3) {
            return "RESIZE_INSIDE";
        }
        if (state == 4) {
            return "RESIZE_FIT";
        }
        if (state == 5) {
            return "RESIZE_EXACT";
        }
        // throw null raises a NullPointerException, so any code outside 1 to 5 fails here.
        throw null;
    }

    /**
     * Maps codes 1 to 10; an unknown code such as 0 or 11 yields the four-character string "null",
     * not a null reference.
     */
    public static String jsonTokenName(int state) {
        if (state == 1) {
            return "BEGIN_ARRAY";
        }
        if (state == 2) {
            return "END_ARRAY";
        }
        if (state == 3) {
            return "BEGIN_OBJECT";
        }
        if (state == 4) {
            return "END_OBJECT";
        }
        if (state == 5) {
            return "NAME";
        }
        if (state == 6) {
            return "STRING";
        }
        if (state == 7) {
            return "NUMBER";
        }
        if (state == 8) {
            return "BOOLEAN";
        }
        if (state == 9) {
            return "NULL";
        }
        if (state == 10) {
            return "END_DOCUMENT";
        }
        return "null";
    }

    /**
     * Only codes 1 to 4 are known; any other code returns the string "null".
     */
    public static String queueStateName(int state) {
        if (state == 1) {
            return "IDLE";
        }
        if (state == 2) {
            return "QUEUING";
        }
        if (state == 3) {
            return "QUEUED";
        }
        if (state == 4) {
            return "RUNNING";
        }
        return "null";
    }

    /**
     * Uses the same table as requestSizeOptionsName, but an unknown code returns the string "null"
     * instead of throwing.
     */
    public static String requestSizeOptionsToString(int state) {
        if (state == 1) {
            return "NONE";
        }
        if (state == 2) {
            return "SAMPLING";
        }
        if (state == 3) {
            return "RESIZE_INSIDE";
        }
        if (state == 4) {
            return "RESIZE_FIT";
        }
        if (state == 5) {
            return "RESIZE_EXACT";
        }
        return "null";
    }

    /**
     * Matching is exact and case-sensitive, so "resize_fit" is rejected even though "RESIZE_FIT"
     * gives 4.
     */
    public static int requestSizeOptionsValueOf(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        } 
        if (name.equals("NONE")) {
            return 1;
        }
        if (name.equals("SAMPLING")) {
            return 2;
        }
        if (name.equals("RESIZE_INSIDE")) {
            return 3;
        }
        if (name.equals("RESIZE_FIT")) {
            return 4;
        }
        if (name.equals("RESIZE_EXACT")) {
            return 5;
        }
        // The rejected name is appended to the message so the failing input shows up in the error.
        throw new IllegalArgumentException("No enum constant com.canhub.cropper.CropImageView.RequestSizeOptions."
                .concat(name));
    }

    /**
     * Returns true only for 4 and 6; every other value, including 5, gives false.
     */
    public static final boolean isFourOrSix(int state) {
        if (state != 6 && state != 4) {
            return false;
        } 
        return true;
    }

    /**
     * Returns its input unchanged for 1 to 4 and throws a NullPointerException for anything else,
     * so it works as a range check.
     */
    public static int checkOrdinal(int state) {
        if (state == 1) {
            return 1;
        }
        if (state == 2) {
            return 2;
        }
        if (state == 3) {
            return 3;
        }
        if (state == 4) {
            return 4;
        }
        throw null;
    }

    /**
     * Codes 1 to 6 map to fixed counter keys; any other code throws a NullPointerException.
     */
    public static String counterName(int state) {
        if (state == 1) {
            return "_fstec";
        }
        if (state == 2) {
            return "_fsntc";
        }
        if (state == 3) {
            return "_tsns";
        }
        if (state == 4) {
            return "_fr_tot";
        }
        if (state == 5) {
            return "_fr_slo";
        }
        if (state == 6) {
            return "_fr_fzn";
        }
        throw null;
    }

    /**
     * Has the same shape as counterName, with its own six keys; codes outside 1 to 6 throw.
     */
    public static String traceName(int state) {
        if (state == 1) {
            return "_as";
        }
        if (state == 2) {
            return "_astui";
        }
        if (state == 3) {
            return "_astfd";
        }
        if (state == 4) {
            return "_asti";
        }
        if (state == 5) {
            return "_fs";
        }
        if (state == 6) {
            return "_bs";
        }
        throw null;
    }

    /**
     * Shifts value by origin, scales it, then adds the offset: value 5, origin 2, scale 3 and
     * offset 1 give (5 - 2) * 3 + 1 = 10.
     */
    public static float scaleAndOffset(float value, float origin, float scale, float offset) {
        return ((value - origin) * scale) + offset;
    }

    /**
     * One step of a hash chain: the float's bit-based hash plus x2, multiplied by x3. Int overflow
     * wraps silently.
     */
    public static int hashStep(float x1, int x2, int x3) {
        return x3 * (Float.hashCode(x1) + x2);
    }

    /**
     * Alternates multiply and add from left to right and ends with a multiply by x9, with no add
     * after it. With i=1, x1=2, x2=3, x3=x5=x7=1, x4=x6=x8=0 and x9=2, the result is (1*2+3)*2 =
     * 10. Int overflow wraps.
     */
    public static int hashChain(int i, int x1, int x2, int x3, int x4, int x5, int x6, int x7, int x8, int x9) {
        return ((((i * x1 + x2) * x3 + x4) * x5 + x6) * x7 + x8) * x9;
    }

    /**
     * The builder is changed in place, and the returned string holds everything the builder
     * already contained, not just the two appended values.
     */
    public static String appendFloatAndChar(StringBuilder sb, float value, char c) {
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }

    public static String appendStrings(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    public static String appendBooleanAndChar(StringBuilder sb, boolean z, char c) {
        sb.append(z);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Starts a new builder, so ("a", 1, "b") holds "a1b", and returns it so callers can keep
     * appending.
     */
    public static StringBuilder builderWithInt(String str, int i, String str2) {
        return new StringBuilder(str).append(i).append(str2);
    }

    /**
     * The builder is created only if g_2.h returns normally for value and name.
     */
    public static StringBuilder checkAndCreateBuilder(String value, String name, String start) {
        g_2.h(value, name);
        return new StringBuilder(start);
    }

    public static StringBuilder builderOf(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5);
    }

    public static void appendColor(long value, StringBuilder sb, String str) {
        sb.append((Object) q_2.j(value));
        sb.append(str);
    }

    /**
     * The timer's reading goes to builder before loggedBuilder is handed to h_2.c.
     */
    public static void recordResponseTime(Timer timer, d_2 builder, d_2 loggedBuilder) {
        builder.n(timer.a());
        h_2.c(loggedBuilder);
    }

    /**
     * Each argument is checked in order first, second, third, against the name that follows it.
     */
    public static void checkParameters(androidx.compose.runtime.Applier first, String firstName, SlotWriter second, String secondName, RememberManager third,
            String thirdName) {
        g_2.i(first, firstName);
        g_2.i(second, secondName);
        g_2.i(third, thirdName);
    }

    public static void reportException(Exception exception, z2_2 handler) {
        handler.a(new z1_2(exception));
    }

    /**
     * The tag comes from a_2.l() and is checked against name before the message is logged under it
     * through logger.a; reportWithControllerTag does the same with logger.b.
     */
    public static void logWithControllerTag(String name, c5_2 logger, String message) {
        String tag = com.inmobi.ads.controllers.a_2.l();
        g_2.h(tag, name);
        logger.a(tag, message);
    }

    public static void logControllerState(String value, String name, e_2 controller, String text, c5_2 logger,
            String tag) {
        g_2.h(value, name);
        logger.e(tag, g_2.a0(controller, text));
    }

    public static void reportMediaState(String value, String name, la_2 media, String text, c5_2 logger, String tag) {
        g_2.h(value, name);
        logger.b(tag, g_2.a0(media, text));
    }

    public static void logExceptionMessage(String value, String name, Exception exception, String text, c5_2 logger,
            String tag) {
        g_2.h(value, name);
        // The exception's message may be null; it is passed on to g_2.a0 as it is.
        logger.a(tag, g_2.a0(exception.getMessage(), text));
    }

    public static void appendFour(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    public static void reportJsonException(JSONException exception, z2_2 handler) {
        handler.a(new z1_2(exception));
    }

    public static void reportWithControllerTag(String name, c5_2 logger, String message) {
        String tag = com.inmobi.ads.controllers.a_2.l();
        g_2.h(tag, name);
        logger.b(tag, message);
    }

    public static void logMediaState(String value, String name, la_2 media, String text, c5_2 logger, String tag) {
        g_2.h(value, name);
        logger.e(tag, g_2.a0(media, text));
    }

    /**
     * Only codes 1 to 3 are known; any other code throws a NullPointerException.
     */
    public static String scopeKindName(int state) {
        if (state == 1) {
            return "Singleton";
        }
        if (state == 2) {
            return "Factory";
        }
        if (state == 3) {
            return "Scoped";
        }
        throw null;
    }
}
