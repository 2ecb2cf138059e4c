/*
 * Navigation directions for the search-to-category-template action. They hold a required
 * HomeTemplateCategory under the key "item" and convert it to a Bundle when the navigation
 * component asks for arguments. The action id is the fixed resource
 * R.id.action_search_to_categoryTemplate, and equality, hash and text combine that id with the
 * item.
 */
package app.search;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.data.HomeTemplateCategory;

public final class CategoryTemplateArgs implements NavDirections {

    public final HashMap arguments;

    public CategoryTemplateArgs(HomeTemplateCategory item) {
        super();
        this.arguments = new HashMap();
        // A null item is rejected here, so every constructed instance starts with a non-null
        // "item" entry.
        if (item == null) {
            throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
        } else {
            arguments.put("item", item);
        }
    }

    @Override
    public final int getActionId() {
        return R.id.action_search_to_categoryTemplate;
    }


    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap args = this.arguments;

        HomeTemplateCategory category;
        store:
        {
            if (args.containsKey("item")) {
                category = (HomeTemplateCategory) args.get("item");
                // The Bundle encoding is chosen from the declared class, not the runtime object:
                // Parcelable types, or a null value, go through putParcelable. Because both
                // isAssignableFrom checks look at the static class, every call takes the same
                // path.
                if (Parcelable.class.isAssignableFrom(HomeTemplateCategory.class) || category == null) {
                    bundle.putParcelable("item", (Parcelable) Parcelable.class.cast(category));
                    // Leaving the labelled block skips the Serializable path once the value is
                    // stored as a Parcelable.
                    break store;
                }

                // A class that is neither Parcelable nor Serializable cannot be put in a Bundle,
                // so conversion fails with UnsupportedOperationException.
                if (!Serializable.class.isAssignableFrom(HomeTemplateCategory.class)) {
                    throw new UnsupportedOperationException(HomeTemplateCategory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }


                bundle.putSerializable("item", (Serializable) Serializable.class.cast(category));
            }
        }

        return bundle;
    }

    public final HomeTemplateCategory getItem() {
        return (HomeTemplateCategory) arguments.get("item");
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = true;

        if (this == other) {
            result = true;
        } else if (other!=null && CategoryTemplateArgs.class == other.getClass()) {
            CategoryTemplateArgs that = (CategoryTemplateArgs) other;
            // Items are compared with equals when present, and two absent or null items count as
            // equal.
            if (arguments.containsKey("item") != that.arguments.containsKey("item")) {
                result = false;
            } else if (getItem() != null) {
                if (!getItem().equals(that.getItem())) {
                    result = false;
                }
            } else if (that.getItem() != null) {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Worked example: an item hashing to 5 gives (5 + 31) * 31 + actionId = 1116 + actionId,
        // while a null item gives 961 + actionId.
        int hash = 0;
        if (getItem() != null) {
            hash = getItem().hashCode();
        }

        hash += 31;
        hash = hash * 31;
        int actionId = R.id.action_search_to_categoryTemplate;

        return hash + actionId;
    }

    @Override
    public final String toString() {
        return "ActionSearchToCategoryTemplate(actionId=" + R.id.action_search_to_categoryTemplate + "){" + "item=" + getItem() + "}";
    }
}
