/*
 * Declares the Retrofit calls for fields: a field list filtered by region and culture, the
 * messages of one field, one message by id, and adding or removing a push subscription for a
 * field.
 */
package ua.fendelia.data.source.remote.rest.service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import ua.fendelia.data.source.remote.rest.model.FieldList;
import ua.fendelia.data.source.remote.rest.model.FieldMessage;
import ua.fendelia.data.source.remote.rest.model.FieldMessageList;

/**
 * Retrofit service for Pole online
 */
public interface PoleOnlineService {

    @GET("/api/v1/fields/list.json")
    Call<FieldList> getFieldList(@Query("regionId") int region, @Query("cultureId") int culture);

    @GET("/api/v1/fields/messageFields.json")
    Call<FieldMessageList> getFieldMessageList(@Query("fieldId") int id);

    @GET("/api/v1/fields/element.json")
    Call<FieldMessage> getFieldMessage(@Query("messageId") int id);

    /**
     * Both subscription calls are GETs typed Call<Void>, so only the HTTP status reports the
     * outcome, and here fieldId is a String although the reading calls take int ids.
     */
    @GET("/api/v1/subscribefields/addSubscriber.json")
    Call<Void> addSubscribe(@Query("userToken") String userToken, @Query("fieldId") String fieldId,
                            @Query("deviceType") String deviceType);

    @GET("/api/v1/subscribefields/deleteSubscriber.json")
    Call<Void> deleteSubscribe(@Query("userToken") String userToken, @Query("fieldId") String fieldId);

}
