/*
 * Backs the image picker: it keeps the album list and selection in a state flow, loads albums in a
 * coroutine, pages an album's images and creates a temporary file for camera captures. loadAlbums
 * hands the work to an AlbumsLoader coroutine on the view model scope, selectAlbum replaces only
 * the selection, and loadAlbumImages returns a paging flow cached in that scope. cameraFile stays
 * null until createCameraImageFile has run.
 */
package ixvelio.app.valvotec.screen.picker;

import android.os.Environment;

import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import app.core.BitmapStore;
import app.core.GalleryQuery;
import app.viewmodel.EditorViewModel;

import java.io.File;
import java.io.IOException;
import java.util.List;

import app.model.SnapAlbum;
import app.model.SnapImage;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import loading.PageLoader;
import paging.DataPagingSource;

public final class ImagePickerViewModel extends EditorViewModel {
    /**
     * Each call to createCameraImageFile overwrites this with the newest temp file.
     */
    public File cameraFile;
    public final BitmapStore appEnv;
    public final GalleryQuery repository;
    public final MutableStateFlow<ImagePickerUiModel> uiState;

    public ImagePickerViewModel(GalleryQuery galleryQuery, BitmapStore bitmapStore) {
        this.repository = galleryQuery;
        this.appEnv = bitmapStore;
        // Starts with no albums and no selection, so collectors get a value before any loading
        // finishes.
        this.uiState = StateFlowKt.MutableStateFlow(new ImagePickerUiModel(CollectionsKt.emptyList(), null));
    }

    public final File createCameraImageFile() throws IOException {
        // With a null suffix the file gets the default .tmp suffix and a random name after the
        // prefix; if getExternalFilesDir returns null, File.createTempFile uses the default temp
        // directory. Failure throws IOException before cameraFile is changed.
        File createTempFile = File.createTempFile("snap_edit_camera", null, this.appEnv.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        Intrinsics.checkNotNullExpressionValue(createTempFile.getAbsolutePath(), "getAbsolutePath(...)");
        this.cameraFile = createTempFile;
        return createTempFile;
    }

    // Pages the album's images and caches the latest page data within the view model scope.
    public final Flow<PagingData<SnapImage>> loadAlbumImages(String str) {
        Intrinsics.checkNotNullParameter(str, "album");
        // Each page of PAGE_SIZE images starts at page * PAGE_SIZE (DataPagingSource), so the first
        // load takes one page too.
        Flow<PagingData<SnapImage>> pagingFlow = new Pager(new PagingConfig(PAGE_SIZE, PAGE_SIZE, true, PAGE_SIZE), null,
                () -> new DataPagingSource(new PageLoader(this.repository, str))).getFlow();
        // Cached in the view model scope so the page data lives until that scope is cancelled, and a
        // late collector receives the most recent paging data at once.
        return CachedPagingDataKt.cachedIn(pagingFlow, ViewModelKt.getViewModelScope(this));
    }

    /**
     * Also serves as the prefetch distance, so the next page is requested when 60 items beyond the
     * last one accessed remain.
     */
    public static final int PAGE_SIZE = 60;

    public final void loadAlbums() {
        // Runs on the view model scope, so the load is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AlbumsLoader(this));
    }

    public final void selectAlbum(SnapAlbum snapAlbum) {
        MutableStateFlow stateFlow;
        Object imagePickerUiModel;
        List allAlbums;
        Intrinsics.checkNotNullParameter(snapAlbum, "album");
        // Compare-and-set loop: if another writer changes the state between the read and the set,
        // it reads again and retries, so a concurrent album list update is kept while only the
        // selection changes.
        do {
            stateFlow = this.uiState;
            imagePickerUiModel = stateFlow.getValue();
            allAlbums = ((ImagePickerUiModel) imagePickerUiModel).allAlbums;
            Intrinsics.checkNotNullParameter(allAlbums, "allAlbums");
        } while (!stateFlow.compareAndSet(imagePickerUiModel, new ImagePickerUiModel(allAlbums, snapAlbum)));
    }
}
