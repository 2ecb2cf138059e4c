/*
 * Search state that carries a non-null list of HomeTemplateCategory results and an optional
 * next-page URL. Equality, hash and text cover both fields, so two states with equal lists and
 * equal URLs compare as the same state.
 */
package app.search;

import java.util.List;

import base.Logger;
import ixvelio.app.valvotec.data.HomeTemplateCategory;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessState extends Logger {

    public final List<HomeTemplateCategory> categories;
    public final String nextPageUrl;

    public SuccessState(List<HomeTemplateCategory> categories, String nextPageUrl) {
        super();
        // A null list throws here at construction, while nextPageUrl may be null.
        Intrinsics.checkNotNullParameter(
                categories,
                "categories");

        this.categories = categories;
        this.nextPageUrl = nextPageUrl;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = true;

        if (this == o) {
            result = true;
        } else if (!(o instanceof SuccessState)) {
            result = false;
        } else {
            SuccessState that = (SuccessState) o;

            // List equality is element by element, so separately built lists with equal categories
            // in the same order match.
            if (!Intrinsics.areEqual(categories, that.categories)) {
                result = false;
            } else if (!Intrinsics.areEqual(nextPageUrl, that.nextPageUrl)) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // The hash is categories.hashCode() * 31 plus the URL's hash, or plus 0 when the URL is
        // null. For example, a list hashing to 10 with no URL gives 310.
        int hash = 31;
        int result = this.categories.hashCode();

        hash = result * hash;

        String nextPageUrl = this.nextPageUrl;
        int urlHash = 0;
        if (nextPageUrl != null) {
            urlHash = nextPageUrl.hashCode();
        }
        return hash + urlHash;
    }

    @Override
    public final String toString() {
        return "Success(categories=" + this.categories + ", nextPageUrl=" + this.nextPageUrl + ")";
    }
}
