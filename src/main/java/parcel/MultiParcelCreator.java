/*
 * Rebuilds Firebase Performance Trace, PerfSession and Timer objects, plus the app's home,
 * template, stock-photo, editor-layer and background-removal data, from an Android Parcel. A
 * single Parcelable.Creator class does this for many target classes, and its integer kind picks
 * the class. newArray and createFromParcel both branch on the same kind, so one instance always
 * produces arrays and objects of one class. Reads are strictly sequential, so every arm must
 * consume values in exactly the order the matching writer wrote them. Kind 1, and any value not
 * listed, falls to the default arm and builds RemovingImageData.
 */
package parcel;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.util.Timer;

import java.util.ArrayList;

import ixvelio.app.valvotec.data.HomeConfig;
import ixvelio.app.valvotec.data.HomeTemplateCategory;
import ixvelio.app.valvotec.data.ResizeCustomSize;
import ixvelio.app.valvotec.data.SaveImageResult;
import ixvelio.app.valvotec.data.editor.ImageGraphicShape;
import ixvelio.app.valvotec.data.editor.stock.SearchPhotoResult;
import ixvelio.app.valvotec.data.editor.stock.StockPhotoItem;
import ixvelio.app.valvotec.data.editor.stock.Urls;
import ixvelio.app.valvotec.data.editor.stock.User;
import ixvelio.app.valvotec.data.template.AspectRatio;
import ixvelio.app.valvotec.data.template.Attributes;
import ixvelio.app.valvotec.data.template.Background;
import ixvelio.app.valvotec.data.template.BoundingBox;
import ixvelio.app.valvotec.data.template.Center;
import ixvelio.app.valvotec.data.template.Concept;
import ixvelio.app.valvotec.data.template.Effect;
import ixvelio.app.valvotec.data.template.Font;
import ixvelio.app.valvotec.data.template.Image;
import ixvelio.app.valvotec.data.template.Position;
import ixvelio.app.valvotec.data.template.Template;
import ixvelio.app.valvotec.data.template.Text;
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem;
import ixvelio.app.valvotec.screen.editor.main.model.LayerOutline;
import ixvelio.app.valvotec.screen.editor.main.model.LayerShadow;
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData;

import util.NullChecks;

/**
 * Generic only in name: the cast to T is unchecked, so the caller must pair each kind with the T
 * it actually produces, or a ClassCastException surfaces later at the caller's assignment.
 */
public final class MultiParcelCreator<T> implements Parcelable.Creator<T> {
    /**
     * Fixed at construction and read on every call. It is the sole selector for both the array
     * type and the decoding layout, so the two switch statements must stay in step for each value.
     */
    public final int kind;

    /**
     * No range check: any int is accepted, and values outside 0 and 2 to 28 silently select the
     * RemovingImageData layout.
     */
    public MultiParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * The cast compiles to nothing because of erasure, so the runtime array type is whatever
     * newArrayOfKind allocated. The caller must expect that component type, or assigning the
     * result to a typed array fails at the caller.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final T[] newArray(int n) {
        return (T[]) newArrayOfKind(n);
    }

    /**
     * Unchecked for the same reason as newArray: the returned object's class is decided only by
     * kind, and a wrong pairing shows up as a ClassCastException wherever the result is assigned.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final T createFromParcel(Parcel parcel) {
        return (T) createOfKind(parcel);
    }

    /**
     * Returns an array of n null slots whose component type matches the class createOfKind builds
     * for the same kind. For example, kind 23 with n = 3 gives a Template[3]. A negative n throws
     * NegativeArraySizeException, as any Java array allocation does.
     */
    private Object[] newArrayOfKind(int n) {
        switch (this.kind) {
            // Also covers kind 1, which has no case of its own, so a creator built with 1 or an
            // out-of-range value allocates RemovingImageData arrays.
            default: {
                return new RemovingImageData[n];
            }
            case 0: {
                Trace[] traces;
                // only reached for kind 0, so the default arm never runs
                switch (this.kind) {
                    case 0:
                        traces = new Trace[n];
                        break;
                    default:
                        traces = new Trace[n];
                        break;
                }
                return traces;
            }
            case 2: {
                return new PerfSession[n];
            }
            case 3: {
                return new Timer[n];
            }
            case 4: {
                return new HomeConfig[n];
            }
            case 5: {
                return new HomeTemplateCategory[n];
            }
            case 6: {
                return new ResizeCustomSize[n];
            }
            case 7: {
                return new SaveImageResult[n];
            }
            case 8: {
                return new ImageGraphicShape[n];
            }
            case 9: {
                return new SearchPhotoResult[n];
            }
            case 10: {
                return new StockPhotoItem[n];
            }
            case 11: {
                return new Urls[n];
            }
            case 12: {
                return new User[n];
            }
            case 13: {
                return new AspectRatio[n];
            }
            case 14: {
                return new Attributes[n];
            }
            case 15: {
                return new Background[n];
            }
            case 16: {
                return new BoundingBox[n];
            }
            case 17: {
                return new Center[n];
            }
            case 18: {
                return new Concept[n];
            }
            case 19: {
                return new Effect[n];
            }
            case 20: {
                return new Font[n];
            }
            case 21: {
                return new Image[n];
            }
            case 22: {
                return new Position[n];
            }
            case 23: {
                return new Template[n];
            }
            case 24: {
                return new Text[n];
            }
            case 25: {
                return new LayerTransformInfo[n];
            }
            case 26: {
                return new EditorMenuBackgroundItem[n];
            }
            case 27: {
                return new LayerOutline[n];
            }
            case 28: {
                return new LayerShadow[n];
            }
        }
    }

    /**
     * Each app-model arm first checks the parcel argument, then reads fields in writer order.
     * Reads placed inline as constructor arguments rely on Java evaluating arguments left to
     * right, so reordering the arguments would also reorder the reads and shift every later field.
     */
    private Object createOfKind(Parcel parcel) {
        Object result;
        int n = this.kind;
        switch (n) {
            // Five Uri values, a String and two Rect values, read in that order. readParcelable
            // writes its own class tag and may return null, so each of these fields can come back
            // null independently.
            default: {
                NullChecks.requireParameter(parcel, "parcel");
                result = new RemovingImageData((Uri)parcel.readParcelable(RemovingImageData.class.getClassLoader()), (Uri)parcel.readParcelable(RemovingImageData.class.getClassLoader()), (Uri)parcel.readParcelable(RemovingImageData.class.getClassLoader()), (Uri)parcel.readParcelable(RemovingImageData.class.getClassLoader()), (Uri)parcel.readParcelable(RemovingImageData.class.getClassLoader()), parcel.readString(), (Rect)parcel.readParcelable(RemovingImageData.class.getClassLoader()), (Rect)parcel.readParcelable(RemovingImageData.class.getClassLoader()));
                break;
            }
            case 28: {
                NullChecks.requireParameter(parcel, "parcel");
                // A String, three ints and two floats. Any change to the writer's field order must
                // be mirrored here, because Parcel has no field names to realign on.
                result = new LayerShadow(parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readFloat(), parcel.readFloat());
                break;
            }
            case 27: {
                NullChecks.requireParameter(parcel, "parcel");
                result = new LayerOutline(parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt());
                break;
            }
            case 26: {
                NullChecks.requireParameter(parcel, "parcel");
                // The two int reads compared with zero turn 0 into false and anything else into
                // true. The LayerShadow is decoded inline through its CREATOR with no null marker
                // or class tag, so it is always present. The LayerOutline goes through
                // readParcelable and may be null.
                result = new EditorMenuBackgroundItem(parcel.readString(), (Uri)parcel.readParcelable(EditorMenuBackgroundItem.class.getClassLoader()), parcel.readString(), parcel.readInt(), (LayerTransformInfo)parcel.readParcelable(EditorMenuBackgroundItem.class.getClassLoader()), parcel.readInt() != 0, parcel.readInt() != 0, LayerShadow.CREATOR.createFromParcel(parcel), (LayerOutline)parcel.readParcelable(EditorMenuBackgroundItem.class.getClassLoader()), parcel.readString());
                break;
            }
            case 25: {
                NullChecks.requireParameter(parcel, "parcel");
                // Five floats, then three ints, which map positionally onto the LayerTransformInfo
                // constructor.
                result = new LayerTransformInfo(parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readInt(), parcel.readInt(), parcel.readInt());
                break;
            }
            case 24: {
                NullChecks.requireParameter(parcel, "parcel");
                // Each optional value is preceded by a marker int. For example, the stream 0
                // yields a null Float and consumes one int, while 1 then 2.5f yields 2.5f. The
                // last Boolean is marker 1 then 0, which yields Boolean.FALSE, so one nullable
                // Boolean costs one or two ints.
                result = new Text(parcel.readFloat(), (Font)(parcel.readInt() == 0 ? null : Font.CREATOR.createFromParcel(parcel)), parcel.readString(), parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat()), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat()), parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat()), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString());
                break;
            }
            case 23: {
                NullChecks.requireParameter(parcel, "parcel");
                String string1 = parcel.readString();
                String string2 = parcel.readString();
                String string3 = parcel.readString();
                // Nullable Boolean with two states beyond null. Marker 0 gives null; marker
                // nonzero then a value int of 0 gives false, and any other value int gives true.
                Boolean flag1 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                String string4 = parcel.readString();
                String string5 = parcel.readString();
                Boolean flag2 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                AspectRatio aspectRatio = (AspectRatio)parcel.readParcelable(Template.class.getClassLoader());
                Background background = (Background)parcel.readParcelable(Template.class.getClassLoader());
                // The concept list has no null marker: a count of 0 builds an empty list rather
                // than null. The Concept elements are decoded through its CREATOR with no per-item
                // class tag. A negative count makes the ArrayList constructor throw
                // IllegalArgumentException.
                int count = parcel.readInt();
                ArrayList concepts = new ArrayList(count);
                for (int i = 0; i != count; ++i) {
                    concepts.add(Concept.CREATOR.createFromParcel(parcel));
                }
                // The optional Long follows the same marker pattern, with readLong after a nonzero
                // marker int.
                Long number = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
                Boolean flag3 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                result = new Template(string1, string2, string3, flag1, string4, string5, flag2, aspectRatio, background, concepts, number, flag3);
                break;
            }
            case 22: {
                NullChecks.requireParameter(parcel, "parcel");
                // Center is read inline between two floats with no marker, so it is never null
                // here. The two trailing Booleans are each marker-prefixed.
                result = new Position(parcel.readFloat(), Center.CREATOR.createFromParcel(parcel), parcel.readFloat(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0));
                break;
            }
            case 21: {
                NullChecks.requireParameter(parcel, "parcel");
                // Two Strings, then two floats, in constructor order.
                result = new Image(parcel.readString(), parcel.readString(), parcel.readFloat(), parcel.readFloat());
                break;
            }
            case 20: {
                NullChecks.requireParameter(parcel, "parcel");
                // Two Strings; readString may return null if null was written.
                result = new Font(parcel.readString(), parcel.readString());
                break;
            }
            case 19: {
                NullChecks.requireParameter(parcel, "parcel");
                String name = parcel.readString();
                // The Attributes marker is read first; only a nonzero marker leads to decoding the
                // Attributes fields that follow.
                Attributes attributes = (Attributes)(parcel.readInt() == 0 ? null : Attributes.CREATOR.createFromParcel(parcel));
                result = new Effect(name, attributes);
                break;
            }
            case 18: {
                NullChecks.requireParameter(parcel, "parcel");
                String string1 = parcel.readString();
                // Image, Text and Position are class-tagged through readParcelable, loaded with
                // Concept's class loader, and each may be null.
                Image image = (Image)parcel.readParcelable(Concept.class.getClassLoader());
                Text text = (Text)parcel.readParcelable(Concept.class.getClassLoader());
                String string2 = parcel.readString();
                Boolean flag1 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                Position position = (Position)parcel.readParcelable(Concept.class.getClassLoader());
                Boolean flag2 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                Boolean flag3 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                ArrayList items;
                // Unlike Template's concept list, this list is optional. A marker int of 0 gives
                // null with no count. Otherwise the count follows, and then that many class-tagged
                // items, each of which may itself be null.
                if (parcel.readInt() == 0) {
                    items = null;
                } else {
                    int count = parcel.readInt();
                    items = new ArrayList(count);
                    for (int i = 0; i != count; ++i) {
                        Object item = parcel.readParcelable(Concept.class.getClassLoader());
                        items.add(item);
                    }
                }
                Boolean flag4 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                Boolean flag5 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                String string3 = parcel.readString();
                // The final constructor argument is always passed as null here rather than being
                // read from the parcel.
                result = new Concept(string1, image, text, string2, flag1, position, flag2, flag3, items, flag4, flag5, string3, null);
                break;
            }
            case 17: {
                NullChecks.requireParameter(parcel, "parcel");
                // Two floats, in the order the constructor takes them.
                result = new Center(parcel.readFloat(), parcel.readFloat());
                break;
            }
            case 16: {
                NullChecks.requireParameter(parcel, "parcel");
                // Four independently nullable Floats, each costing one int when null and one int
                // plus one float when present. For example, markers 1, 0, 0, 1 give a value, null,
                // null, value.
                result = new BoundingBox(parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat()), parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat()), parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat()), parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat()));
                break;
            }
            case 15: {
                NullChecks.requireParameter(parcel, "parcel");
                String string1 = parcel.readString();
                // Image and Position are decoded inline after a marker, not via readParcelable, so
                // no class name is stored. A marker of 0 yields null and skips the body entirely.
                Image image = (Image)(parcel.readInt() == 0 ? null : Image.CREATOR.createFromParcel(parcel));
                String string2 = parcel.readString();
                Position position = (Position)(parcel.readInt() == 0 ? null : Position.CREATOR.createFromParcel(parcel));
                String string3 = parcel.readString();
                String string4 = parcel.readString();
                result = new Background(string1, image, string2, position, string3, string4);
                break;
            }
            case 14: {
                NullChecks.requireParameter(parcel, "parcel");
                // Every field except the String is marker-prefixed, including the nullable
                // Integer, which reads a marker int and then a value int.
                Float float1 = parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat());
                String string = parcel.readString();
                Integer integer = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Float float2 = parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat());
                Float float3 = parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat());
                Float float4 = parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat());
                Float float5 = parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat());
                result = new Attributes(float1, string, integer, float2, float3, float4, float5);
                break;
            }
            case 13: {
                NullChecks.requireParameter(parcel, "parcel");
                // Two plain ints with no null handling, so both are always present.
                result = new AspectRatio(parcel.readInt(), parcel.readInt());
                break;
            }
            case 12: {
                NullChecks.requireParameter(parcel, "parcel");
                result = new User(parcel.readString());
                break;
            }
            case 11: {
                NullChecks.requireParameter(parcel, "parcel");
                // Six Strings in sequence; each may be null per readString.
                result = new Urls(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
                break;
            }
            case 10: {
                NullChecks.requireParameter(parcel, "parcel");
                String string1 = parcel.readString();
                String string2 = parcel.readString();
                String string3 = parcel.readString();
                String string4 = parcel.readString();
                // These two ints are unconditional, unlike the marker-prefixed Integer further
                // down, so they can never be null.
                int int1 = parcel.readInt();
                int int2 = parcel.readInt();
                String string5 = parcel.readString();
                String string6 = parcel.readString();
                String string7 = parcel.readString();
                String string8 = parcel.readString();
                // Urls and User are decoded inline after their own markers, so a nonzero marker
                // must be followed by exactly the fields that the respective creator reads.
                Urls urls = (Urls)(parcel.readInt() == 0 ? null : Urls.CREATOR.createFromParcel(parcel));
                Integer integer = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Boolean flag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                User user = (User)(parcel.readInt() == 0 ? null : User.CREATOR.createFromParcel(parcel));
                result = new StockPhotoItem(string1, string2, string3, string4, int1, int2, string5, string6, string7, string8, urls, integer, flag, user);
                break;
            }
            case 9: {
                NullChecks.requireParameter(parcel, "parcel");
                // A bare count followed by that many StockPhotoItem bodies, decoded without
                // markers, so the list is never null and no element is null.
                int count = parcel.readInt();
                ArrayList items = new ArrayList(count);
                for (int i = 0; i != count; ++i) {
                    items.add(StockPhotoItem.CREATOR.createFromParcel(parcel));
                }
                result = new SearchPhotoResult(items);
                break;
            }
            case 8: {
                NullChecks.requireParameter(parcel, "parcel");
                String string1 = parcel.readString();
                int int1 = parcel.readInt();
                String string2 = parcel.readString();
                int int2 = parcel.readInt();
                String string3 = parcel.readString();
                // The Boolean is the only nullable field; the two ints are read unconditionally
                // between the Strings.
                Boolean flag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                String string4 = parcel.readString();
                String string5 = parcel.readString();
                result = new ImageGraphicShape(string1, int1, string2, int2, string3, flag, string4, string5);
                break;
            }
            case 7: {
                NullChecks.requireParameter(parcel, "parcel");
                // Both Uri values are class-tagged and resolved with SaveImageResult's class
                // loader; either may be null.
                Uri uri1 = (Uri)parcel.readParcelable(SaveImageResult.class.getClassLoader());
                Uri uri2 = (Uri)parcel.readParcelable(SaveImageResult.class.getClassLoader());
                result = new SaveImageResult(uri1, uri2);
                break;
            }
            case 6: {
                NullChecks.requireParameter(parcel, "parcel");
                // Two ints and then a long, matching the constructor's parameter order.
                result = new ResizeCustomSize(parcel.readInt(), parcel.readInt(), parcel.readLong());
                break;
            }
            case 5: {
                NullChecks.requireParameter(parcel, "parcel");
                String string1 = parcel.readString();
                String string2 = parcel.readString();
                String string3 = parcel.readString();
                String string4 = parcel.readString();
                ArrayList templates;
                // Optional template list: marker 0 gives null. Otherwise a count and that many
                // Template bodies follow, each decoded inline through Template's CREATOR, which
                // consumes the full Template layout per element.
                if (parcel.readInt() == 0) {
                    templates = null;
                } else {
                    int count = parcel.readInt();
                    templates = new ArrayList<>(count);
                    for (int i = 0; i != count; ++i) {
                        templates.add(Template.CREATOR.createFromParcel(parcel));
                    }
                }
                String string5 = parcel.readString();
                // The trailing nullable Float comes after the fifth String, so the marker must be
                // read at exactly this point.
                Float number = parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat());
                result = new HomeTemplateCategory(string1, string2, string3, string4, templates, string5, number);
                break;
            }
            case 4: {
                NullChecks.requireParameter(parcel, "parcel");
                // Six nullable Integers and one nullable Boolean, each marker-prefixed, followed
                // by one plain String.
                Integer integer1 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer integer2 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer integer3 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Boolean flag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                Integer integer4 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer integer5 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer integer6 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                String string = parcel.readString();
                result = new HomeConfig(integer1, integer2, integer3, flag, integer4, integer5, integer6, string);
                break;
            }
            case 3: {
                // The parcel is used directly here, without the parameter check the app-model arms
                // perform; two longs are read in order.
                result = new Timer(parcel.readLong(), parcel.readLong());
                break;
            }
            case 2: {
                // The PerfSession constructor reads its own fields from the parcel, so this arm
                // consumes whatever layout that class defines.
                result = new PerfSession(parcel);
                break;
            }
            // As the last arm in the switch, it leaves the switch after setting result, even
            // though it has no break.
            case 0: {
                Trace trace;
                // only reached for kind 0, so the default arm never runs
                switch (n) {
                    case 0:
                        // Passes false as the second constructor argument, as fixed by the kind;
                        // the reading of the parcel is left to the Trace constructor.
                        trace = new Trace(parcel, false);
                        break;
                    default:
                        trace = new Trace(parcel, true);
                        break;
                }
                result = trace;
            }
        }
        // Every arm assigns result, so the returned value is never left unassigned for any kind.
        return result;
    }
}
