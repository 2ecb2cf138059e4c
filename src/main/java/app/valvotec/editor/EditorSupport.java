/*
 * Collects static editor helpers and one class that implements several unrelated callback
 * interfaces. Most of those callbacks do nothing or return empty results. The static helpers clamp
 * a buffer size, build an intent that opens the layer editor, and show a color picker whose result
 * goes to a listener. runIntegrityCheck labels a string through a model prediction guarded by
 * CrashShield, and parse reads a scale pair from JSON. Four shared instances are kept as statics.
 */
package app.valvotec.editor;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.core.app.h_2;
import androidx.fragment.app.FragmentManager;

import collections.DefaultValues;

import retrofit2.Converter;

import crashshield.CrashShield;

import descriptors.ClassDescriptor;

import dialogs.ColorPickerDialog;

import kotlin.jvm.functions.Function1;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Route;

import intrinsics.Intrinsics;

import java.io.IOException;
import java.util.Collection;

import com.airbnb.lottie.parser.moshi.JsonReader;

import modeling.ModelManager;
import modeling.ModelTask;

import names.Name;

import paging.PagingEvent;
import paging.PagingEventListener;

import parser.ValueParser;

import providers.ClassPartsProvider;

import ixvelio.app.valvotec.data.template.Template;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;

import okio.Buffer;

import templates.TemplateListType;

import com.airbnb.lottie.value.ScaleXY;


public final class EditorSupport
        implements MenuPresenter.Callback, PagingEventListener, Authenticator, ValueParser, ClassPartsProvider, Converter {
    public static final EditorSupport primary = new EditorSupport();
    public static final EditorSupport secondary = new EditorSupport();
    public static final EditorSupport tertiary = new EditorSupport();
    public static final EditorSupport quaternary = new EditorSupport();

    public static boolean reentrant;
    public static boolean debugEnabled;

    public static TemplateListType createBuffer(int capacity) {
        // Clamps capacity to the range 4096 to 1048576; 100 becomes 4096, 2000000 becomes 1048576
        // and 8000 stays 8000.
        int maxCapacity = Math.min(1_048_576, Math.max(4096, capacity));
        return new TemplateListType(new Buffer(), maxCapacity);
    }

    public static Intent createEditorIntent(Context context, Template template) {
        Intrinsics.i(context, "context");
        Intrinsics.i(template, "template");
        // The template travels under the "data" extra, which the editor activity must read back
        // under the same key.
        Intent intent = new Intent(context, LayerEditorActivity.class).putExtra("data", template);
        Intrinsics.h(intent, "putExtra(...)");
        return intent;
    }

    public static void showColorPicker(FragmentManager fm, AppCompatActivity activity, Function1 listener) {
        // The picked color comes back as the "color_picker" fragment result.
        fm.setFragmentResultListener(
                "color_picker",
                activity,
                new h_2(listener, 3)
        );
        // The listener is registered before the dialog is shown and is tied to the activity's
        // lifecycle, so the result is delivered only while the activity is started.
        new ColorPickerDialog().show(fm, null);
    }

    public boolean runIntegrityCheck(String value) {
        // If CrashShield has flagged this object, the check answers false without running a
        // prediction.
        if (CrashShield.isObjectCrashing(this)) {
            return false;
        }
        try {
            String status = null;
            if (!CrashShield.isObjectCrashing(this)) {
                try {
                    // The model input is one row of 30 zeros, so only the string argument varies
                    // between calls.
                    float[][] audio = new float[][]{new float[30]};
                    for (int i = 0; i < 30; i++) {
                        audio[0][i] = 0.0F;
                    }

                    String[] results = ModelManager.predict(
                            ModelTask.MTML_INTEGRITY_DETECT,
                            audio,
                            new String[]{value}
                    );
                    // A missing results array and a null first label both become "none".
                    status = results != null ? results[0] : "none";
                    if (status == null) {
                        status = "none";
                    }
                } catch (Throwable predictionError) {
                    // A failed prediction leaves status null, which does not count as "none".
                    CrashShield.handleThrowable(this, predictionError);
                }
            }

            // True for any label other than exactly "none".
            return !"none".equals(status);
        } catch (Throwable error) {
            CrashShield.handleThrowable(this, error);
            return false;
        }
    }

    @Override
    public void onCloseMenu(MenuBuilder view, boolean b) {

    }

    @Override
    public Request authenticate(Route route, Response response) {
        Intrinsics.i(response, "response");
        // Returning null tells OkHttp not to retry with credentials, so the challenge response
        // goes back to the caller.
        return null;
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder view) {
        // False reports that the submenu is not handled here.
        return false;
    }

    @Override
    public Collection getFunctionsNames(ClassDescriptor descriptor) {
        // Empty lists mean that no function names, supertypes, functions or constructors are added
        // for any descriptor.
        return DefaultValues.EMPTY_LIST;
    }

    @Override
    public Collection getSupertypes(ClassDescriptor descriptor) {
        Intrinsics.i(descriptor, "classDescriptor");
        return DefaultValues.EMPTY_LIST;
    }

    @Override
    public Collection getFunctions(Name name, ClassDescriptor classDescriptor) {
        Intrinsics.i(name, "name");
        Intrinsics.i(classDescriptor, "classDescriptor");
        return DefaultValues.EMPTY_LIST;
    }

    @Override
    public Collection getConstructors(ClassDescriptor classDescriptor) {
        Intrinsics.i(classDescriptor, "classDescriptor");
        return DefaultValues.EMPTY_LIST;
    }

    @Override
    public void onEvent(PagingEvent event) {
    }

    @Override
    public Object convert(Object b) {
        // This is only a cast, so the body is returned as it is, and any other type throws
        // ClassCastException.
        return (ResponseBody) b;
    }

    // Reads two percentages, optionally wrapped in an array, and scales them.
    @Override
    public Object parse(JsonReader reader, float scale) throws IOException {
        boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) reader.beginArray();

        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        // Any elements after the first two are skipped, so endArray finds the array's close.
        while (reader.hasNext()) {
            reader.skipValue();
        }
        if (isArray) reader.endArray();
        // Percentages become fractions of the scale; for example, [50, 200] with scale 2 gives 1.0
        // and 4.0.
        return new ScaleXY(x / 100 * scale, y / 100 * scale);
    }
}
