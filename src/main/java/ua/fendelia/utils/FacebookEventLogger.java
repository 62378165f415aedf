/*
 * Sends app events to Facebook analytics through one lazily created AppEventsLogger shared by both
 * event methods.
 */
package ua.fendelia.utils;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

public class FacebookEventLogger {
    /**
     * Created from the first context passed to getInstance, and kept for the life of the process.
     */
    private static AppEventsLogger logger;

    public static AppEventsLogger getInstance(Context context){
        // Later calls reuse the stored logger and ignore the context they are given.
        if(logger == null) {
            logger = AppEventsLogger.newLogger(context);
        }
        return logger;
    }

    public static void logCompleteRegistrationEvent(Context context, String registrationMethod) {
        Bundle parameters = new Bundle();
        parameters.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, registrationMethod);
        AppEventsLogger logger = getInstance(context);
        logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, parameters);
    }

    public static void logCalculatorFromMainMenuEvent(Context context){
        Bundle parameters = new Bundle();
        // The same string fills the content type, content and content id, so the event is told
        // apart by this constant.
        String calculator = "OpenedCalculator";
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, calculator);
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT, calculator);
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, calculator);
        AppEventsLogger logger = getInstance(context);
        // The value to sum is 0, so the view-content event adds no amount.
        logger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, 0, parameters);
    }
}
