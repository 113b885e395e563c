/*
 * Previews a video given by the "imageUri" extra in a VideoView with media controls and starts
 * playback at once. Tapping the save button hands the same URI back to the caller under
 * "video_uri" with RESULT_OK. The up arrow closes the screen without setting a result.
 */
package app.ixsazo.com.Activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.ixsazo.com.R;

public class Activity_video_play extends AppCompatActivity {

    private LinearLayout saveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("معاينة مقطع الفيديو");
        }
        Uri imageUri = getIntent().getParcelableExtra("imageUri");
        VideoView vdVw = findViewById(R.id.vdVw);
        MediaController mc = new MediaController(this);
        mc.show();
        vdVw.setMediaController(mc);
        vdVw.setVideoURI(imageUri);
        vdVw.requestFocus();
        vdVw.start();
        saveButton = findViewById(R.id.image_crop_save);

        saveButton.setOnClickListener(view -> returnVideoUri(imageUri, view));

    }
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home)
            finish();
        // Returns true for every item, so the menu event is treated as handled even when it is not
        // the up arrow.
        return true;
    }

    /**
     * Passes back the URI it was given, unchanged; the video is not copied or re-encoded.
     */
    private void returnVideoUri(Uri videoUri, View view) {

            // Return the video URI as a result
            Intent returnIntent = new Intent();
            returnIntent.putExtra("video_uri", videoUri);
            setResult(RESULT_OK, returnIntent);
            finish();

    }

}
