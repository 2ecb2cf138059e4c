/*
 * Provides one class whose integer kind selects what each of its interface callbacks does: which
 * collection is created, which enum an int maps to, and how a content scale is computed. The
 * companion object holds static helpers of four sorts. Some turn in-app message protos into
 * button, action and text models, and some build fixed cache and error classification settings.
 * One reads error subcodes from JSON, and a pair attaches and detaches a per-activity global
 * layout listener kept in a shared map keyed by the activity's hash code. The helpers share no
 * state except that map and the cached error classification field.
 */
package app.util

import android.app.Activity
import android.text.TextUtils
import app.settings.ViewUtils
import com.facebook.internal.FacebookRequestErrorClassification
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.inappmessaging.MessagesProto.Action
import com.google.firebase.inappmessaging.MessagesProto.Button
import com.google.firebase.inappmessaging.MessagesProto.Text
import com.google.protobuf.u6_2
import com.google.protobuf.v6_2
import com.google.protobuf.z6_2
import app.bootstrap.ConfigProvider
import de.ResultCallback
import d8.ProcessInfo
import kc.ActionType
import kc.EnumResolver
import l1.ResourceLoader
import org.json.JSONObject
import ph.MapBuilder
import metrics.SessionVerbosity
import metrics.EnumResolverDefault
import xa.ActionTrigger
import xa.ActionKind
import xa.ActionAddress
import session.SessionSettings as RetryPolicy
import common.FeatureFlags as ExpiryPolicy
import yc.ButtonModel
import yc.MessageModel
import yc.TextModel
import crashsettings.Settings as CacheConfig
import zb.CacheConfigParser
import qb.ModelBuilder
import g8.LayoutListener
import l8.CrashGuard
import kotlin.Pair as FontPair
import v0.SizeMath
import j1.ListenerHolder
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.TreeMap
import java.util.TreeSet
import kotlin.math.min

/**
 * Shared implementation of several callbacks; [kind] selects the behaviour of each one.
 */
class AppUtils(@JvmField var kind: Int) : v6_2, Continuation<Any?, Any?>, CacheConfigParser, z6_2, ResultCallback, ConfigProvider, ListenerHolder, ResourceLoader {
    /**
     * With no argument the kind is 26, which falls into the else branches: construct gives an
     * ArrayList and getDefaultSize gives 8.
     */
    constructor() : this(26)
    /**
     * Keeps requestedKind only if it lies in 1..7, 23..25 or 27..29 and uses 0 otherwise, so (5,
     * x) gives kind 5 while (9, x) or (26, x) gives kind 0.
     */
    constructor(requestedKind: Int, marker: Int) : this((if (requestedKind in 1..7 || requestedKind in 23..25 || requestedKind in 27..29 ){ requestedKind} else { 0}))

    /**
     * Kind 0 yields a sorted map, kind 1 a sorted set and every other kind an ArrayList.
     */
    override fun construct(): Any {
        return when (kind) {
            0 -> TreeMap<Any?,Any?>()
            1 -> TreeSet<Any?>()
            else -> ArrayList<Any?>()
        }
    }
    /**
     * An int with no matching SessionVerbosity makes forNumber return null, and the elvis turns
     * that into SESSION_VERBOSITY_NONE, so this never returns null for a known Int.
     */
    override fun convert(o: Any): Any {
        return SessionVerbosity.forNumber(o as Int?) ?: SessionVerbosity.SESSION_VERBOSITY_NONE
    }

    /**
     * Kinds 9, 10, 11, 15 and 16 each resolve against their own enum and return directly, while
     * any other kind falls through to EnumResolverDefault; for kind 9 only 0, 1 and 2 map to a
     * value and any other number gives null.
     */
    override fun findValueByNumber(number: Int): u6_2? {
        when(kind){
            9->{
                return when (number) {
                    0 -> ActionAddress.PATH_TRANSLATION_UNSPECIFIED
                    1 -> ActionAddress.CONSTANT_ADDRESS
                    2 -> ActionAddress.APPEND_PATH_TO_ADDRESS
                    else -> null
                }
            }
            10->{
                return ActionTrigger.forNumber(number)
            }
            11->{
                return ActionKind.forNumber(number)
            }
            15->{
                return EnumResolver.forNumber(number)
            }
            16->{
                return ActionType.forNumber(number)
            }
        }
        return EnumResolverDefault.forNumber(number)
    }

    /**
     * Returns 16 when kind is 0, the kind whose construct builds a TreeMap, and 8 for every other
     * kind.
     */
    fun getDefaultSize(): Int {
        return when(kind){
            0->16
            else->8
        }
    }

    /**
     * Builds the classification on the first call and stores it in the static field e, so later
     * calls return that same object instead of rebuilding it.
     */
    @Synchronized
    fun getErrorClassification(): FacebookRequestErrorClassification {
        if (null == FacebookRequestErrorClassification.e) {
            FacebookRequestErrorClassification.e = buildErrorClassification()
        }
        return FacebookRequestErrorClassification.e as FacebookRequestErrorClassification
    }

    /**
     * Returns null whether or not the task succeeded, so a continuation chained on this gets null
     * either way.
     */
    override fun then(task: Task<Any?>): Any? {
        if (!task.isSuccessful) {
            val e = task.exception
        }
        return null
    }


    /**
     * Looks up or creates the listener for this activity, registers it on the root view's tree
     * observer and runs it once; every step sits inside CrashGuard checks, so a Throwable goes to
     * handleThrowable instead of reaching the caller, and detachLayoutListener undoes this work.
     */
    fun attachLayoutListener(activity: Activity) {
        val activityId = activity.hashCode()
        var listeners: HashMap<Int, LayoutListener>? = null
        if (!CrashGuard.isCrashing(LayoutListener::class.java)) {
            try {
                listeners = LayoutListener.listeners
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(LayoutListener::class.java, e)
            }
        }
        // getOrPut creates a listener only for an activity hash not yet in the map, so repeated
        // calls for one activity reuse the same listener.
        val listener: LayoutListener = listeners!!.getOrPut(activityId) { LayoutListener(activity) }
        if (!CrashGuard.isCrashing(LayoutListener::class.java)) {
            try {
                if (!CrashGuard.isCrashing(listener)) {
                    try {
                        // Start observing only if the listener was not already tracking
                        if (!listener.tracking.getAndSet(true)) {
                            val view = ViewUtils.getRootView(listener.activityRef.get())
                            if (view != null) {
                                val viewTreeObserver = view.viewTreeObserver
                                // ViewTreeObserver methods other than isAlive throw
                                // IllegalStateException once the observer is dead, so registration
                                // is skipped in that case.
                                if (viewTreeObserver.isAlive) {
                                    viewTreeObserver.addOnGlobalLayoutListener(listener)
                                    // Runs the listener right after registering it, so it acts on
                                    // the current layout without waiting for the next global
                                    // layout pass.
                                    listener.process()
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(listener, e)
                    }
                }
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(LayoutListener::class.java, e)
            }
        }
    }


    override fun parseCacheConfig(factory: AppUtils, json: JSONObject?): CacheConfig {

        // The result comes from createExpiringConfig alone, so each call gives the same settings
        // apart from an expiry time based on the current clock.
        return createExpiringConfig(factory)
    }

    /**
     * Both sizes are packed into a Long and read through SizeMath. Kind 3 scales by the width
     * ratio only, kind 4 always fits inside the destination, and other kinds fit but never
     * enlarge. Source 200x100 and destination 100x100 give min(0.5, 1.0) = 0.5; source 50x50 and
     * destination 100x100 give 2.0 for kind 4 but 1.0 for the default branch.
     */
    fun computeContentScale(sourceSize: Long, destinationSize: Long): Long {
        val scaleFactor = when(kind){
            3->{
                // Scale to match the destination width.
                SizeMath.width(destinationSize).div(SizeMath.width(sourceSize))
            }
            4->{
                min(SizeMath.width(destinationSize).div(SizeMath.width(sourceSize)), SizeMath.height(destinationSize).div(SizeMath.height(sourceSize)))
            }
            else->{
                if (SizeMath.width(sourceSize) <= SizeMath.width(destinationSize) && SizeMath.height(sourceSize) <= SizeMath.height(
                        destinationSize
                    )
                ) {
                    // No scaling needed as the source size is smaller than or equal to the destination size.
                    1.0f
                } else {
                    // Calculate the minimum scaling factor to maintain the aspect ratio without distortion.
                    min(SizeMath.width(destinationSize).div(SizeMath.width(sourceSize)), SizeMath.height(destinationSize).div(SizeMath.height(sourceSize)))
                }
            }
        }
        // The same factor is passed for both axes, so the aspect ratio is kept.
        return androidx.compose.ui.layout.a_2.a(scaleFactor,scaleFactor)
    }


    companion object {

        @JvmField
        var sInstance: AppUtils? = null

        /**
         * Multiplies all elements left to right with plain Int arithmetic, so a result too large
         * for an Int wraps around; [2, 3, 4] gives 24 and a one-element array returns that
         * element.
         */
        @JvmStatic
        fun product(ints:IntArray) : Int{
            ProcessInfo.value
            if (ints.isEmpty()) throw UnsupportedOperationException("Empty array can't be reduced.")
            var result = ints[0]

            for (indx in 1..ints.size - 1) {
                result *= ints[indx]
            }
            return result
        }

        /**
         * Creates a [ModelBuilder] holding the URL of [action], if it has one.
         *
         * @param action the action whose URL is used
         */
        @JvmStatic
        fun createActionModel(
            action: Action
        ): ModelBuilder {
            val actionModel = ModelBuilder(11, 0)

            if (!TextUtils.isEmpty(action.actionUrl)) {
                val actionUrl =
                    if (TextUtils.isEmpty(action.actionUrl.toString())) {
                        null
                    } else {
                        action.actionUrl
                    }
                // Only the URL goes into first here; second stays unset unless getButtonModel
                // later stores a button in it.
                actionModel.first = actionUrl
            }
            return actionModel
        }

        /**
         * Creates a [MessageModel] for [action], adding a [ButtonModel] unless [button] is the default instance.
         *
         * @param action the action whose URL is used
         * @param button the button whose color and text are used
         * @throws IllegalArgumentException if the button has no color or no text, or its text has no color
         */
        @JvmStatic
        fun createButtonModel(
            action: Action,
            button: Button
        ): MessageModel {
            val actionModel =
                createActionModel(
                    action
                )
            // Protobuf messages compare by value, so a button whose fields all hold defaults is
            // also treated as absent and gets no ButtonModel.
            if (button != Button.getDefaultInstance()) {
                getButtonModel(button, actionModel)
            }
            return actionModel.build()
        }

        /**
         * Collects the button's color into second and its TextModel into first on a separate
         * builder, checks both, then stores the resulting ButtonModel in actionModel.second.
         * Because the text color is checked first, a button lacking both a color and a text color
         * fails with the text-color message.
         */
        private fun getButtonModel(button: Button, actionModel: ModelBuilder) {
            val buttonModel =
                ModelBuilder(12, 0)
            if (!TextUtils.isEmpty(button.buttonHexColor)) {
                buttonModel.second = button.buttonHexColor
            }
            if (button.hasText()) {
                val text = button.text

                // Empty strings become null, so the TextModel may hold null text, but its color
                // must be non-empty.
                val textTxt =
                    if (TextUtils.isEmpty(text.text)) null else text.text

                val textColor = if (TextUtils.isEmpty(text.hexColor)) {
                    null
                } else {
                    text.hexColor
                }
                val textModel = if (TextUtils.isEmpty(textColor)) {
                    throw IllegalArgumentException("Text model must have a color")
                } else {
                    TextModel(textTxt, textColor)
                }

                buttonModel.first = textModel
            }
            // Checks the color set above, which stays unset when buttonHexColor is empty, and also
            // fails when the button has no text at all.
            if (TextUtils.isEmpty(buttonModel.second as String?)) {
                throw IllegalArgumentException("Button model must have a color")
            } else if (null == buttonModel.first) {
                throw IllegalArgumentException("Button model must have text")
            }
            val buttonInApp = ButtonModel(
                buttonModel.first as TextModel,
                buttonModel.second as String?
            )
            actionModel.second = buttonInApp;
        }


        /**
         * Creates a [TextModel] from [text].
         *
         * @param text containing text and its hex color to build the model
         * @throws IllegalArgumentException if the text has no color
         */
        @JvmStatic
        fun createTextModel(text: Text): TextModel {
            val hexColor =
                if (TextUtils.isEmpty(text.hexColor))
                    null else text.hexColor
            val textTxt =
                if (TextUtils.isEmpty(text.text))
                    null else text.text
            if (TextUtils.isEmpty(hexColor)) {
                throw IllegalArgumentException("Text model must have a color")
            }
            // hexColor cannot be null here, because the empty check above throws for both null and
            // "".
            return TextModel(textTxt, hexColor!!)
        }



        /**
         * Returns fixed settings whose expiry is 3600000 ms, one hour, after the current time; the
         * other arguments are constants.
         */
        @JvmStatic
        fun createExpiringConfig(factory: AppUtils): CacheConfig {
            val retrySetting = RetryPolicy(8, 4)
            val byOnlyTime = ExpiryPolicy(true, false, false)
            return CacheConfig(System.currentTimeMillis() + 3600000, retrySetting, byOnlyTime, 10.0, 1.2, 60)
        }

        @JvmStatic
        fun buildErrorClassification(): FacebookRequestErrorClassification {
            // Every code maps to null rather than to a set of subcodes; this map becomes the
            // second constructor argument and the three-code map the third, with all other
            // arguments null.
            val other = MapBuilder.hashMapOf(
                FontPair(2, null),
                FontPair(4, null),
                FontPair(9, null),
                FontPair(17, null),
                FontPair(341, null)
            )
            val transiantCodes = MapBuilder.hashMapOf(FontPair(102, null), FontPair(190, null), FontPair(412, null))
            return FacebookRequestErrorClassification(null, other, transiantCodes, null, null, null)
        }

        /**
         * Reads the "items" array and returns null when it is empty. Each entry that is a JSON
         * object with a nonzero "code" becomes a key; its nonzero "subcodes" go into a set, and a
         * missing or empty subcodes array maps the code to null. A later entry with the same code
         * replaces an earlier one. For [{"code":190,"subcodes":[0,460]},{"code":2}] the result is
         * {190=[460], 2=null}.
         */
        @JvmStatic
        fun parseErrorSubcodes(json: JSONObject): HashMap<Int, HashSet<Int>?>? {
            val subcodesJson = json.optJSONArray("items")
            if (subcodesJson.length() == 0) {
                return null
            } else {
                val subcodeMap = HashMap<Int, HashSet<Int>?>()
                var i = 0
                val length = subcodesJson.length()
                if (length <= 0) {
                    return subcodeMap
                } else {
                    // Walks indices 0 to length-1, advancing i only after the current entry is
                    // handled and stopping once the next index reaches length.
                    while (true) {
                        val i2: Int = i + 1
                        val subcodeJSON = subcodesJson.optJSONObject(i)
                        if (subcodeJSON != null) {
                            val errorCode = subcodeJSON.optInt("code")
                            if (errorCode != 0) {
                                val subcodeSetJSON = subcodeJSON.optJSONArray("subcodes")
                                val subcodeSet: HashSet<Int>?
                                subcodeSet = if (subcodeSetJSON != null && subcodeSetJSON.length() > 0) {
                                    val subcodeSet_ = HashSet<Int>()
                                    val sscjLength = subcodeSetJSON.length()
                                    if (sscjLength <= 0) {
                                        subcodeSet_
                                    } else {
                                        var i4 = 0
                                        while (true) {
                                            val i5: Int = i4 + 1
                                            val subcode = subcodeSetJSON.optInt(i4)
                                            // optInt returns 0 for a missing or non-numeric entry,
                                            // so such entries are dropped along with literal
                                            // zeros.
                                            if (subcode != 0) {
                                                subcodeSet_.add(subcode)
                                            }
                                            if (i5 >= sscjLength) {
                                                break
                                            } else {
                                                i4 = i5
                                            }
                                        }
                                        subcodeSet_
                                    }
                                } else {
                                    null
                                }
                                subcodeMap[errorCode] = subcodeSet
                            }
                        }
                        if (i2 >= length){
                            break
                        }else{
                            i =i2
                        }

                    }
                    return subcodeMap
                }
            }
        }

        /**
         * Removes the activity's entry from the shared map before unregistering, so a later
         * attachLayoutListener for the same activity builds a new listener.
         */
        @JvmStatic
        fun detachLayoutListener(activity: Activity) {
            val activityId = activity.hashCode()
            var listeners: HashMap<Int, LayoutListener>? = null
            if (!CrashGuard.isCrashing(LayoutListener::class.java)) {
                try {
                    listeners = LayoutListener.listeners
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(LayoutListener::class.java, e)
                }
            }
            val listener: LayoutListener? = listeners!!.remove(activityId)
            if (listener != null && !CrashGuard.isCrashing(LayoutListener::class.java)) {
                try {
                    if (!CrashGuard.isCrashing(listener)) {
                        try {
                            // Stop observing only if the listener was tracking
                            if (listener.tracking.getAndSet(false)) {
                                val view = ViewUtils.getRootView(listener.activityRef.get())
                                if (view != null) {
                                    val viewTreeObserver = view.viewTreeObserver
                                    // As when attaching, a dead observer would throw, so removal
                                    // is skipped when isAlive is false.
                                    if (viewTreeObserver.isAlive) {
                                        viewTreeObserver.removeOnGlobalLayoutListener(listener)
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            CrashGuard.handleThrowable(listener, e)
                        }
                    }
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(LayoutListener::class.java, e)
                }
            }
        }
    }


}
