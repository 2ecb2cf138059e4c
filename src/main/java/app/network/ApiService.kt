/*
 * Declares the Retrofit contract for the app's HTTP calls: IP lookup, template and category
 * listings, image-processing uploads, purchase and device registration, and stock photo search.
 * Each method is a suspend function returning a raw Retrofit Response, which is the shape
 * safeApiCall in this package takes before turning it into a Result. Paths written without a
 * scheme resolve against the base URL of the Retrofit instance, while absolute annotation URLs and
 * @Url arguments go straight to their own host. Multipart methods take ready-built parts, so part
 * names and content are set by the caller.
 */
package app.network

import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import ixvelio.app.valvotec.data.HomeCategoryResponse
import ixvelio.app.valvotec.data.backgroundgeneration.BackgroundGenerationResponse
import ixvelio.app.valvotec.data.editor.ImageGraphicShape
import ixvelio.app.valvotec.data.editor.stock.SearchPhotoResult
import ixvelio.app.valvotec.data.editor.stock.StockCollectionItem
import ixvelio.app.valvotec.data.editor.stock.StockPhotoItem
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.network.model.EnhanceImageResponse
import ixvelio.app.valvotec.network.model.IpInfoModel
import ixvelio.app.valvotec.network.model.RemoveBackgroundResponse
import ixvelio.app.valvotec.network.model.RetouchResponse
import ixvelio.app.valvotec.network.model.RmbgResponse

interface ApiService {
    @GET("https://ipinfo.io/json")
    suspend fun getIpInfo(): Response<IpInfoModel>

    /**
     * The whole URL comes from the caller, and a null status drops the status query parameter
     * instead of sending an empty one.
     */
    @GET
    suspend fun getHomeCategoriesFromUrl(
        @Url url: String,
        @Query("status") status: String?
    ): Response<HomeCategoryResponse>

    /**
     * Same endpoint as removeBackgroundRmbg; the two differ only in the model the response body is
     * parsed into.
     */
    @Multipart
    @POST("api/rmbg/v1")
    suspend fun removeBackground(@Part inputImage: MultipartBody.Part): Response<RemoveBackgroundResponse>

    @Multipart
    @POST("api/rmbg/v1")
    suspend fun removeBackgroundRmbg(@Part inputImage: MultipartBody.Part): Response<RmbgResponse>

    /**
     * Form-encoded POST where currentTime and extend are sent as decimal text, and the signature
     * arrives ready-made rather than being computed here.
     */
    @POST("https://backend.example/api/apps/transaction.php")
    @FormUrlEncoded
    suspend fun validatePurchase(
        @Field("deviceID") deviceId: String,
        @Field("os") os: String,
        @Field("sub_id") subId: String,
        @Field("country") country: String,
        @Field("current_time") currentTime: Long,
        @Field("phone_name") phoneName: String,
        @Field("os_version") osVersion: String,
        @Field("version") version: String,
        @Field("extend") extend: Int,
        @Field("signature") signature: String,
    ): Response<Unit>

    /**
     * Parameter names differ from wire names: uid goes out as token_id, organizationId as code,
     * productKey as package and campaign as referrer, while the Boolean is sent as true or false
     * text.
     */
    @POST("https://backend.example/api/apps/register_token.php")
    @FormUrlEncoded
    suspend fun registerDevice(
        @Field("deviceID") id: String,
        @Field("token_id") uid: String,
        @Field("code") organizationId: String,
        @Field("package") productKey: String,
        @Field("os_version") osVersion: String,
        @Field("version") appVersion: String,
        @Field("phone_name") deviceModel: String,
        @Field("country") country: String,
        @Field("referrer") campaign: String,
        @Field("install_from_store") isInstalledGooglePlay: Boolean,
    ): Response<Unit>

    @GET
    suspend fun getTemplate(
        @Url url: String,
    ): Response<Template>

    /**
     * A null imageId is left out of the multipart body, so the call also works with the image part
     * alone.
     */
    @Multipart
    @POST("api/retouch/v1/")
    suspend fun retouchImage(
        @Part inputImage: MultipartBody.Part,
        @Part imageId: MultipartBody.Part?,
    ): Response<RetouchResponse>

    @GET
    suspend fun getImageGraphicShapes(@Url url: String): Response<List<ImageGraphicShape>>

    /**
     * Every part is required, and the x, y, w, h and output sizes travel as separate parts, so
     * their number formatting is up to the caller.
     */
    @Multipart
    @POST("api/bgen/v1")
    suspend fun generateBackground(
        @Part inputImage: MultipartBody.Part,
        @Part styleId: MultipartBody.Part,
        @Part x: MultipartBody.Part,
        @Part y: MultipartBody.Part,
        @Part w: MultipartBody.Part,
        @Part h: MultipartBody.Part,
        @Part outW: MultipartBody.Part,
        @Part outH: MultipartBody.Part,
        @Part maskImage: MultipartBody.Part,
    ): Response<BackgroundGenerationResponse>

    @GET("https://assets.example/valvotec/templates/jsons/backgrounds.json")
    suspend fun getBackgroundTemplates(): Response<List<ImageGraphicShape>>

    /**
     * collectionId fills the path segment, and clientId is sent as a query parameter, as in the
     * other two stock requests.
     */
    @GET("https://api.unsplash.com/collections/{id}/photos")
    suspend fun getCollectionPhotos(
        @Path("id") collectionId: String,
        @Query("client_id") clientId: String,
    ): Response<List<StockPhotoItem>>

    @GET("https://api.unsplash.com/users/example_user/collections")
    suspend fun fetchCollections(@Query("client_id") clientId: String): Response<List<StockCollectionItem>>

    @GET("https://api.unsplash.com/search/photos")
    suspend fun searchPhotos(
        @Query("query") query: String,
        @Query("client_id") clientId: String,
    ): Response<SearchPhotoResult>


    /**
     * Shares its endpoint with searchHomeCategories and differs only in sending categoryId instead
     * of query.
     */
    @GET("api/templates/v1/categories")
    suspend fun getHomeCategories(
        @Query("categoryId") categoryId: String,
        @Query("status") status: String?
    ): Response<HomeCategoryResponse>

    @GET("api/templates/v1/categories")
    suspend fun searchHomeCategories(
        @Query("query") query: String,
        @Query("status") status: String?
    ): Response<HomeCategoryResponse>

    /**
     * zoomFactor is a part like the image, so the caller builds it.
     */
    @Multipart
    @POST("api/enhance/v1/bg")
    suspend fun enhanceImage(
        @Part inputImage: MultipartBody.Part,
        @Part zoomFactor: MultipartBody.Part
    ): Response<EnhanceImageResponse>
}
