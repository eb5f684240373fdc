package com.mw.airlabel.common.http;

import android.content.Context;

import com.mw.airlabel.R;
import com.mw.airlabel.bean.AppVersionResultBean;
import com.google.gson.Gson;
import com.mw.airlabel.bean.BaseBean;
import com.mw.airlabel.bean.BindBean;
import com.mw.airlabel.bean.CategoriesBean;
import com.mw.airlabel.bean.CategoriesLogoBean;
import com.mw.airlabel.bean.CodeResultBean;
import com.mw.airlabel.bean.DeleteLabelBean;
import com.mw.airlabel.bean.DeleteUserBean;
import com.mw.airlabel.bean.FilesUploadResult;
import com.mw.airlabel.bean.FirmwareVersionResultBean;
import com.mw.airlabel.bean.FontResultBean;
import com.mw.airlabel.bean.LMAdRetBean;
import com.mw.airlabel.bean.LMCourseRetBean;
import com.mw.airlabel.bean.LMDeviceRetBean;
import com.mw.airlabel.bean.LMPrivacyRetBean;
import com.mw.airlabel.bean.LMProductMarketRetBean;
import com.mw.airlabel.bean.LoginBean;
import com.mw.airlabel.bean.LoginResultBean;
import com.mw.airlabel.bean.LogoutUserBean;
import com.mw.airlabel.bean.LogoResultBean;
import com.mw.airlabel.bean.MessageBean;
import com.mw.airlabel.bean.PwdModfiyBean;
import com.mw.airlabel.bean.RegisterBean;
import com.mw.airlabel.bean.RegisterResultBean;
import com.mw.airlabel.bean.ShareBean;
import com.mw.airlabel.bean.ShareResult;
import com.mw.airlabel.bean.ShareResultBean;
import com.mw.airlabel.bean.SuggestionBean;
import com.mw.airlabel.bean.TemplateResultBean;
import com.mw.airlabel.bean.UploadDeviceInfoBean;
import com.mw.airlabel.bean.UploadTempletBean;
import com.mw.airlabel.bean.UploadTempletResultBean;
import com.mw.airlabel.common.utils.CacheDataHelper;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The app's calls to its backend: each method builds the request of one MwLabelApi endpoint and
 * returns its Observable, run on an io thread and delivered on the main thread. Calls that need
 * the user send the login token of CacheDataHelper as the Authorization header (none when logged
 * out). The base URL is the string resource mw_label_base_url, or the system property
 * mwlabel.base_url when set.
 */
public class MwLabelHttpHelper {
    /** The app's organization at the server (the app sends 2 in its own beans too). */
    public static final int ORGANIZATION_ID = 2;
    /**
     * Read only in init, so a value set after init takes effect on the next init.
     */
    public static final String BASE_URL_PROPERTY = "mwlabel.base_url";

    private static Retrofit sRetrofit;
    private static MwLabelApi sApi;
    private static String sApplicationId;

    public static void init(Context context) {
        // The system property wins over the string resource. Retrofit rejects a base URL whose
        // path does not end in "/".
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, context.getString(R.string.mw_label_base_url));
        // Each request may take up to 15 s to connect and 30 s per read. A large download must
        // keep data flowing within that read window.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        sRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // Every call below goes through sApi, so calling any of them before init throws a
        // NullPointerException.
        sApi = sRetrofit.create(MwLabelApi.class);
        // Sent by getAppInfo. It is null until init has run.
        sApplicationId = context.getPackageName();
    }

    static Retrofit retrofit() {
        return sRetrofit;
    }

    /**
     * Read from the preferences on every call, so login and logout take effect at the next request
     * built.
     */
    static String token() {
        return CacheDataHelper.getInstance().getToken();
    }

    static <T> Observable<T> schedule(Observable<T> observable) {
        // The request runs on an io thread and results arrive on the main thread, so subscribers
        // may touch views. Operators added before this call also run on io.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** login_type 1 = phone, 2 = email; a non-empty code logs in by verification code. */
    public static Observable<LoginResultBean> userLogin(String userName, String password, int type, String code) {
        LoginBean bean = new LoginBean();
        bean.setLogin_type(type);
        bean.setLogin_content(userName);
        bean.setPassword(password);
        bean.setVerification_code(code);
        return schedule(sApi.userLogin(bean));
    }

    /** Login by the code of a WeChat sign-in; the server finds or creates the account of that WeChat user. */
    public static Observable<LoginResultBean> userLoginWechat(String code) {
        LoginBean bean = new LoginBean();
        bean.setVerification_code(code);
        return schedule(sApi.userLoginWechat(bean));
    }

    public static Observable<RegisterResultBean> userRegister(int type, String content, String code, String password) {
        RegisterBean bean = new RegisterBean();
        bean.setLogin_type(type);
        bean.setLogin_content(content);
        bean.setVerification_code(code);
        bean.setPassword(password);
        return schedule(sApi.userRegister(bean));
    }

    /** codeUse: 1 register, 2 login, 3 password change. */
    public static Observable<CodeResultBean> smsFromRegister(String content, int type, int codeUse) {
        return schedule(sApi.smsFromRegister(new MessageBean(content, type, codeUse)));
    }

    public static Observable<CodeResultBean> smsFromUpdate(String content, int type, int codeUse) {
        return schedule(sApi.smsFromUpdate(new MessageBean(content, type, codeUse)));
    }

    /** codeUse as for smsFromRegister; the account to bind must not have one of its own yet (1). */
    public static Observable<CodeResultBean> smsFromBind(String content, int type, int codeUse) {
        return schedule(sApi.smsFromBind(new MessageBean(content, type, codeUse)));
    }

    public static Observable<LoginResultBean> userBind(BindBean bean) {
        return schedule(sApi.userBind(bean));
    }

    /**
     * Logout and account deletion answer with beans that have no accessors; their code and msg are
     * read through Gson into a BaseBean.
     */
    public static Observable<BaseBean> userLogout(LogoutUserBean bean) {
        // The map sits before schedule, so the Gson conversion runs on the io thread.
        return schedule(sApi.userLogout(token(), bean).map(MwLabelHttpHelper::asBaseBean));
    }

    public static Observable<BaseBean> userDelete(DeleteUserBean bean) {
        return schedule(sApi.userDelete(token(), bean).map(MwLabelHttpHelper::asBaseBean));
    }

    /**
     * The reply is copied by field name through a JSON tree. Fields BaseBean lacks are dropped,
     * and fields the reply lacks keep BaseBean's defaults. A new Gson is built on each call.
     */
    private static BaseBean asBaseBean(Object reply) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(reply), BaseBean.class);
    }

    public static Observable<LoginResultBean> modify(int type, String content, String code, String newPassword) {
        return schedule(sApi.modify(token(), new PwdModfiyBean(type, content, code, newPassword)));
    }

    public static Observable<ShareResult> saveShareTemplet(ShareBean shareBean) {
        // This sets the field on the caller's bean itself.
        shareBean.organizationId = ORGANIZATION_ID;
        return schedule(sApi.saveShareTemplet(token(), shareBean));
    }

    public static Observable<ShareResultBean> getShareTemplet(String key) {
        return schedule(sApi.getShareTemplet(token(), key));
    }

    public static Observable<FontResultBean> getFonts(int page, int size, String language) {
        return schedule(sApi.getFonts(token(), page, size, language, ORGANIZATION_ID));
    }

    public static Observable<FilesUploadResult> uploadFiles(String language, List<File> files) {
        return schedule(sApi.uploadFiles(token(), "image", language, parts(files)));
    }

    public static Observable<FilesUploadResult> uploadVideo(String language, List<File> files) {
        return schedule(sApi.uploadFiles(token(), "video", language, parts(files)));
    }

    private static List<MultipartBody.Part> parts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : files) {
            // The type is guessed from the file extension only. An unknown extension gets
            // application/octet-stream. An empty list sends no parts.
            String type = URLConnection.guessContentTypeFromName(file.getName());
            RequestBody body = RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file);
            // Every file goes under the same form field, "files", with its own name as the file
            // name.
            parts.add(MultipartBody.Part.createFormData("files", file.getName(), body));
        }
        return parts;
    }

    /**
     * The public templates, one page at a time (pages count from 1); a category, device or size
     * of 0 or less (sizes: -1) is no filter. isSelf "1" lists the user's own templates instead.
     */
    public static Observable<TemplateResultBean> getTemplate(String language, int page, int size, int categoryId, int machineId,
                                                             int from, int to, String isSelf) {
        // A negative from or to is passed as null, but 0 is sent as "0", unlike categoryId and
        // machineId. Any isSelf other than "1", null included, sends 0.
        return schedule(sApi.getTemplate(token(), page, size, ORGANIZATION_ID, filter(categoryId), filter(machineId),
                from < 0 ? null : String.valueOf(from), to < 0 ? null : String.valueOf(to), language, "1".equals(isSelf) ? 1 : 0));
    }

    /**
     * Maps 0 and negatives to null, for example -1 to null and 7 to "7".
     */
    private static String filter(int id) {
        return id > 0 ? String.valueOf(id) : null;
    }

    /**
     * The templates the user uploaded (the history list of the home page), found by user id;
     * category and machine are not sent by this call.
     */
    public static Observable<TemplateResultBean> getLabels(String language, int page, int size, int categoryId, String machine, long userId) {
        // Sends no token. The language, page, size and user id are used, but categoryId and
        // machine are not. The cast to int wraps ids above Integer.MAX_VALUE.
        return schedule(sApi.getMyTemplate(language, ORGANIZATION_ID, page, size, 1, (int) userId));
    }

    public static Observable<TemplateResultBean> searchTemplateLabelByCode69(String code, String language) {
        return schedule(sApi.searchTemplateLabelByCode69(code, language));
    }

    public static Observable<TemplateResultBean> searchTemplateByEn13(String code, String language) {
        return schedule(sApi.searchTemplateLabelByEn13(code, language));
    }

    public static Observable<TemplateResultBean> getTemplateWithName(String language, String name) {
        return schedule(sApi.getTemplateWithName(token(), name, language));
    }

    public static Observable<UploadTempletResultBean> addTemplate(UploadTempletBean bean, String language) {
        // This sets the language on the caller's bean itself.
        bean.setLanguage(language);
        return schedule(sApi.addTemplate(token(), bean));
    }

    public static Observable<UploadTempletResultBean> modfiyMyTemplate(UploadTempletBean bean, int id, String language) {
        return schedule(sApi.modfiyMyTemplate(token(), String.valueOf(id), language, bean));
    }

    public static Observable<BaseBean> deleteTemplate(DeleteLabelBean bean) {
        return schedule(sApi.deleteTemplate(token(), bean));
    }

    /** categoryType "template" or "icon"; all categories in one page. */
    public static Observable<CategoriesBean> getAllCategories(String language, String categoryType) {
        // Page 1 with size 1000. Categories beyond the first 1000 are never fetched.
        return schedule(sApi.getAllCategories(token(), language, 1, 1000, categoryType, ORGANIZATION_ID));
    }

    public static Observable<CategoriesLogoBean> getLogoCategories(String language, String categoryType) {
        return schedule(sApi.getLogoCategories(token(), language, 1, 1000, categoryType, ORGANIZATION_ID));
    }

    public static Observable<LogoResultBean> getLogos(String language, long categoryId, int page, int size) {
        return schedule(sApi.getLogos(token(), language, page, size, categoryId, ORGANIZATION_ID));
    }

    public static Observable<BaseBean> feedback(SuggestionBean bean) {
        return schedule(sApi.feedback(token(), bean));
    }

    public static Observable<AppVersionResultBean> getAppInfo(String platform) {
        return schedule(sApi.getAppInfo(platform, ORGANIZATION_ID, sApplicationId));
    }

    public static Observable<FirmwareVersionResultBean> getAppFirmWare(String deviceName) {
        return schedule(sApi.getAppFirmWare(deviceName, ORGANIZATION_ID));
    }

    /**
     * Downloads a file by its URL (or its path below the base URL). The body is read whole on the
     * io thread, so the caller may read its bytes on the main thread.
     */
    public static Observable<ResponseBody> downloadFile(String fileUrl) {
        // body.bytes() buffers the whole file in memory on the io thread. The main thread then
        // reads the copy and never the network stream.
        return sApi.downloadFile(fileUrl)
                .map(body -> {
                    try {
                        return ResponseBody.create(body.contentType(), body.bytes());
                    } catch (java.io.IOException e) {
                        // The IOException is wrapped unchecked and reaches the subscriber's
                        // onError.
                        throw rx.exceptions.Exceptions.propagate(e);
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** type "privacyProtocoly" (PrivacyActivity's spelling) or "userProtocol". */
    public static Observable<LMPrivacyRetBean> getPrivacy(int page, int size, String language, String type) {
        return schedule(sApi.getPrivacy(page, size, language, type, ORGANIZATION_ID));
    }

    public static Observable<ShareResult> uploadDeviceInfo(UploadDeviceInfoBean bean) {
        return schedule(sApi.uploadDeviceInfo(token(), bean));
    }

    public static Observable<LMProductMarketRetBean> getMarketCode(String code) {
        return schedule(sApi.getMarketCode(code, ORGANIZATION_ID));
    }

    public static Observable<LMCourseRetBean> getCourse(int page, int size, String deviceId, String language) {
        return schedule(sApi.getCourse(page, size, deviceId, language, ORGANIZATION_ID));
    }

    public static Observable<LMDeviceRetBean> getDevice(int page, int size) {
        return schedule(sApi.getDevice(page, size, ORGANIZATION_ID));
    }

    /** The advertisements of every type (the start picture and Home's banner). */
    public static Observable<LMAdRetBean> getAdvertisements(int page, int size) {
        // null asks for every advertisement type.
        return schedule(sApi.getAdvertisements(null, page, size, ORGANIZATION_ID));
    }
}
