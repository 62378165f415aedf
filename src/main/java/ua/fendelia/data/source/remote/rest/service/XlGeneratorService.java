/*
 * Declares one Retrofit POST that sends a culture id, two area values and a serialized items
 * string as form fields, returning the raw ResponseBody for the caller to read.
 */
package ua.fendelia.data.source.remote.rest.service;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface XlGeneratorService {

    @FormUrlEncoded
    @POST("excel")
    Call<ResponseBody> generateExcel(@Field("cultureId") int cultureId, @Field("area") double area,
                                     @Field("areaNorm") double areaNorm, @Field("items") String items);

}
