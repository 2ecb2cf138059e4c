/*
 * Watches scrolling of the item list while the fragment's autoScroll flag is on. Each time the
 * fully visible item at the leading edge changes, it launches a SelectCategoryContinuation for
 * that position in the fragment's lifecycle scope. A newer position cancels the job still pending
 * for an older one, so at most the latest job is left uncancelled. The flag is turned back on
 * whenever scrolling becomes idle.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.LifecycleOwnerKt;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class GraphicPreviewScrollListener extends RecyclerView.OnScrollListener {
    public final GraphicPickerBaseFragment controller;
    public int lastVisiblePosition;

    public GraphicPreviewScrollListener(GraphicPickerBaseFragment controller) {
        this.controller = controller;
        // Starts at -1 so the first position seen differs and triggers a launch, unless that
        // position is also -1.
        this.lastVisiblePosition = -1;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        GraphicPickerBaseFragment controller = this.controller;
        if (controller.autoScroll) {
            int visibleItem;
            RecyclerView.LayoutManager it = controller.getItemRecyclerView().getLayoutManager();
            if (it instanceof GridLayoutManager) {
                GridLayoutManager layoutManager = (GridLayoutManager) it;
                // Track the item at the edge the list is scrolling towards
                if (dy > 0) {
                    // Example: dy 30 with items 4 to 11 fully visible picks 11, while a dy of 0 or
                    // less picks 4.
                    visibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                } else {
                    visibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                }
                if (this.lastVisiblePosition != visibleItem) {
                    this.lastVisiblePosition = visibleItem;
                    Job previousJob = controller.pendingJob;
                    if (previousJob != null) {
                        previousJob.cancel((CancellationException) null);
                    }

                    // The job runs in the fragment's lifecycle scope, which is cancelled when that
                    // lifecycle is destroyed.
                    controller.pendingJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(controller), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectCategoryContinuation(visibleItem, controller, null));
                }
            }

        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // 0 is the idle scroll state.
        if (newState == 0) {
            this.controller.autoScroll = true;
        }

    }
}
