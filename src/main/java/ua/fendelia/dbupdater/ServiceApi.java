/*
 * Retrofit endpoints: checkUpdate fetches version info as an Update from a fixed path, and
 * downloadDb streams the body of any given URL.
 */
package ua.fendelia.dbupdater;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import ua.fendelia.dbupdater.model.Update;

public interface ServiceApi {

    @GET("/database/default/version")
    Call<Update> checkUpdate();

    @Streaming
    @GET
    Call<ResponseBody> downloadDb(@Url String url);
}
