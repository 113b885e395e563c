/*
 * Application class that sets up analytics, push notifications, the HTTP client and preferences,
 * and reports the signed-in user's online status to the server. It observes the process lifecycle,
 * so onStart and onStop fire when the app as a whole moves to the foreground or background; they
 * flip isOnline and post "online" or "offline". A heartbeat runnable reposts itself on a handler
 * every heartbeatIntervalMs and, while isOnline is set, posts a keep-online request. Both kinds of
 * request are skipped unless a stored user_id other than "null" or empty exists. Notification taps
 * open a URL, WebViewMain or Start, depending on the notification's additional data.
 */
package app.ixsazo.com;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ixsazo.com.Activitys.WebViewMain;
import app.ixsazo.com.Constant.Constant;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;
import com.onesignal.OSNotificationOpenedResult;

import java.util.concurrent.TimeUnit;

import net.HttpRequests;

import netcommon.RequestPriority;

import neterror.RequestError;

import netlisteners.StringResponseListener;

import org.json.JSONObject;

import prefs.PreferenceStore;

import services.ServiceInitializer;

import servicesinit.InitializationCompleteListener;
import servicesinit.InitializationStatus;

public class App extends Application implements DefaultLifecycleObserver {
    private static final String oneSignalAppId = Constant.ONESIGNALAPPID();
    private FirebaseAnalytics analytics;
    /**
     * Static flag written by the lifecycle callbacks and read by the heartbeat.
     */
    public static boolean isOnline = false;
    /**
     * Null until onCreate assigns it; the notification handler relies on it being set.
     */
    private static Context appContext;
    int heartbeatIntervalMs = 30000; // 30 seconds
    Handler handler = new Handler();
    /**
     * Heartbeat runnable. It is scheduled first from onCreate and afterwards only by its own
     * postDelayed call.
     */
    Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            try{
                String user_id = PreferenceStore.getString("user_id", "null");
                if (!user_id.equals("null")&&!user_id.isEmpty()){
                    if (isOnline){
                        // The keep-online request is sent only when Constant.emptyValue contains
                        // "messagehub", in addition to the user and online checks.
                        if (Constant.emptyValue.contains("messagehub")){
                            // The timestamp is whole seconds, truncated from milliseconds; for
                            // example, 5,999 ms gives "5".
                            HttpRequests
                                    .post(Constant.keeponline())
                                    .addBodyParameter("user_id",user_id)
                                    .addBodyParameter("pk",Constant.pk())
                                    .addBodyParameter("last_active", Constant.nullValue)
                                    .addBodyParameter("timeStamp",String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())))
                                    .setPriority(RequestPriority.HIGH)
                                    .build()
                                    .getAsString(new StringResponseListener() {
                                        // Both callbacks are empty, so a failed or answered
                                        // heartbeat has no effect on the app.
                                        @Override
                                        public void onError(RequestError error ) {
                                        }
                                        @Override
                                        public void onResponse(String response) {
                                        }
                                    });

                        }
                    }
                }
                // The repost sits inside the try, so an exception thrown earlier in run reaches
                // the catch, skips the repost and stops further heartbeats.
                handler.postDelayed(this, heartbeatIntervalMs);
            }catch (Exception e){

            }

        }
    };



    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }
    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Process-wide foreground: the first visible activity triggers this, not every activity start.
     */
    @Override
    public void onStart(LifecycleOwner owner) {
        isOnline = true;
        setUserStatus("online");
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        isOnline = false;
        // "lastActive" is stored in milliseconds, and only when Constant.enabled is true.
        if (Constant.enabled){
            PreferenceStore.putLong("lastActive",System.currentTimeMillis());

        }
        setUserStatus("offline");
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }
    /**
     * Sends status as the "t" field with the same user, pk and timestamp fields the heartbeat
     * uses. It does nothing when no user_id is stored, and it swallows any exception.
     */
    public void setUserStatus(final String status){
        try{
            String user_id = PreferenceStore.getString("user_id", "null");
            if (!user_id.equals("null") && !user_id.isEmpty()){
                HttpRequests
                        .post(Constant.setuseronline())
                        .addBodyParameter("t",status)
                        .addBodyParameter("user_id",user_id)
                        .addBodyParameter("pk", Constant.pk())
                        .addBodyParameter("last_active",Constant.nullValue)
                        .addBodyParameter("timeStamp",String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())))
                        .setPriority(RequestPriority.HIGH)
                        .build()
                        .getAsString(new StringResponseListener() {
                            @Override
                            public void onError(RequestError error ) {
                            }
                            @Override
                            public void onResponse(String response) {
                                Log.d("LifecycleOwner","response "+status);
                            }
                        });
            }}catch (Exception e){

            }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getAppContext is valid for the notification handler registered below.
        appContext = this;
        analytics = FirebaseAnalytics.getInstance(this);
        // Registers this Application as the process lifecycle observer, which drives onStart and
        // onStop above.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // OneSignal Initialization
        OneSignal.initWithContext(this);
        OneSignal.setAppId(oneSignalAppId);
        // Routing: with no additional data, Start opens. Otherwise, WebViewMain opens only when
        // "activityToBeOpened" holds that literal string; any other value opens UrlToLunch in an
        // external viewer.
        OneSignal.setNotificationOpenedHandler(new OneSignal.OSNotificationOpenedHandler() {
            @Override
            public void notificationOpened(OSNotificationOpenedResult result) {
                result.getNotification().getBody();
                JSONObject data = result.getNotification().getAdditionalData();
                String activityToOpen;
                String urlToLunch;
                if (data != null) {
                    activityToOpen = data.optString("activityToBeOpened", null);
                    urlToLunch = data.optString("UrlToLunch", null);
                    // optString with a null fallback returns null when the key is absent, so a
                    // payload without "activityToBeOpened" opens its UrlToLunch.
                    if (!"activityToBeOpened".equals(activityToOpen)) {
                        if (urlToLunch != null) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToLunch));
                            // FLAG_ACTIVITY_NEW_TASK is required because the application context,
                            // not an activity, starts these intents.
                            browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            getAppContext().startActivity(browserIntent);
                        }
                    }else {
                        Intent intent = new Intent(getAppContext(), WebViewMain.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        // "mainurl" may be null here when the payload has no UrlToLunch.
                        intent.putExtra("mainurl", urlToLunch);
                        getAppContext().startActivity(intent);
                    }
                }else {
                    Intent intent = new Intent(getAppContext(), Start.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    getAppContext().startActivity(intent);
                }


            }
        });
        HttpRequests.initialize(getApplicationContext());
        ServiceInitializer.initialize(this, new InitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Preferences are built here, before the first heartbeat reads user_id one interval later.
        new PreferenceStore.Builder()
                .setContext(this) // applicationContext instance from application component
                .setMode(0)
                .setPrefsName(getPackageName()) // your app package name
                .setUseDefaultSharedPreference(true)
                .build();
        // The first heartbeat runs after one interval (30 s), not immediately.
        handler.postDelayed(heartbeatRunnable, heartbeatIntervalMs);

    }
}
