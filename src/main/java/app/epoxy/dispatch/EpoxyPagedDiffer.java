/*
 * Builds a paged-list differ whose results are handed back through the binding's handler. When
 * that handler is not Epoxy's default model-building handler, reflection swaps the superclass's
 * main-thread executor for a MainThreadExecutor that posts there. Any failure to find or write
 * that field becomes an IllegalStateException.
 */
package app.epoxy.dispatch;

import com.airbnb.epoxy.EpoxyController;

import java.lang.reflect.Field;

import kotlin.jvm.internal.Intrinsics;

import androidx.paging.AsyncPagedListDiffer;

public final class EpoxyPagedDiffer extends AsyncPagedListDiffer {
    public EpoxyPagedDiffer(final PremiumPurchaseBinding premiumPurchaseBinding, final ListUpdateDispatcher updateCallback, final androidx.recyclerview.widget.AsyncDifferConfig config) {
        super(updateCallback, config);
        // Results must reach the model-building handler, so the differ's executor is replaced when it is not the default one.
        if (!Intrinsics.areEqual(premiumPurchaseBinding.handler, EpoxyController.defaultModelBuildingHandler)) {
            try {
                // getDeclaredField only searches the named class, so the lookup must target
                // AsyncPagedListDiffer and not this subclass; setAccessible lets the write ignore
                // the field's access modifier.
                final Field declaredField = AsyncPagedListDiffer.class.getDeclaredField("mainThreadExecutor");
                declaredField.setAccessible(true);
                // Kind 1 makes the executor post every result runnable to the binding's handler.
                declaredField.set(this, new MainThreadExecutor(premiumPurchaseBinding, 1));
            }
            catch (Throwable t) {
                throw new IllegalStateException("Failed to hijack update handler in AsyncPagedListDiffer.You can only build models on the main thread", t);
            }
        }
    }
}
