/*
 * Shows the privacy policy page in a WebView with agree and decline buttons, and tracks consent in
 * the "not_agree" preference. Opening the screen sets that preference to "true". Only agreeing
 * resets it to "null" and moves on to permission_agreement. Declining keeps it "true", shows a
 * toast and stays on this screen.
 */
package app.ixsazo.com.Activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ixsazo.com.Constant.Constant;
import app.ixsazo.com.R;

import prefs.PreferenceStore;

public class privacy_agreement extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_agreement);
        WebView webView = findViewById(R.id.webView);
        webView.loadUrl(Constant.privacy());
        Button agree = findViewById(R.id.agree);
        Button not_agree = findViewById(R.id.not_agree);
        // Set before the user chooses, so leaving the screen without agreeing still leaves
        // "not_agree" as "true".
        PreferenceStore.putString("not_agree","true");
        not_agree.setOnClickListener(this::onNotAgreeClicked);
        agree.setOnClickListener(this::onAgreeClicked);

    }
    private void onAgreeClicked(View view) {
        // Stores the string "null", which matches the default Start passes when it reads this key.
        PreferenceStore.putString("not_agree","null");
        Intent intent = new Intent(privacy_agreement.this, permission_agreement.class);
        startActivity(intent);
        finish();
    }
    private void onNotAgreeClicked(View view) {
        PreferenceStore.putString("not_agree","true");
        Toast.makeText(this, "للمتابعة يجب الموافقة على سياسة الخصوصية وشروط الاستخدام", Toast.LENGTH_LONG).show();
    }

}
