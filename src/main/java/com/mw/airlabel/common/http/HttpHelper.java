package com.mw.airlabel.common.http;

import com.mw.airlabel.bean.LabelsBean;

import retrofit2.Retrofit;
import rx.Observable;

/**
 * Calls to the cloud print label endpoints of IMtrApi, on the Retrofit instance of
 * MwLabelHttpHelper (same base URL, same threads, same token).
 */
public class HttpHelper {
    private static IMtrApi sApi;
    private static Retrofit sRetrofit;

    /** Made again when MwLabelHttpHelper.init has built a new Retrofit (e.g. for another server). */
    private static IMtrApi api() {
        // Compares references, so the IMtrApi proxy is rebuilt whenever MwLabelHttpHelper.init has
        // built a new Retrofit. Before init, retrofit() is null and create throws a
        // NullPointerException.
        if (sApi == null || sRetrofit != MwLabelHttpHelper.retrofit()) {
            sRetrofit = MwLabelHttpHelper.retrofit();
            sApi = sRetrofit.create(IMtrApi.class);
        }
        return sApi;
    }

    /** A page of the labels of a category (and device type, when not null). */
    public static Observable<LabelsBean> getLabels(String page, String size, String categoryId, String deviceType, String language) {
        // The token is read when this method is called, not when the Observable is subscribed, so
        // a login made in between is not sent.
        return MwLabelHttpHelper.schedule(api().getLabels(MwLabelHttpHelper.token(), page, size, categoryId, deviceType, language));
    }

    /** The labels whose name contains the given text. */
    public static Observable<LabelsBean> getLabels(String name, String language) {
        return MwLabelHttpHelper.schedule(api().getLabels(MwLabelHttpHelper.token(), name, language));
    }
}
