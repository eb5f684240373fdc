/*
 * Declares a Retrofit service for a cloud print backend. Each method maps to one HTTP endpoint and
 * returns an RxJava 1 Observable of the decoded response, except the last uploadFiles, which
 * returns a Call. Every fixed-path call except login, register and sendMessage sends the access
 * token as the Authorization header. Fixed paths resolve against the base URL of the Retrofit
 * instance that creates this interface. The four generic methods at the end take a full URL
 * through @Url and return the raw response body.
 */
package com.mw.airlabel.common.http;

import com.mw.airlabel.bean.AppVersionResultBean;
import com.mw.airlabel.bean.BaseBean;
import com.mw.airlabel.bean.CategoriesBean;
import com.mw.airlabel.bean.EN13ResultBean;
import com.mw.airlabel.bean.FilesUploadResult;
import com.mw.airlabel.bean.FontResultBean;
import com.mw.airlabel.bean.LabelsBean;
import com.mw.airlabel.bean.LoginBean;
import com.mw.airlabel.bean.LoginResultBean;
import com.mw.airlabel.bean.LogoResultBean;
import com.mw.airlabel.bean.MessageBean;
import com.mw.airlabel.bean.PortalCategoriesBean;
import com.mw.airlabel.bean.RegisterBean;
import com.mw.airlabel.bean.RegisterResultBean;
import com.mw.airlabel.bean.ShareBean;
import com.mw.airlabel.bean.ShareResultBean;
import com.mw.airlabel.bean.SuggestionBean;
import com.mw.airlabel.bean.TemplateItemBean;
import com.mw.airlabel.bean.TemplateResultBean;
import com.mw.airlabel.bean.UploadLabelBean;
import com.mw.airlabel.bean.UploadTempletBean;
import com.mw.airlabel.bean.UploadTempletResultBean;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface IMtrApi {


    /**
     * 登录
     * @param bean
     * @return
     */
    @POST("cloud/print/v1/user/login")
    Observable<LoginResultBean> login(@Body LoginBean bean);

    /**
     * 注册
     * @param param
     * @return
     */
    @POST("cloud/print/v1/user/register")
    Observable<RegisterResultBean> register(@Body RegisterBean param);

    /**
     * 修改
     * @param param
     * @return
     */
    @POST("cloud/print/v1/user/modify")
    Observable<LoginResultBean> modify(@Header("Authorization") String token,@Body RegisterBean param);

    /**
     * 注销
     * @param token
     * @return
     */
    @POST("cloud/print/v1/user/logout")
    Observable<BaseBean> logout(@Header("Authorization") String token);

    /**
     * 获取模板
     * @param page
     * @param size
     * @param categoryId
     * @param deviceType
     * @param userId
     * @return
     */
    @GET("cloud/print/v1/my/label")
    Observable<TemplateResultBean> getTemplate(@Header("Authorization") String token, @Query("page") String page, @Query("size") String size, @Query("categoryId") String categoryId, @Query("deviceType") String deviceType, @Query("userId") String userId);


    /**
     * 上传模板
     * @return
     */
    @POST("cloud/print/v1/label/app/add")
    Observable<UploadTempletResultBean> addTemplate(@Header("Authorization") String token, @Query("language") String language, @Body UploadTempletBean bean);

    /**
     * 修改模板
     * @param id
     * @param params
     * @return
     */
    @PUT("cloud/print/v1/my/label/{id}")
    Observable<BaseBean> modifyTemplate(@Header("Authorization") String token,@Path("id") String id, @Body TemplateItemBean params);

    /**
     * 删除模板
     */
    @HTTP(method = "DELETE", path = "/user/delete", hasBody = true)
    Observable<BaseBean> deleteTemplate(@Header("Authorization") String token,@Body List<Long> ids);

    /**
     * 查询所有字体
     *
     * @return
     */
    @GET("cloud/print/v1/font")
    Observable<FontResultBean> getFonts(@Header("Authorization") String token, @Query("page") String page,@Query("size") String size,@Query("language") String language);

    /**
     * 查询所有 Logo 类型
     *
     * @return
     */
    @GET("cloud/print/v1/category")
    Observable<CategoriesBean> getAllCategories(@Header("Authorization") String token,@Query("language") String language);


    /**
     * 查询第一层目录
     *
     *@return
     */
    @GET("cloud/print/v1/category/first")
    Observable<CategoriesBean> getFirstCategory(@Header("Authorization") String token);

    /**
     * 获取该目录下的所有logo
     *
     * @param categoryId
     * @param page
     * @param size
     * @return
     */
    @GET("cloud/print/v1/logo/get")
    Observable<LogoResultBean> getLogos(@Header("Authorization") String token, @Query("categoryId") long categoryId, @Query("page") int page, @Query("size") int size);

    /**
     * 获取请求分组下的模板信息
     *
     * @param page
     * @param size
     * @param categoryId
     * @param deviceType
     * @return
     */
    @GET("cloud/print/v1/label")
    Observable<LabelsBean> getLabels(@Header("Authorization") String token, @Query("page") String page, @Query("size") String size, @Query("categoryId") String categoryId, @Query("deviceType") String deviceType,@Query("language") String language);

    /**
     * This getLabels overload searches by name. Its path starts with a slash, so Retrofit resolves
     * it from the host root and drops any path segment of the base URL, unlike the relative paths
     * above. deleteTemplate's "/user/delete" resolves the same way.
     */
    @GET("/cloud/print/v1/label/name")
    Observable<LabelsBean> getLabels(@Header("Authorization") String token, @Query("name") String name,@Query("language") String language);

    /**
     * The id is placed into the path and URL-encoded by Retrofit, because encoded = true is not
     * set.
     */
    @GET("cloud/print/v1/category/{id}")
    Observable<PortalCategoriesBean> getCategory(@Header("Authorization") String token,@Path("id") String id);

    /**
     * 文件上传
     */
    @POST("cloud/print/v1/upload/file")
    Observable<BaseBean> uploadFile(@Header("Authorization") String token,@Body File file,@Query("fileType") String fileType);

    /**
     * 文件上传
     */
    @POST("cloud/print/v1/upload/files")
    Observable<FilesUploadResult> uploadFiles(@Header("Authorization") String token, @Body List<File> files, @Query("fileType") String fileType);

    /**
     * 文件下载
     */
    @GET("cloud/print/v1/download")
    Observable<BaseBean> downloadFile(@Header("Authorization") String token,@Query("fileKey") String fileKey);

    /**
     * 上传标签
     */
    @POST("cloud/print/v1/label")
    Observable<BaseBean> uploadLabels(@Header("Authorization") String token, @Body UploadLabelBean bean);

    /**
     * 反馈意见
     * @param bean
     * @return
     */
    @POST("cloud/print/v1/suggestion")
    Observable<BaseBean> feedback(@Header("Authorization") String token, @Body SuggestionBean bean);

    /**
     * 分享模板
     * @param bean
     * @return
     */
    @POST("cloud/print/v1/share")
    Observable<BaseBean> saveShareTemplet(@Header("Authorization") String token, @Body ShareBean bean);

    /**
     * 获取分享的模板
     * @param key
     * @return
     */
    @GET("cloud/print/v1/share")
    Observable<ShareResultBean> getShareTemplet(@Header("Authorization") String token, @Query("key") String key);

    /**
     * 发生短信
     * @param bean
     * @return
     */
    @POST("cloud/print/v1/send/message")
    Observable<BaseBean> sendMessage(@Body MessageBean bean);

    /**
     * 检测APP版本
     * @return
     */
    @GET("cloud/print/v1/app")
    Observable<AppVersionResultBean> getAppVersion(@Header("Authorization") String token,@Query("page") String page, @Query("size") String size);

    /**
     * 通过EN13获取模板
     * @param en13
     * @return
     */
    @GET("cloud/print/v1/label/en13")
    Observable<EN13ResultBean> getTempletByEN13(@Header("Authorization") String token, @Query("en13") String en13);

    /**
     * Sends one multipart part whose name is the literal annotation string. The RequestBody
     * supplies the bytes and content type, and the caller gives the whole target URL.
     */
    @Multipart
    @POST
    Observable<ResponseBody> upLoadFile(@Url String url,@Part("image image.jpg") RequestBody body);


    /**
     * Form-encoded POST to any URL, where each map entry becomes one field. A null key or value
     * makes Retrofit throw when the request is built.
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> executePost(@Url String url, @FieldMap Map<String, String> params);

    /**
     * GET to any URL with each map entry added as a query parameter. The caller must read and
     * close the raw ResponseBody.
     */
    @GET
    Observable<ResponseBody> executeGet(
            @Url String url,
            @QueryMap Map<String, String> maps);

    /**
     * Because this returns a Call, nothing is sent until the caller executes or enqueues it. The
     * description goes out as a part named filename, and each map key names one further part.
     */
    @Multipart
    @POST
    Call<ResponseBody> uploadFiles(@Url String url, @Part("filename") String description, @PartMap() Map<String, RequestBody> maps);

}
