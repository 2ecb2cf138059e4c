/*
 * Bundles several unrelated callbacks behind one function type, and the integer variant fixed at
 * construction picks which one runs. Variants 0 to 3 take a Koin Module and fill it with
 * definitions through defineModule. Variant 4 checks a numeric string, variants 5, 6 and 8 test an
 * item's type through isMatchingItem, and 7 tests a View's visibility. Variants 9 and 10 only cast
 * their argument and return Unit. Callers choose a behaviour by choosing one of the companion's
 * shared instances, and invoke is the single entry point; no field changes after construction.
 */
@file:OptIn(KoinInternalApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di2

import android.text.TextUtils
import android.view.View
import app.config.ConfigProvider
import app.core.BillingResults
import app.core.BitmapStore
import app.core.CoreStore
import app.core.GalleryQuery
import app.core.RemoteConfigManager
import app.core.RemoteTemplateSource
import core.StockRepository as StoreHolder
import app.core.TemplateImageCache
import app.core.TemplateRepository
import app.dialog.DownloadViewModel
import app.dialog.ExportService
import app.editor.ImageEditor
import app.editor.layer.BitmapBackgroundGenerator
import app.editor.layer.ConceptMapper
import app.graphic.GraphicViewModel as LayerService
import app.insertlayer.InsertLayerViewModel as GraphicService
import app.launch.TextService
import app.valvotec.developer.TemplateViewModel
import developer.DeveloperViewModel as ToolbarService
import app.valvotec.premium.SubscriptionViewModel
import org.koin.core.module.Module as MappingRegistry
import app.network.ApiService
import app.removebg.editor.RemoveBackgroundEditorViewModel
import app.search.SearchViewModel
import app.setting.ui.SettingStateHolder
import app.util.Analytics
import app.viewmodel.EditorViewModel
import declarations.declare
import definition.Definition
import storage.ImageStorage as FontRepository
import home.HomeViewModel
import items.ItemEvent
import items.PrimaryItem
import items.SecondaryItem
import settings.SettingViewModel as NavigationService
import network.calls.ProjectRepository2
import numbers.NumberParser
import org.koin.core.annotation.KoinInternalApi
import provider.ProvidedDefinition
import removebg.RemovingBackgroundViewModel
import scope.Scopes
import setup.SetupDefinition
import ixvelio.app.valvotec.repository.SubscriptionRepository
import ixvelio.app.valvotec.screen.backgroundgeneration.BackgroundGenerationViewModel
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic.GraphicInsertState
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.stock.StockSearchState
import ixvelio.app.valvotec.screen.home.project.RecentProjectViewModel
import ixvelio.app.valvotec.screen.picker.ImagePickerViewModel
import ixvelio.app.valvotec.screen.removebg.crop.CropViewModel
import options.MapCameraUpdate

/**
 * variant drives the branch choice in invoke, defineModule and isMatchingItem. The companion
 * creates only 0 through 10, but invoke sends any value other than 0 to 9 to its last branch,
 * which expects a MapCameraUpdate.
 */
class ModuleDefinition(@JvmField val variant: Int) : (Any?) -> Any? {

    /**
     * A null item is never an instance, so it yields false. Variant 8 reaches the else arm and
     * tests PrimaryItem, the same as variant 5.
     */
    fun isMatchingItem(item: Any?): Boolean {
        return when (variant) {
            5 -> item is PrimaryItem
            6 -> item is SecondaryItem
            else -> item is PrimaryItem
        }
    }

    /**
     * Adds the definitions for one module to registry. Branches 0 and the else arm use declare
     * with kind 2, while branches 0, 1 and 2 also build kind 1 ProvidedDefinitions by hand.
     * Variant 3 and any value above 2 take the else arm.
     */
    fun defineModule(registry: MappingRegistry) {
        // Every definition in every branch is bound to this same root scope.
        val root = Scopes.root
        when (variant) {
            0 -> {
                // These two go through declare, so this method does not index them itself and does
                // not check the eager flag for them.
                declare(Definition(root, Analytics::class, SetupDefinition.analytics, 2), registry)
                declare(Definition(root, CoreStore::class, SetupDefinition.coreStore, 2), registry)
                // A kind 1 definition is wrapped in ProvidedDefinition before it is indexed, and
                // the same object may then be queued for eager creation.
                val projectRepository = ProvidedDefinition(
                    Definition(root, ProjectRepository2::class, SetupDefinition.projectRepository, 1)
                )
                // The definition is indexed under its primary type before the eager check, so a
                // queued instance is already resolvable by type.
                registry.indexPrimaryType(projectRepository)
                val eagerInstances = registry.eagerInstances
                // The flag and the list are read once and reused for every definition in this
                // branch, so all of them see the same value.
                val createdAtStart = registry._createdAtStart
                // Singletons are also queued for eager creation when the registry asks for it
                if (createdAtStart) {
                    eagerInstances.add(projectRepository)
                }
                val configProvider = ProvidedDefinition(
                    Definition(root, ConfigProvider::class, SetupDefinition.configProvider, 1)
                )
                registry.indexPrimaryType(configProvider)
                if (createdAtStart) {
                    eagerInstances.add(configProvider)
                }
            }
            // This branch is all kind 1: each of its ten definitions is indexed and then queued
            // when createdAtStart is set. Swapping the two steps for any entry would break the
            // pattern described at the first entry of branch 0.
            1 -> {
                val bitmapStore = ProvidedDefinition(
                    Definition(root, BitmapStore::class, SetupDefinition.bitmapStore, 1)
                )
                registry.indexPrimaryType(bitmapStore)
                val eagerInstances = registry.eagerInstances
                val createdAtStart = registry._createdAtStart
                if (createdAtStart) {
                    eagerInstances.add(bitmapStore)
                }
                val remoteConfigManager = ProvidedDefinition(
                    Definition(root, RemoteConfigManager::class, SetupDefinition.remoteConfigManager, 1)
                )
                registry.indexPrimaryType(remoteConfigManager)
                if (createdAtStart) {
                    eagerInstances.add(remoteConfigManager)
                }
                // From this entry on, most factories come from DependencyFactory rather than
                // SetupDefinition; templateImageCache below goes back to SetupDefinition.
                val subscriptionRepository = ProvidedDefinition(
                    Definition(root, SubscriptionRepository::class, DependencyFactory.SUBSCRIPTION_REPOSITORY, 1)
                )
                registry.indexPrimaryType(subscriptionRepository)
                if (createdAtStart) {
                    eagerInstances.add(subscriptionRepository)
                }
                // StoreHolder is the import alias of core.StockRepository, so that class is the
                // key registered here.
                val storeHolder = ProvidedDefinition(
                    Definition(root, StoreHolder::class, DependencyFactory.APP_REPOSITORY, 1)
                )
                registry.indexPrimaryType(storeHolder)
                if (createdAtStart) {
                    eagerInstances.add(storeHolder)
                }
                val galleryQuery = ProvidedDefinition(
                    Definition(root, GalleryQuery::class, DependencyFactory.GALLERY_QUERY, 1)
                )
                registry.indexPrimaryType(galleryQuery)
                if (createdAtStart) {
                    eagerInstances.add(galleryQuery)
                }
                // FontRepository is the alias of storage.ImageStorage; the factory name
                // IMAGE_STORAGE matches that class, not the alias.
                val fontRepository = ProvidedDefinition(
                    Definition(root, FontRepository::class, DependencyFactory.IMAGE_STORAGE, 1)
                )
                registry.indexPrimaryType(fontRepository)
                if (createdAtStart) {
                    eagerInstances.add(fontRepository)
                }
                val billingResults = ProvidedDefinition(
                    Definition(root, BillingResults::class, DependencyFactory.BILLING_RESULTS, 1)
                )
                registry.indexPrimaryType(billingResults)
                if (createdAtStart) {
                    eagerInstances.add(billingResults)
                }
                val templateRepository = ProvidedDefinition(
                    Definition(root, TemplateRepository::class, DependencyFactory.TEMPLATE_REPOSITORY, 1)
                )
                registry.indexPrimaryType(templateRepository)
                if (createdAtStart) {
                    eagerInstances.add(templateRepository)
                }
                val remoteTemplateSource = ProvidedDefinition(
                    Definition(root, RemoteTemplateSource::class, DependencyFactory.REMOTE_TEMPLATE_SOURCE, 1)
                )
                registry.indexPrimaryType(remoteTemplateSource)
                if (createdAtStart) {
                    eagerInstances.add(remoteTemplateSource)
                }
                val templateImageCache = ProvidedDefinition(
                    Definition(root, TemplateImageCache::class, SetupDefinition.templateImageCache, 1)
                )
                registry.indexPrimaryType(templateImageCache)
                if (createdAtStart) {
                    eagerInstances.add(templateImageCache)
                }
            }
            // This branch reads registry._createdAtStart and eagerInstances directly, since it
            // holds only one definition.
            2 -> {
                val apiService = ProvidedDefinition(
                    Definition(root, ApiService::class, DependencyFactory.API_SERVICE, 1)
                )
                registry.indexPrimaryType(apiService)
                if (registry._createdAtStart) {
                    registry.eagerInstances.add(apiService)
                }
            }
            else -> {
                // Every entry here uses declare with kind 2, so none is indexed or queued for
                // eager creation in this method.
                declare(Definition(root, EditorViewModel::class, DependencyFactory.SHARED_VIEW_MODEL, 2), registry)
                declare(Definition(root, RecentProjectViewModel::class, DependencyFactory.RECENT_PROJECT_VIEW_MODEL, 2), registry)
                declare(Definition(root, HomeViewModel::class, DependencyFactory.BACKGROUND_VIEW_MODEL, 2), registry)
                // NavigationService and ToolbarService are aliases of settings.SettingViewModel
                // and developer.DeveloperViewModel, and those classes are what get registered.
                declare(Definition(root, NavigationService::class, DependencyFactory.PURCHASE_VIEW_MODEL, 2), registry)
                declare(Definition(root, ToolbarService::class, DependencyFactory.DEVELOPER_VIEW_MODEL, 2), registry)
                declare(
                    Definition(root, RemovingBackgroundViewModel::class, DependencyFactory.REMOVING_BACKGROUND_VIEW_MODEL, 2),
                    registry
                )
                declare(Definition(root, SubscriptionViewModel::class, DependencyFactory.SUBSCRIPTION_VIEW_MODEL, 2), registry)
                // These two factories come from MiscFactory; all the others in this branch come
                // from DependencyFactory.
                declare(Definition(root, ImagePickerViewModel::class, MiscFactory.IMAGE_PICKER_VIEW_MODEL, 2), registry)
                declare(Definition(root, SettingStateHolder::class, MiscFactory.PREMIUM_VIEW_MODEL, 2), registry)
                declare(Definition(root, DownloadViewModel::class, DependencyFactory.DOWNLOAD_VIEW_MODEL, 2), registry)
                declare(Definition(root, TextService::class, DependencyFactory.THEME_VIEW_MODEL, 2), registry)
                declare(
                    Definition(
                        root,
                        RemoveBackgroundEditorViewModel::class,
                        DependencyFactory.REMOVE_BACKGROUND_EDITOR_VIEW_MODEL,
                        2
                    ),
                    registry
                )
                declare(Definition(root, ImageEditor::class, DependencyFactory.IMAGE_EDITOR, 2), registry)
                declare(Definition(root, CropViewModel::class, DependencyFactory.CROP_VIEW_MODEL, 2), registry)
                declare(Definition(root, ConceptMapper::class, DependencyFactory.CONCEPT_MAPPER, 2), registry)
                declare(Definition(root, ExportService::class, DependencyFactory.DIALOG_VIEW_MODEL, 2), registry)
                // GraphicService is the alias of InsertLayerViewModel, and LayerService two lines
                // down is the alias of GraphicViewModel, so each is registered under that real
                // class.
                declare(Definition(root, GraphicService::class, DependencyFactory.INSERT_LAYER_VIEW_MODEL, 2), registry)
                declare(Definition(root, GraphicInsertState::class, DependencyFactory.GRAPHIC_INSERT_STATE, 2), registry)
                declare(Definition(root, LayerService::class, DependencyFactory.GRAPHIC_VIEW_MODEL, 2), registry)
                declare(Definition(root, StockSearchState::class, DependencyFactory.STOCK_SEARCH_STATE, 2), registry)
                declare(
                    Definition(
                        root,
                        BackgroundGenerationViewModel::class,
                        DependencyFactory.BACKGROUND_GENERATION_VIEW_MODEL,
                        2
                    ),
                    registry
                )
                declare(
                    Definition(root, BitmapBackgroundGenerator::class, DependencyFactory.BITMAP_BACKGROUND_GENERATOR, 2),
                    registry
                )
                declare(Definition(root, TemplateViewModel::class, DependencyFactory.TEMPLATE_VIEW_MODEL, 2), registry)
                declare(Definition(root, SearchViewModel::class, DependencyFactory.SEARCH_VIEW_MODEL, 2), registry)
            }
        }
    }

    /**
     * Results are Unit for variants 0 to 3, 9 and 10, and Boolean for the rest. matches starts
     * false and is the negative result for variants 4 and 7.
     */
    override fun invoke(p1: Any?): Any {
        var matches = false
        when (variant) {
            0, 1, 2, 3 -> {
                // An argument that is not a Module makes this cast throw before any definition is
                // added.
                defineModule(p1 as MappingRegistry)
                return Unit
            }
            4 -> {
                // A null or non-String argument makes this cast throw instead of returning false.
                val text = p1 as String
                // Accepts non-empty digit-only strings whose value lies in 100..4032
                if (text.length != 0 && TextUtils.isDigitsOnly(text)) {
                    val value = NumberParser.parse(text)
                    // The bounds are 100 inclusive and 4033 exclusive. "250" parses to 250 and
                    // gives true; "99" and "4033" fall outside and give false.
                    if (100 <= value && value < 4033) {
                        matches = true
                    }
                }
                return matches
            }
            5 -> return isMatchingItem(p1)
            // Passes the argument through unchanged, so a null argument gives false rather than
            // throwing.
            6 -> return isMatchingItem(p1)
            7 -> {
                val view = p1 as View
                // Only VISIBLE counts; INVISIBLE and GONE both return matches, which is still
                // false. The cast to View throws on null.
                return if (view.visibility == View.VISIBLE) true else matches
            }
            // Variant 8 has no arm of its own in isMatchingItem, so it falls to the else arm and
            // behaves exactly like variant 5.
            8 -> return isMatchingItem(p1)
            9 -> {
                // The cast is the only effect: a wrong-typed or null argument throws, and anything
                // else returns Unit.
                p1 as ItemEvent
                return Unit
            }
            else -> {
                // Variant 10 and any unlisted variant end here, so they reject anything that is
                // not a MapCameraUpdate.
                p1 as MapCameraUpdate
                return Unit
            }
        }
    }

    /**
     * One shared instance per variant. Each field name states the role of its variant in invoke,
     * and these instances are the only place the variants are created.
     */
    companion object {
        @JvmField
        val coreModule: ModuleDefinition = ModuleDefinition(0)
        @JvmField
        val repositoryModule: ModuleDefinition = ModuleDefinition(1)
        @JvmField
        val networkModule: ModuleDefinition = ModuleDefinition(2)
        @JvmField
        val viewModelModule: ModuleDefinition = ModuleDefinition(3)
        @JvmField
        val numberValidator: ModuleDefinition = ModuleDefinition(4)
        @JvmField
        val isPrimaryItem: ModuleDefinition = ModuleDefinition(5)
        @JvmField
        val isSecondaryItem: ModuleDefinition = ModuleDefinition(6)
        @JvmField
        val isVisible: ModuleDefinition = ModuleDefinition(7)
        @JvmField
        val matchesPrimaryItem: ModuleDefinition = ModuleDefinition(8)
        @JvmField
        val ignoreItemEvent: ModuleDefinition = ModuleDefinition(9)
        @JvmField
        val ignoreCameraUpdate: ModuleDefinition = ModuleDefinition(10)
    }
}
