/*
 * Shows the permission agreement screen. Tapping the agree layout opens Start and finishes this
 * screen, so back does not return to it.
 */
package app.ixsazo.com.Activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ixsazo.com.R;
import app.ixsazo.com.Start;

public class permission_agreement extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_agreement);
        LinearLayout agree = findViewById(R.id.agree);
        agree.setOnClickListener(this::onAgreeClicked);

    }
    private void onAgreeClicked(View view) {
        Intent intent = new Intent(permission_agreement.this, Start.class);
        startActivity(intent);
        finish();
    }
}
