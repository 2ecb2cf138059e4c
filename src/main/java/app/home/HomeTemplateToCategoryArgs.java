/*
 * Describes the navigation from the home template screen to a category template screen, carrying a
 * required category under "item" and image data under "data" that may be null. The constructor
 * stores both, getArguments packs each into a Bundle, and equals, hashCode and toString read them
 * back through getItem and getData.
 */
package app.home;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.data.HomeTemplateCategory;
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData;

import androidx.navigation.NavDirections;

public final class HomeTemplateToCategoryArgs implements NavDirections {
    /**
     * Holds both keys for any instance the constructor builds, even when the image data is null.
     */
    public final HashMap arguments = new HashMap();

    @Override
    public final int getActionId() {
        return R.id.action_homeTemplate_to_categoryTemplate;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("item")) {
            HomeTemplateCategory category = (HomeTemplateCategory) this.arguments.get("item");
            // Chosen by class, not by value: a null or Parcelable category is put with
            // putParcelable, a Serializable type with putSerializable, and any other type throws
            // UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(HomeTemplateCategory.class) && category != null) {
                if (!Serializable.class.isAssignableFrom(HomeTemplateCategory.class)) {
                    throw new UnsupportedOperationException(HomeTemplateCategory.class.getName()
                            .concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putSerializable("item", (Serializable) Serializable.class.cast(category));
            } else {
                bundle.putParcelable("item", (Parcelable) Parcelable.class.cast(category));
            }
        }
        // The constructor always stores "data", so this block runs even for null, and a null value
        // then reaches putParcelable as a null entry.
        if (this.arguments.containsKey("data")) {
            RemovingImageData data = (RemovingImageData) this.arguments.get("data");
            if (!Parcelable.class.isAssignableFrom(RemovingImageData.class) && data != null) {
                if (!Serializable.class.isAssignableFrom(RemovingImageData.class)) {
                    throw new UnsupportedOperationException(RemovingImageData.class.getName()
                            .concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putSerializable("data", (Serializable) Serializable.class.cast(data));
            } else {
                bundle.putParcelable("data", (Parcelable) Parcelable.class.cast(data));
            }
        }
        return bundle;
    }

    public final RemovingImageData getData() {
        return (RemovingImageData) this.arguments.get("data");
    }

    public final HomeTemplateCategory getItem() {
        return (HomeTemplateCategory) this.arguments.get("item");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            if (HomeTemplateToCategoryArgs.class == object.getClass()) {
                HomeTemplateToCategoryArgs other = (HomeTemplateToCategoryArgs) object;
                // Key presence is compared before values, so an instance missing a key never
                // equals one that holds it.
                if (this.arguments.containsKey("item") != other.arguments.containsKey("item")) {
                    return false;
                }
                if (this.getItem() != null) {
                    if (!this.getItem().equals(other.getItem())) {
                        return false;
                    }
                } else if (other.getItem() != null) {
                    return false;
                }
                if (this.arguments.containsKey("data") != other.arguments.containsKey("data")) {
                    return false;
                }
                // Two null data values count as equal.
                if (this.getData() != null ? !this.getData().equals(other.getData()) : other.getData() != null) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash folds in order: the item hash plus 31, times 31 plus the data hash, times 31
        // plus the constant; with both hashes 0 this is (31 * 31 + 0) * 31 + 2131361859.
        int n2 = (this.getItem() != null ? this.getItem().hashCode() : 0) + 31;
        int n = this.getData() != null ? this.getData().hashCode() : 0;
        return (n2 * 31 + n) * 31 + 2131361859;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Both arguments are printed, and a null data value appends as "null".
        stringBuilder.append("ActionHomeTemplateToCategoryTemplate(actionId=");
        stringBuilder.append(2131361859);
        stringBuilder.append("){item=");
        stringBuilder.append(this.getItem());
        stringBuilder.append(", data=");
        stringBuilder.append(this.getData());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * Only the category is checked for null; the image data is stored as given.
     */
    public HomeTemplateToCategoryArgs(HomeTemplateCategory homeTemplateCategory, RemovingImageData removingImageData) {
        if (homeTemplateCategory != null) {
            this.arguments.put("item", homeTemplateCategory);
            this.arguments.put("data", removingImageData);
            return;
        }
        throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
    }
}
