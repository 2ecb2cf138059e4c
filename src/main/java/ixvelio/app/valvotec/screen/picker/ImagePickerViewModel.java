package ixvelio.app.valvotec.screen.picker;

import android.os.Environment;

import channels.BufferOverflow;

import collections.DefaultValues;

import config.SharingConfig;

import context.CoroutineContext;

import app.core.BitmapStore;
import app.core.GalleryQuery;

import coroutines.CoroutineScope;

import factories.IndexedFactory;

import flow.Flow;
import flow.MutableSharedFlow;
import flow.OnCompletionFlow;
import flow.ReadonlySharedFlow;
import flow.RemoteSetupContinuation;
import flow.SafeFlow;
import flow.SharingStarted;
import flow.StateFlow;

import java.io.File;
import java.io.IOException;
import java.util.List;

import launcher.CoroutineLauncher;

import app.model.SnapAlbum;

import pager.Pager;

import paging.CachedDataMapper;
import paging.CloseReducer;
import paging.CompletionAction;
import paging.PagingConfig;
import paging.PagingFlows;
import paging.RunningReduceBlock;
import paging.StartAction;

import pagingflow.MappedFlow;

import pagingutils.PagingUtils;

import runtime.Intrinsics;

import shared.PlanText;

import sharing.ThumbnailRenderer;

import stateflow.StateFlows;

import viewmodel.BaseViewModel;

/**
 * Holds picker state; uiState starts with the default album list and no selected album.
 */
public final class ImagePickerViewModel extends BaseViewModel {
    public File cameraFile;
    public final BitmapStore appEnv;
    public final GalleryQuery repository;
    public final StateFlow uiState;

    public ImagePickerViewModel(GalleryQuery galleryQuery, BitmapStore bitmapStore) {
        this.repository = galleryQuery;
        this.appEnv = bitmapStore;
        this.uiState = StateFlows.mutableStateFlow(new ImagePickerUiModel(DefaultValues.INSTANCE, null));
    }

    /**
     * Creates a fresh temp file in the app's external Pictures directory and remembers it in
     * cameraFile so the captured photo can be found after the camera returns. Throws IOException
     * if the file cannot be created.
     */
    public final File createCameraImageFile() throws IOException {
        File createTempFile = File.createTempFile("snap_edit_camera", null, this.appEnv.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        Intrinsics.checkNotNullExpressionValue(createTempFile.getAbsolutePath(), "getAbsolutePath(...)");
        this.cameraFile = createTempFile;
        return createTempFile;
    }

    // Pages the album's images and shares the latest page data within the view model scope.
    public final ReadonlySharedFlow loadAlbumImages(String str) {
        Intrinsics.checkNotNullParameter(str, "album");
        // PagingConfig is built with its defaults; page size and prefetch come from that class.
        Flow pagingFlow = (Flow) new Pager(new PagingConfig(), new IndexedFactory(18, this, str)).flow;
        CoroutineScope scope = com.bumptech.glide.e_2.B(this);
        Intrinsics.checkNotNullParameter(pagingFlow, "<this>");
        // The mapping step is tied to the view model scope so cached page data lives until that
        // scope is cancelled.
        Flow mappedFlow = PagingFlows.simpleMapLatest(pagingFlow, new CachedDataMapper(null, scope, 0));
        CloseReducer closeReducer = new CloseReducer(0, null);
        Intrinsics.checkNotNullParameter(mappedFlow, "<this>");
        RunningReduceBlock reduceBlock = new RunningReduceBlock(mappedFlow, closeReducer, null);
        SafeFlow reducedFlow = new SafeFlow(reduceBlock);
        MappedFlow pagingDataFlow = new MappedFlow(reducedFlow, 1);
        StartAction startAction = new StartAction(null);
        RemoteSetupContinuation startedFlow = new RemoteSetupContinuation(startAction, pagingDataFlow);
        CompletionAction completionAction = new CompletionAction(0, null, null);
        OnCompletionFlow completedFlow = new OnCompletionFlow(startedFlow, completionAction);
        SharingStarted lazily = ThumbnailRenderer.LAZILY;
        SharingConfig sharingConfig = PagingUtils.configureSharing(completedFlow);
        // Replay of 1 lets a late collector receive the most recent paging data at once.
        MutableSharedFlow sharedFlow = PlanText.mutableSharedFlow(1, sharingConfig.bufferCapacity, (BufferOverflow) sharingConfig.overflow);
        // Sharing starts lazily, on the first subscriber, and then runs in the view model scope
        // until it is cancelled.
        PagingUtils.launchSharing(scope, (CoroutineContext) sharingConfig.context, (Flow) sharingConfig.upstream, sharedFlow, lazily, PlanText.NO_VALUE);
        return new ReadonlySharedFlow(sharedFlow);
    }

    /**
     * Launches album loading in the view model scope; it is cancelled with the view model.
     */
    public final void loadAlbums() {
        CoroutineLauncher.launch(com.bumptech.glide.e_2.B(this), null, 0, new AlbumsLoader(this, null), 3);
    }

    public final void selectAlbum(SnapAlbum snapAlbum) {
        StateFlow stateFlow;
        Object imagePickerUiModel;
        List allAlbums;
        Intrinsics.checkNotNullParameter(snapAlbum, "album");
        // Compare-and-set loop: if another writer changed uiState between read and write, retry
        // with the fresh value so its album list is not lost.
        do {
            stateFlow = this.uiState;
            imagePickerUiModel = stateFlow.getValue();
            allAlbums = ((ImagePickerUiModel) imagePickerUiModel).allAlbums;
            Intrinsics.checkNotNullParameter(allAlbums, "allAlbums");
        } while (!stateFlow.compareAndSet(imagePickerUiModel, new ImagePickerUiModel(allAlbums, snapAlbum)));
    }
}
