// Stand-in for kotlin-reflect's base member scope that the copied descriptors.NonEmptyScope
// extends: the storage manager and the provider of additional scopes it was built with.
package descriptors;

import functions.LoadMoreListener;
import storage.StorageManager;

public abstract class AbstractMemberScope {
    public final StorageManager storageManager;
    public final LoadMoreListener getAdditionalScopes;

    protected AbstractMemberScope(StorageManager storageManager, LoadMoreListener getAdditionalScopes) {
        this.storageManager = storageManager;
        this.getAdditionalScopes = getAdditionalScopes;
    }

    public abstract boolean isEmpty();
}
