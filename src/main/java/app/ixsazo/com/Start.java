/*
 * Splash screen that waits 750 ms, writes device and app details as cookies for the main site,
 * then opens WebViewMain. onCreate reads the version code, cancels shown notifications, finishes
 * if the package name differs from Constant.pk(), and schedules setCookiesAndLaunch on the
 * handler. Back press and onDestroy clear the handler, so the launch does not run after the screen
 * is left.
 */
package app.ixsazo.com;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;

import app.ixsazo.com.Activitys.WebViewMain;
import app.ixsazo.com.Constant.Constant;

import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;
import com.squareup.picasso.Picasso;

import prefs.PreferenceStore;

import util.Utils;

public class Start extends AppCompatActivity {

    /**
     * Holds the one delayed launch, so it can be cancelled.
     */
    Handler handler;
    /**
     * Stays 0 if the package lookup fails.
     */
    int appVersionCode = 0;

    /**
     * Builds a semicolon-joined list of name=value pairs and sets each pair as its own cookie
     * before starting the main activity.
     */
    private void setCookiesAndLaunch() {
        String fcm = "null";
        OSDeviceState deviceState = OneSignal.getDeviceState();
        if (deviceState!= null){
          // A null push token concatenates as the text "null" in the token cookie.
          fcm =   deviceState.getPushToken();
        }
        String phone_id = PreferenceStore.getString("phone_id","not_set");
        // Falls back to Utils.getPhoneId when no "phone_id" is stored.
        if (phone_id.equals("not_set")) {
            phone_id = Utils.getPhoneId(Start.this);
        }
        String device_name = Utils.getDeviceName();
        // The result looks like
        // "phone_id=A;app_version=3;pk=P;uuid=U;token=T;device_name=D;lite=1", which the split
        // below turns into seven cookies.
        String agnetHeader = "phone_id="+phone_id+";app_version="
                + appVersionCode + ";pk="+ Constant.pk()
                + ";uuid=" + Utils.getUuid()+";" +
                "token="+fcm+";" +
                "device_name="+device_name+";" +
                "lite=1";
        String cookiesUrl = Constant.MainUrl();
        String cookie = agnetHeader;
        String[] cookieParts = cookie.split(";");
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (String part : cookieParts) {
            cookieManager.setCookie(cookiesUrl, part);
        }
        // When the main URL is on a different host, the same cookies are also set for a fixed
        // second host.
        if (!Constant.MainUrl().contains("messagehub.example")){
            for (String part : cookieParts) {
                cookieManager.setCookie("https://messagehub.example", part);
            }
        }
        boolean agree =  PreferenceStore.getString("not_agree","null").equals("true");
        // Both branches of the conditional name WebViewMain, so the "not_agree" value does not
        // change the destination.
        Intent intent = new Intent(Start.this, agree?WebViewMain.class:WebViewMain.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack.
        finish();
    }


    @Override
    public void onBackPressed() {
        // Cancels the pending launch, so backing out does not open WebViewMain afterward.
        handler.removeCallbacksAndMessages(null);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Utils.getPhoneId(Start.this);
        try {
            NotificationManagerCompat.from(Start.this).cancelAll();
        }catch (Exception err){
            err.fillInStackTrace();
        }
        if(!getPackageName().equals(Constant.pk())) finish();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ImageView spin_image = (ImageView) findViewById(R.id.image);
        Picasso.get()
                .load(R.mipmap.ic_launcher)
                .into(spin_image);

        handler = new Handler();
        // Delays the launch by 750 ms while the launcher icon is shown.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                setCookiesAndLaunch();
            }

        }, 750);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
