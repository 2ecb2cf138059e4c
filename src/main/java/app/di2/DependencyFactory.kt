/*
 * Builds one object per dependency definition: each instance carries a fixed id, and invoke
 * switches on it to construct the matching repository, service or view model, asking the given
 * scope for each constructor argument by class. The companion constants provide one shared
 * instance per id, so a definition passes a constant and the scope later calls invoke with itself
 * and the definition parameters. Several types that branches ask for, such as ApiService and
 * SubscriptionRepository, are also built by branches here. Branch 7 is the only one with logic of
 * its own: it checks the ApiService interface and wraps it in a dynamic proxy.
 */
package app.di2

import android.content.Context
import home.HomeViewModel as BackgroundViewModel
import core.StockRepository as AppRepository
import app.core.BillingResults
import app.core.BitmapStore
import app.core.GalleryQuery
import app.core.RemoteConfigManager
import app.core.RemoteTemplateSource
import app.core.TemplateImageCache
import app.core.TemplateRepository
import developer.DeveloperViewModel
import app.valvotec.developer.TemplateViewModel
import app.dialog.ExportService as DialogViewModel
import app.dialog.DownloadViewModel
import functions.SuspendFunction2
import app.graphic.GraphicViewModel
import http.PlatformSupport
import http.ServiceFactory
import app.editor.ImageEditor
import injection.InjectionScope
import injection.get
import app.insertlayer.InsertLayerViewModel
import kotlin.jvm.internal.Lambda
import app.editor.layer.BitmapBackgroundGenerator
import app.editor.layer.ConceptMapper
import org.koin.core.module.Module as MappingRegistry
import app.network.ApiService
import parameter.DefinitionParameters
import app.valvotec.premium.SubscriptionViewModel
import settings.SettingViewModel as PurchaseViewModel
import app.removebg.editor.RemoveBackgroundEditorViewModel
import removebg.RemovingBackgroundViewModel
import app.search.SearchViewModel
import settings.RetrofitHandler
import app.viewmodel.EditorViewModel as SharedViewModel
import ixvelio.app.valvotec.repository.SubscriptionRepository
import ixvelio.app.valvotec.screen.backgroundgeneration.BackgroundGenerationViewModel
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic.GraphicInsertState
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.stock.StockSearchState
import ixvelio.app.valvotec.screen.home.project.RecentProjectViewModel
import ixvelio.app.valvotec.screen.removebg.crop.CropViewModel
import storage.ImageStorage
import splash.SplashViewModel as ThemeViewModel
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.Collections

/**
 * The id is fixed at construction and only selects the branch of invoke; arity 2 in the Lambda
 * base matches the two parameters of invoke.
 */
class DependencyFactory(
    @JvmField val id: Int
) : Lambda<Any>(2), SuspendFunction2<InjectionScope, DefinitionParameters, Any> {
    /**
     * Every branch resolves its arguments at call time and constructs a new object on each call.
     * The casts throw ClassCastException if the scope returns another type, and params is never
     * read. Any id without a case, including 29 and negatives, falls to the else branch.
     */
    override fun invoke(scope: InjectionScope, params: DefinitionParameters): Any = when (id) {
        // Arguments are positional, so their order must match the constructor: Context,
        // RemoteConfigManager, then ApiService.
        0 -> SubscriptionRepository(
            scope.get(null, Context::class, null) as Context,
            scope.get(null, RemoteConfigManager::class, null) as RemoteConfigManager,
            scope.get(null, ApiService::class, null) as ApiService
        )

        1 -> AppRepository(
            scope.get(null, Context::class, null) as Context,
            scope.get(null, ApiService::class, null) as ApiService
        )

        // Unlike other branches, passes the scope itself to d_2.j instead of resolving a type by
        // class; branch 3 does the same for ImageStorage.
        2 -> GalleryQuery(com.bumptech.glide.d_2.j(scope))
        3 -> ImageStorage(com.bumptech.glide.d_2.j(scope))
        4 -> BillingResults(scope.get(null, BitmapStore::class, null) as BitmapStore)
        5 -> TemplateRepository(scope.get(null, ApiService::class, null) as ApiService)
        6 -> RemoteTemplateSource(scope.get(null, Context::class, null) as Context)
        // Produces the ApiService that many other branches ask for, as a java.lang.reflect.Proxy
        // over the interface.
        7 -> {
            val serviceFactory = scope.get(null, ServiceFactory::class, null) as ServiceFactory
            val registry: MappingRegistry = MappingHolder.registry
            // Validates the service interface before building its proxy
            if (!ApiService::class.java.isInterface) {
                // Proxy.newProxyInstance below accepts only interfaces, so a class is rejected
                // here with a clearer message.
                throw IllegalArgumentException("API declarations must be interfaces.")
            }
            // Breadth-first walk over ApiService and every interface it extends: each class is
            // taken from the front and its super-interfaces are appended, so the loop ends once
            // the hierarchy is exhausted.
            val deque = ArrayDeque<Class<*>>(1)
            deque.add(ApiService::class.java)
            while (!deque.isEmpty()) {
                val candidate = deque.removeFirst()
                // For example, if ApiService extended Base<T>, Base would be dequeued second and
                // its one type parameter would make this throw.
                if (candidate.typeParameters.size != 0) {
                    val builder = StringBuilder("Type parameters are unsupported on ")
                    builder.append(candidate.name)
                    // The suffix is added only for a super-interface, giving a message such as
                    // "Type parameters are unsupported on Base which is an interface of
                    // ApiService".
                    if (candidate != ApiService::class.java) {
                        builder.append(" which is an interface of ")
                        builder.append(ApiService::class.java.name)
                    }
                    throw IllegalArgumentException(builder.toString())
                }
                // An interface reached along two paths is queued twice and checked twice; the
                // result is the same.
                Collections.addAll(deque, *candidate.interfaces)
            }
            // Only when validateEagerly is true are methods passed to loadServiceMethod before the
            // proxy exists; otherwise this step is skipped entirely.
            if (serviceFactory.validateEagerly) {
                val platform = PlatformSupport.current
                // declaredMethods lists only methods declared on ApiService itself, not ones
                // inherited from its super-interfaces.
                for (method in ApiService::class.java.declaredMethods) {
                    // Static methods are always skipped; a default method is skipped only when the
                    // platform reports Java 8 types, so on other platforms it is still loaded.
                    if (!(platform.hasJava8Types && method.isDefault) && !Modifier.isStatic(method.modifiers)) {
                        serviceFactory.loadServiceMethod(method)
                    }
                }
            }
            // Every call on the returned ApiService goes to RetrofitHandler, which holds
            // serviceFactory; the proxy is defined in ApiService's own class loader.
            Proxy.newProxyInstance(
                ApiService::class.java.classLoader,
                arrayOf<Class<*>>(ApiService::class.java),
                RetrofitHandler(serviceFactory)
            ) as ApiService
        }

        // Depends on SubscriptionRepository, which branch 0 builds.
        8 -> DownloadViewModel(
            scope.get(null, SubscriptionRepository::class, null) as SubscriptionRepository
        )
        // Takes no dependencies, so the scope is not consulted.
        9 -> ThemeViewModel()
        10 -> RemoveBackgroundEditorViewModel(
            scope.get(null, BillingResults::class, null) as BillingResults
        )
        // Needs BitmapStore, the ApiService proxy and BillingResults, the last built by branch 4
        // from BitmapStore.
        11 -> ImageEditor(
            scope.get(null, BitmapStore::class, null) as BitmapStore,
            scope.get(null, ApiService::class, null) as ApiService,
            scope.get(null, BillingResults::class, null) as BillingResults
        )

        12 -> CropViewModel(
            scope.get(null, BitmapStore::class, null) as BitmapStore,
            scope.get(null, BillingResults::class, null) as BillingResults
        )

        // Both RemoteTemplateSource (branch 6) and TemplateImageCache come from the scope.
        13 -> ConceptMapper(
            scope.get(null, BitmapStore::class, null) as BitmapStore,
            scope.get(null, TemplateImageCache::class, null) as TemplateImageCache,
            scope.get(null, RemoteTemplateSource::class, null) as RemoteTemplateSource
        )

        14 -> DialogViewModel(scope.get(null, BitmapStore::class, null) as BitmapStore)
        15 -> InsertLayerViewModel()
        16 -> GraphicInsertState(scope.get(null, ApiService::class, null) as ApiService)
        17 -> GraphicViewModel(scope.get(null, ApiService::class, null) as ApiService)
        18 -> SharedViewModel()
        19 -> StockSearchState(scope.get(null, AppRepository::class, null) as AppRepository)
        20 -> BackgroundGenerationViewModel(
            scope.get(null, ApiService::class, null) as ApiService,
            scope.get(null, BitmapStore::class, null) as BitmapStore
        )

        21 -> BitmapBackgroundGenerator(
            scope.get(null, ApiService::class, null) as ApiService,
            scope.get(null, BitmapStore::class, null) as BitmapStore
        )

        22 -> TemplateViewModel(scope.get(null, ApiService::class, null) as ApiService)
        // Combines TemplateRepository (branch 5) with SubscriptionRepository (branch 0).
        23 -> SearchViewModel(
            scope.get(null, TemplateRepository::class, null) as TemplateRepository,
            scope.get(null, SubscriptionRepository::class, null) as SubscriptionRepository
        )

        24 -> RecentProjectViewModel(
            scope.get(null, RemoteTemplateSource::class, null) as RemoteTemplateSource,
            scope.get(null, TemplateImageCache::class, null) as TemplateImageCache
        )

        // Named arguments bind by parameter name, so their order here does not need to match the
        // constructor.
        25 -> BackgroundViewModel(
            templateRepository = scope.get(null, TemplateRepository::class, null) as TemplateRepository,
            bitmapStore = scope.get(null, BitmapStore::class, null) as BitmapStore,
            subscriptionRepository = scope.get(null, SubscriptionRepository::class, null) as SubscriptionRepository
        )

        26 -> PurchaseViewModel(
            templateRepository = scope.get(null, TemplateRepository::class, null) as TemplateRepository,
            subscriptionRepository = scope.get(null, SubscriptionRepository::class, null) as SubscriptionRepository
        )

        27 -> DeveloperViewModel(scope.get(null, TemplateRepository::class, null) as TemplateRepository)
        // Named arguments as in branch 25.
        28 -> RemovingBackgroundViewModel(
            bitmapStore = scope.get(null, BitmapStore::class, null) as BitmapStore,
            apiService = scope.get(null, ApiService::class, null) as ApiService,
            cache = scope.get(null, TemplateImageCache::class, null) as TemplateImageCache
        )

        else -> SubscriptionViewModel(
            scope.get(null, SubscriptionRepository::class, null) as SubscriptionRepository,
            scope.get(null, ApiService::class, null) as ApiService
        )
    }

    /**
     * One reusable factory per id from 0 to 29; since invoke keeps no state beyond the id, one
     * instance can serve every resolution of its definition.
     */
    companion object {
        @JvmField val SUBSCRIPTION_REPOSITORY = DependencyFactory(0)
        @JvmField val APP_REPOSITORY = DependencyFactory(1)
        @JvmField val GALLERY_QUERY = DependencyFactory(2)
        @JvmField val IMAGE_STORAGE = DependencyFactory(3)
        @JvmField val BILLING_RESULTS = DependencyFactory(4)
        @JvmField val TEMPLATE_REPOSITORY = DependencyFactory(5)
        @JvmField val REMOTE_TEMPLATE_SOURCE = DependencyFactory(6)
        @JvmField val API_SERVICE = DependencyFactory(7)
        @JvmField val DOWNLOAD_VIEW_MODEL = DependencyFactory(8)
        @JvmField val THEME_VIEW_MODEL = DependencyFactory(9)
        @JvmField val REMOVE_BACKGROUND_EDITOR_VIEW_MODEL = DependencyFactory(10)
        @JvmField val IMAGE_EDITOR = DependencyFactory(11)
        @JvmField val CROP_VIEW_MODEL = DependencyFactory(12)
        @JvmField val CONCEPT_MAPPER = DependencyFactory(13)
        @JvmField val DIALOG_VIEW_MODEL = DependencyFactory(14)
        @JvmField val INSERT_LAYER_VIEW_MODEL = DependencyFactory(15)
        @JvmField val GRAPHIC_INSERT_STATE = DependencyFactory(16)
        @JvmField val GRAPHIC_VIEW_MODEL = DependencyFactory(17)
        @JvmField val SHARED_VIEW_MODEL = DependencyFactory(18)
        @JvmField val STOCK_SEARCH_STATE = DependencyFactory(19)
        @JvmField val BACKGROUND_GENERATION_VIEW_MODEL = DependencyFactory(20)
        @JvmField val BITMAP_BACKGROUND_GENERATOR = DependencyFactory(21)
        @JvmField val TEMPLATE_VIEW_MODEL = DependencyFactory(22)
        @JvmField val SEARCH_VIEW_MODEL = DependencyFactory(23)
        @JvmField val RECENT_PROJECT_VIEW_MODEL = DependencyFactory(24)
        @JvmField val BACKGROUND_VIEW_MODEL = DependencyFactory(25)
        @JvmField val PURCHASE_VIEW_MODEL = DependencyFactory(26)
        @JvmField val DEVELOPER_VIEW_MODEL = DependencyFactory(27)
        @JvmField val REMOVING_BACKGROUND_VIEW_MODEL = DependencyFactory(28)
        /**
         * Id 29 has no case of its own and is served by the else branch, which builds
         * SubscriptionViewModel.
         */
        @JvmField val SUBSCRIPTION_VIEW_MODEL = DependencyFactory(29)
    }
}
