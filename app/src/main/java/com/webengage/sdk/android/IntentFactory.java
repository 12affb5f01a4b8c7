package com.webengage.sdk.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Factory class to create Intents for the SDK's services
 */
public class IntentFactory {

    /**
     * Method to create intent that gets handled by the SDK's services.
     * @param topic Type of Event that should be broadcast.
     * @param data Data associated with the event.
     * @param context Context to be passed to the service.
     * @return Intent for the type of event to be sent according to the data and context passed by the user.
     */
    public static Intent buildIntent(Topic topic, Object data,Context context){
        Intent intent = new Intent();
        intent.putExtra("topic",topic);

        // The type of data must match the topic. Otherwise the cast throws ClassCastException
        // before any intent is returned.
        switch (topic){
            case EVENT:
            case INTERNAL_EVENT:
                intent.putExtra("data",(Event)data);
                break;
            case DATA:
                intent.putExtra("data",(HashMap<String,String>) data);
                break;
            case BOOT_UP:
            case JOURNEY_CONTEXT:
            case CONFIG_REFRESH:
            case FETCH_PROFILE:
            case AMPLIFY:
                //Uses Topic only
                break;
            case GCM_MESSAGE:
                intent.putExtra("data",(Bundle)data);
                break;
            case RENDER:
                intent.putExtra("data",(RenderPayload)data);
                break;
            case EXCEPTION:
                // This topic ends with the same target as the shared path below, but returns
                // directly.
                intent.setClass(context, ExecutorService.class);
                intent.putExtra("data",(Exception) data);
                return intent;
            case SYNC_TO_SERVER:
                // Sync batches go to EventLogService instead of ExecutorService.
                intent.setClass(context, EventLogService.class);
                intent.putExtra("data", (ArrayList<String>) data);
                return intent;
            case DEEPLINK:
                intent.putExtra("data",(Intent)data);
                break;
            case RULE_EXECUTION:
            case REPORT:
                intent.putExtra("data",(ArrayList<Object>)data);
                break;
            // The intent is returned with no target class, so it is not directed at any of the
            // SDK's services.
            default:
                //any other topic gets no target service
                return intent;
        }
        intent.setClass(context, ExecutorService.class);
        return intent;
    }
}
