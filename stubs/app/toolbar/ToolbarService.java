// Stand-in for androidx.core's font style extractor (app/libinfo/DeferredAction): an entry's
// italic flag and weight.
package app.toolbar;

public interface ToolbarService {
    boolean isSelected(Object entry);

    int getCount(Object entry);
}
