/*
 * Declares the label service's HTTP endpoints as a Retrofit interface. Retrofit builds the
 * implementation at runtime, resolves each relative path against its configured base URL, and
 * turns each method's annotations into a request. Every method returns an RxJava 1 Observable, so
 * a request is sent only when a caller subscribes. The response is then decoded into the named
 * bean by the converter the Retrofit instance carries. Authenticated calls take the Authorization
 * value as a plain String argument, so callers hold the token and pass it on each request; nothing
 * here adds it.
 */
package com.mw.airlabel.common.http;

import com.mw.airlabel.bean.AppVersionResultBean;
import com.mw.airlabel.bean.BaseBean;
import com.mw.airlabel.bean.BindBean;
import com.mw.airlabel.bean.CategoriesBean;
import com.mw.airlabel.bean.CategoriesLogoBean;
import com.mw.airlabel.bean.CodeResultBean;
import com.mw.airlabel.bean.DeleteLabelBean;
import com.mw.airlabel.bean.DeleteUserBean;
import com.mw.airlabel.bean.DeleteUserResultBean;
import com.mw.airlabel.bean.FilesUploadResult;
import com.mw.airlabel.bean.FirmwareVersionResultBean;
import com.mw.airlabel.bean.FontResultBean;
import com.mw.airlabel.bean.LMAdRetBean;
import com.mw.airlabel.bean.LMCourseRetBean;
import com.mw.airlabel.bean.LMDeviceRetBean;
import com.mw.airlabel.bean.LMPrivacyRetBean;
import com.mw.airlabel.bean.LMProductMarketRetBean;
import com.mw.airlabel.bean.LabelsBean;
import com.mw.airlabel.bean.LoginBean;
import com.mw.airlabel.bean.LoginResultBean;
import com.mw.airlabel.bean.LogoResultBean;
import com.mw.airlabel.bean.LogoutResultBean;
import com.mw.airlabel.bean.LogoutUserBean;
import com.mw.airlabel.bean.MessageBean;
import com.mw.airlabel.bean.PrintHistoryBean;
import com.mw.airlabel.bean.PwdModfiyBean;
import com.mw.airlabel.bean.RegisterBean;
import com.mw.airlabel.bean.RegisterResultBean;
import com.mw.airlabel.bean.ShareBean;
import com.mw.airlabel.bean.ShareResult;
import com.mw.airlabel.bean.ShareResultBean;
import com.mw.airlabel.bean.SuggestionBean;
import com.mw.airlabel.bean.TemplateResultBean;
import com.mw.airlabel.bean.UploadDevice;
import com.mw.airlabel.bean.UploadTempletBean;
import com.mw.airlabel.bean.UploadTempletResultBean;
import com.mw.airlabel.bean.VideoBean;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Requests are built only from the annotations, so renaming a method changes nothing on the wire,
 * while editing a path string or a query name changes what the server receives.
 */
public interface MwLabelApi {

    //用户注册
    @POST("user_register")
    Observable<RegisterResultBean> userRegister(@Body RegisterBean registerBean);

    //用户登录
    @POST("user_login")
    Observable<LoginResultBean> userLogin(@Body LoginBean loginBean);

    //    用户登出
    @POST("user_logout")
    Observable<LogoutResultBean> userLogout(@Header("Authorization") String authorization, @Body LogoutUserBean logoutUserBean);

    //用户删除
    @POST("user_delete")
    Observable<DeleteUserResultBean> userDelete(@Header("Authorization") String authorization, @Body DeleteUserBean deleteUserBean);

    /**
     * smsFromRegister, smsFromUpdate and smsFromBind post the same MessageBean type to the same
     * path, so the three requests differ only in the field values set in that body.
     */
    @POST("get_verificationcode")
    Observable<CodeResultBean> smsFromRegister(@Body MessageBean messageBean);

    @POST("get_verificationcode")
    Observable<CodeResultBean> smsFromUpdate(@Body MessageBean messageBean);

    /**
     * Unlike the verification-code requests, the password update needs the Authorization header,
     * and its response decodes into the same LoginResultBean as login.
     */
    @POST("update_password")
    Observable<LoginResultBean> modify(@Header("Authorization") String authorization, @Body PwdModfiyBean pwdModfiyBean);

    @POST("get_verificationcode")
    Observable<CodeResultBean> smsFromBind(@Body MessageBean messageBean);

    /**
     * Like login and registration, userBind sends no Authorization header, so the request carries
     * only the BindBean body.
     */
    @POST("user/bind")
    Observable<LoginResultBean> userBind(@Body BindBean bindBean);

    @POST("sharelabel")
    Observable<ShareResult> saveShareTemplet(@Header("Authorization") String authorization, @Body ShareBean shareBean);

    /**
     * Retrofit URL-encodes the share key as the key query parameter and leaves the parameter out
     * entirely when the key is null.
     */
    @GET("getsharelabelbykey")
    Observable<ShareResultBean> getShareTemplet(@Header("Authorization") String authorization, @Query("key") String key);

    @POST("video")
    Observable<BaseBean> addVideo(@Header("Authorization") String authorization, @Body VideoBean videoBean);

    @POST("user/login/wechat")
    Observable<LoginResultBean> userLoginWechat(@Body LoginBean loginBean);

    /**
     * page and size are primitive ints, so they are always sent, even as 0, while a null language
     * String is dropped from the query.
     */
    @GET("getfontlist")
    Observable<FontResultBean> getFonts(@Header("Authorization") String authorization, @Query("page") int page, @Query("size") int size,
                                        @Query("language") String language, @Query("organizationId") long organizationId);

    @GET
    Observable<ResponseBody> getWeChatInfo(@Url String url);

    /**
     * Each MultipartBody.Part in partList becomes one section of a multipart/form-data body, while
     * fileType and language travel in the query string rather than as parts.
     */
    @Multipart
    @POST("uploadfiles")
    Observable<FilesUploadResult> uploadFiles(@Header("Authorization") String authorization, @Query("fileType") String type, @Query("language") String language, @Part List<MultipartBody.Part> partList);

    /**
     * Three methods call gettemplatelist with different parameter sets and result beans. This one
     * adds the categoryId, machineId, from and to filters plus is_self, and any null String among
     * them is omitted from the URL.
     */
    @GET("gettemplatelist")
    Observable<TemplateResultBean> getTemplate(@Header("Authorization") String authorization, @Query("page") int page, @Query("size") int size, @Query("organizationId") long organizationId, @Query("categoryId") String categoryId,
                                               @Query("machineId") String machineId, @Query("from") String from, @Query("to") String to, @Query("language") String language, @Query("is_self") int is_self);

    /**
     * getMyTemplate sends no Authorization header and passes userId as an int. getLabels, by
     * contrast, sends the header with a long userId and decodes the response into LabelsBean.
     */
    @GET("gettemplatelist")
    Observable<TemplateResultBean> getMyTemplate( @Query("language") String language,  @Query("organizationId") long organizationId, @Query("page") int page, @Query("size") int size,  @Query("is_self") int is_self, @Query("userId") int userId);

    @GET("gettemplatelist")
    Observable<LabelsBean> getLabels(@Header("Authorization") String authorization, @Query("language") String language, @Query("page") int page, @Query("size") int size, @Query("userId") long userId);


    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String fileUrl);

    /**
     * The two barcode lookups share gettemplates and differ only in the query name, code69 or
     * en13, under which the argument is sent; the parameter's Java name has no effect on the
     * request.
     */
    @GET("gettemplates")
    Observable<TemplateResultBean> searchTemplateLabelByCode69(@Query("code69") String imei, @Query("language") String language);

    @GET("gettemplates")
    Observable<TemplateResultBean> searchTemplateLabelByEn13(@Query("en13") String imei, @Query("language") String language);

    /**
     * This lookup uses the same gettemplates path but searches by name and sends the Authorization
     * header.
     */
    @GET("gettemplates")
    Observable<TemplateResultBean> getTemplateWithName(@Header("Authorization") String authorization, @Query("name") String name, @Query("language") String language);

    @POST("upload_label")
    Observable<UploadTempletResultBean> addTemplate(@Header("Authorization") String authorization, @Body UploadTempletBean uploadTempletBean);

    @POST("delete_template")
    Observable<BaseBean> deleteTemplate(@Header("Authorization") String authorization, @Body DeleteLabelBean deleteLabelBean);

    /**
     * The id is URL-encoded into {id} in the path, and the edited template goes in the body as in
     * addTemplate, but sent by PUT to a per-label path.
     */
    @PUT("my/label/{id}")
    Observable<UploadTempletResultBean> modfiyMyTemplate(@Header("Authorization") String authorization, @Path("id") String id, @Query("language") String language, @Body UploadTempletBean uploadTempletBean);

    @GET("category/first")
    Observable<CategoriesBean> getFirstCategory(@Header("Authorization") String authorization, @Query("language") String language, @Query("organizationId") long organizationId);

    @GET("category/sub/{id}")
    Observable<CategoriesBean> getSubCategory(@Header("Authorization") String authorization, @Path("id") String id, @Query("language") String language, @Query("organizationId") long organizationId);

    /**
     * getLogoCategories and getAllCategories send identical requests to getcategorylist and differ
     * only in the bean the response is decoded into.
     */
    @GET("getcategorylist")
    Observable<CategoriesLogoBean> getLogoCategories(@Header("Authorization") String authorization, @Query("language") String language, @Query("page") int page, @Query("size") int size, @Query("categoryType") String categoryType, @Query("organizationId") long organizationId);


    @GET("getcategorylist")
    Observable<CategoriesBean> getAllCategories(@Header("Authorization") String authorization, @Query("language") String language, @Query("page") int page, @Query("size") int size, @Query("categoryType") String categoryType, @Query("organizationId") long organizationId);

    @GET("getlogolist")
    Observable<LogoResultBean> getLogos(@Header("Authorization") String authorization, @Query("language") String language, @Query("page") int page, @Query("size") int size, @Query("categoryId") long categoryId, @Query("organizationId") long organizationId);

    /**
     * getLogosA is getLogos without the categoryId parameter, so its request carries no category
     * filter.
     */
    @GET("getlogolist")
    Observable<LogoResultBean> getLogosA(@Header("Authorization") String authorization, @Query("language") String language, @Query("page") int page, @Query("size") int size, @Query("organizationId") long organizationId);

    @POST("print/history")
    Observable<BaseBean> addPrintHistory(@Header("Authorization") String authorization, @Body PrintHistoryBean printHistoryBean);

    @POST("suggestion")
    Observable<BaseBean> feedback(@Header("Authorization") String authorization, @Body SuggestionBean suggestionBean);

    /**
     * Apart from uploadDeviceInfo, every call from here to the end sends no Authorization header.
     */
    @GET("advertisement")
    Observable<LMAdRetBean> getAdvertisements(@Query("type") String type, @Query("page") int page, @Query("size") int size, @Query("organizationId") long organizationId);

    /**
     * organizationId is an int here and in getMarketCode but a long elsewhere; either way it is
     * written into the query as its decimal value.
     */
    @GET("getlastedversion")
    Observable<AppVersionResultBean> getAppInfo(@Query("platform") String platform, @Query("organizationId") int organizationId, @Query("applicationId") String appId);

    @GET("getfirmware")
    Observable<FirmwareVersionResultBean> getAppFirmWare(@Query("devicename") String deviceName, @Query("organizationId") long organizationId);

    @GET("getpolicy")
    Observable<LMPrivacyRetBean> getPrivacy(@Query("page") int page, @Query("size") int size, @Query("language") String language, @Query("type") String type, @Query("organizationId") long organizationId);

    /**
     * uploadDeviceInfo decodes its response into the same ShareResult type as saveShareTemplet.
     */
    @POST("upload_deviceInfo")
    Observable<ShareResult> uploadDeviceInfo(@Header("Authorization") String authorization, @Body UploadDevice uploadDevice);

    @GET("getproductinfo")
    Observable<LMProductMarketRetBean> getMarketCode(@Query("code") String code, @Query("organizationId") int organizationId);

    @GET("getcourselist")
    Observable<LMCourseRetBean> getCourse(@Query("page") int page, @Query("size") int size, @Query("deviceId") String deviceId, @Query("language") String language, @Query("organizationId") long organizationId);

    @GET("getdevicelist")
    Observable<LMDeviceRetBean> getDevice(@Query("page") int page, @Query("size") int size, @Query("organizationId") long organizationId);
}
