/*
 * Member scope that passes its storage manager and listener to AbstractMemberScope and always
 * reports itself as not empty.
 */
package descriptors;

import storage.StorageManager;
import functions.LoadMoreListener;

public final class NonEmptyScope extends AbstractMemberScope {

    public NonEmptyScope(StorageManager storageManager, LoadMoreListener getAdditionalScopes) {
        super(storageManager, getAdditionalScopes);
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

}
