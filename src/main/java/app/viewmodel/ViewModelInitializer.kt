/*
 * Maps a small integer to one view model class and passes that class to
 * Analytics.resolveViewModel. It also passes the owning activity's ViewModelStore, its default
 * creation extras and a scope from BooleanUtils.getScope(owner). Every branch passes the same
 * arguments apart from the class, so the index alone decides which view model comes back.
 * Implementing Function0 lets an instance stand wherever a () -> T is expected, and invoke simply
 * forwards to createViewModel.
 */
package app.viewmodel

import analytics.Analytics
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import app.dialog.ExportService as DialogViewModel
import app.editor.layer.BitmapBackgroundGenerator
import app.editor.layer.ConceptMapper
import developer.DeveloperViewModel
import app.valvotec.developer.TemplateViewModel
import app.valvotec.premium.SubscriptionViewModel
import home.HomeViewModel as FileViewModel
import utils.BooleanUtils
import app.editor.ImageEditor
import removebg.RemovingBackgroundViewModel
import ixvelio.app.valvotec.screen.backgroundgeneration.BackgroundGenerationViewModel
import ixvelio.app.valvotec.screen.home.project.RecentProjectViewModel
import ixvelio.app.valvotec.screen.picker.ImagePickerViewModel
import settings.SettingViewModel as PurchaseViewModel
import app.viewmodel.EditorViewModel as ArgumentsKt
import settings.SettingViewModel as SettingsViewModel

/** Resolves the view model selected by [index] in the scope of [owner]. */
class ViewModelInitializer<T : ViewModel>(val owner: ComponentActivity, val index: Int) : Function0<T> {
    /**
     * The cast to T is unchecked because of erasure, so a caller must pair T with the class its
     * index selects. A mismatch is not caught here but where the result is first used as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() = createViewModel() as T

    /**
     * Indices 0 to 13 each pick a fixed class, and any other value, including a negative one,
     * reaches the else branch.
     */
    fun createViewModel() = when (index) {
        // The store, extras and scope are read from owner each time createViewModel runs, not when
        // the initializer is constructed.
        0 -> Analytics.resolveViewModel(
            ArgumentsKt::class, owner.viewModelStore, owner.defaultViewModelCreationExtras, null, BooleanUtils.getScope(owner), null
        )
        // DialogViewModel is an import alias for app.dialog.ExportService, so index 1 resolves
        // that class.
        1 -> Analytics.resolveViewModel(
            DialogViewModel::class, owner.viewModelStore, owner.defaultViewModelCreationExtras, null, BooleanUtils.getScope(owner), null
        )
        2 -> Analytics.resolveViewModel(
            BackgroundGenerationViewModel::class, owner.viewModelStore, owner.defaultViewModelCreationExtras, null, BooleanUtils.getScope(owner), null
        )
        3 -> Analytics.resolveViewModel(
            TemplateViewModel::class, owner.viewModelStore, owner.defaultViewModelCreationExtras, null, BooleanUtils.getScope(owner), null
        )
        4 -> Analytics.resolveViewModel(
            DeveloperViewModel::class, owner.viewModelStore, owner.defaultViewModelCreationExtras, null, BooleanUtils.getScope(owner), null
        )
        5 -> Analytics.resolveViewModel(
            ConceptMapper::class, owner.viewModelStore, owner.defaultViewModelCreationExtras, null, BooleanUtils.getScope(owner), null
        )
        6 -> Analytics.resolveViewModel(
            BitmapBackgroundGenerator::class, owner.viewModelStore, owner.defaultViewModelCreationExtras, null, BooleanUtils.getScope(owner), null
        )
        // Index 7 resolves home.HomeViewModel through its FileViewModel alias.
        7 -> Analytics.resolveViewModel(
            FileViewModel::class, owner.viewModelStore, owner.defaultViewModelCreationExtras, null, BooleanUtils.getScope(owner), null
        )
        8 -> Analytics.resolveViewModel(
            RecentProjectViewModel::class, owner.viewModelStore, owner.defaultViewModelCreationExtras, null, BooleanUtils.getScope(owner), null
        )
        9 -> Analytics.resolveViewModel(
            ImagePickerViewModel::class, owner.viewModelStore, owner.defaultViewModelCreationExtras, null, BooleanUtils.getScope(owner), null
        )
        10 -> Analytics.resolveViewModel(
            SubscriptionViewModel::class, owner.viewModelStore, owner.defaultViewModelCreationExtras, null, BooleanUtils.getScope(owner), null
        )
        11 -> Analytics.resolveViewModel(
            ImageEditor::class, owner.viewModelStore, owner.defaultViewModelCreationExtras, null, BooleanUtils.getScope(owner), null
        )
        12 -> Analytics.resolveViewModel(
            RemovingBackgroundViewModel::class, owner.viewModelStore, owner.defaultViewModelCreationExtras, null, BooleanUtils.getScope(owner), null
        )
        // PurchaseViewModel and SettingsViewModel both alias settings.SettingViewModel, so index
        // 13 and every unmatched index resolve the same class.
        13 -> Analytics.resolveViewModel(
            PurchaseViewModel::class, owner.viewModelStore, owner.defaultViewModelCreationExtras, null, BooleanUtils.getScope(owner), null
        )
        else -> Analytics.resolveViewModel(
            SettingsViewModel::class, owner.viewModelStore, owner.defaultViewModelCreationExtras, null, BooleanUtils.getScope(owner), null
        )
    }
}
