/*
 * Hosts the background-removal editor and hands it its source once. The view model comes from the
 * Koin factory and is also given to BaseActivity through provideViewModel. onStart loads the
 * intent's RemovingImageData only while the view model has no source, so a later onStart does not
 * reload it while the same view model still holds a source.
 */
package ixvelio.app.valvotec.screen.removebg.editor

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.removebg.editor.RemoveBackgroundEditorViewModel
import app.viewmodel.BaseActivity
import app.viewmodel.EditorViewModel
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData
import koin.KoinViewModelFactory

/**
 * Host of the cutout refine screens (RemoveBackgroundMainEditorFragment, then the crop screen):
 * opened with a background-removal result under "data", it returns the refined cutout as
 * RemovingImageData under "data" (RESULT_OK) when the editor saves.
 */
class RemoveBackgroundEditorActivity : BaseActivity() {

    private val viewModel: RemoveBackgroundEditorViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, KoinViewModelFactory)[RemoveBackgroundEditorViewModel::class.java]
    }

    override fun provideViewModel(): EditorViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_remove_background_editor)
    }

    override fun onStart() {
        super.onStart()
        // After super.onStart the editor's view exists, so the first params reach a live pad.
        if (viewModel.source == null) {
            // Without the "data" extra there is nothing to edit, so the activity closes.
            val data = intent.getParcelableExtra<RemovingImageData>("data") ?: return finish()
            viewModel.loadSource(data)
        }
    }
}
