/*
 * Describes the navigation from the home screen to a category template screen, carrying one
 * required category under the key "item". The constructor stores it, getArguments packs it into a
 * Bundle, and equals, hashCode and toString all read it back through getItem.
 */
package app.home;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.data.HomeTemplateCategory;

import androidx.navigation.NavDirections;

public final class HomeFragmentToCategoryArgs implements NavDirections {
    /**
     * Keyed by argument name; only "item" is ever put here.
     */
    public final HashMap arguments = new HashMap();

    @Override
    public final int getActionId() {
        return R.id.action_homeFragment_to_categoryTemplate;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("item")) {
            HomeTemplateCategory category = (HomeTemplateCategory) this.arguments.get("item");
            // The test is on the class, not the instance: a null category or a Parcelable type
            // goes to putParcelable, any other Serializable type goes to putSerializable, and a
            // type that is neither throws.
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
        return bundle;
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
            if (HomeFragmentToCategoryArgs.class == object.getClass()) {
                HomeFragmentToCategoryArgs other = (HomeFragmentToCategoryArgs) object;
                // Key presence is compared before values, so an instance without the key never
                // equals one that holds it.
                if (this.arguments.containsKey("item") != other.arguments.containsKey("item")) {
                    return false;
                }
                if (this.getItem() != null ? !this.getItem().equals(other.getItem()) : other.getItem() != null) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the item's hash with the same constant printed by toString; for a null item the
        // result is (0 + 31) * 31 + 2131361857.
        return ((this.getItem() != null ? this.getItem().hashCode() : 0) + 31) * 31 + 2131361857;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ActionHomeFragmentToCategoryTemplate(actionId=");
        stringBuilder.append(2131361857);
        stringBuilder.append("){item=");
        stringBuilder.append(this.getItem());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * Rejects a null category, so each instance built here holds a non-null item.
     */
    public HomeFragmentToCategoryArgs(HomeTemplateCategory homeTemplateCategory) {
        if (homeTemplateCategory != null) {
            this.arguments.put("item", homeTemplateCategory);
            return;
        }
        throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
    }

}
