/*
 * Lets the user crop an image given by the "imageUri" extra and saves the crop as a file in the
 * app's internal storage. onCreate sets the crop shape from the "CropShape" extra and wires the
 * save button to cropAndSave. cropAndSave takes the cropped bitmap on an IO thread and passes it,
 * on the main thread, to saveBitmapAsync. saveBitmapAsync writes it through writeBitmapToFile on
 * an IO thread again, then returns to the main thread to hide the progress layout and finish with
 * RESULT_OK. The result intent carries only the string "profile", not the image itself.
 */
package app.ixsazo.com.Activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.ixsazo.com.R;

import com.theartofdev.edmodo.cropper.CropImageView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;

import util.Utils;

public class Activity_crop extends AppCompatActivity {
    CropImageView cropView;
    private LinearLayout saveButton;
    /**
     * Shown when a save starts and hidden by saveBitmapAsync's onNext, both when the write
     * succeeds and when it returns "err".
     */
    private LinearLayout statusLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("اقتصاص الصورة");}
        statusLayout = findViewById(R.id.image_crop_status_layoutt);
        saveButton = findViewById(R.id.image_crop_save);
        cropView = findViewById(R.id.image_crop_widget);
        Uri imageUri = getIntent().getParcelableExtra("imageUri");
        cropView.setImageUriAsync(imageUri);
        String shape = getIntent().getStringExtra("CropShape");
        // "CropShape" must be present, since equals is called on it. "profile" gives an oval,
        // "post" gives a rectangle, and any other value keeps the widget's default shape but frees
        // the aspect ratio.
        if (shape.equals("profile")){
            cropView.setCropShape(CropImageView.CropShape.OVAL);
        }else if (!shape.equals("post")){
            cropView.setFixedAspectRatio(false);
        }else cropView.setCropShape(CropImageView.CropShape.RECTANGLE);


        saveButton.setOnClickListener(this::cropAndSave);
    }

    /**
     * Runs the crop and the save as two chained asynchronous steps, so neither the bitmap work nor
     * the file write blocks the main thread.
     */
    private void cropAndSave(View view) {
        statusLayout.setVisibility(View.VISIBLE);
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
                    @Override
                    public void subscribe(ObservableEmitter<Bitmap> emitter) {
                        // Runs on an IO thread because of subscribeOn, and emits exactly one
                        // cropped bitmap per tap.
                        Bitmap bitmap = cropView.getCroppedImage();
                            emitter.onNext(bitmap);
                        }
                    }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>(){

                    @Override
                    public void onComplete() {
                        Log.d("cropy","onComplete");
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        try{
                            // Every crop is saved under the name "profile", whatever the shape, so
                            // each save replaces the previous file.
                            saveBitmapAsync(bitmap,"profile");
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.showMessage((Activity) Activity_crop.this,getString(R.string.err));
                    }
                });

    }
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        // Up finishes without calling setResult, so the caller receives RESULT_CANCELED.
        if (menuItem.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Writes the bitmap off the main thread, then reports the outcome on the main thread, where
     * the views and finish can be touched.
     */
    private void saveBitmapAsync(Bitmap bitmap,String fileName) {
        Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) {
                        // writeBitmapToFile returns "err" instead of throwing; onNext shows the
                        // error message for it.
                        String res = writeBitmapToFile(bitmap,fileName);
                        emitter.onNext(res);
                    }
                }
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                       @Override
                       public void onComplete() {
                           Log.d("cropy","onComplete");
                       }

                       @Override
                       public void onSubscribe(Disposable disposable) {

                       }


                       @Override
                       public void onNext(String s) {
                        try {
                            statusLayout.setVisibility(View.GONE);
                            // "err" comes from writeBitmapToFile. The activity stays open and the
                            // progress layout is already hidden, so the user can tap save again.
                            if (s.equals("err")) {
                                Utils.showMessage((Activity) Activity_crop.this,getString(R.string.err));
                                return;
                            }
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("BitmapImage", "profile");
                            setResult(RESULT_OK, returnIntent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                       }

                       @Override
                       public void onError(Throwable e) {
                           Utils.showMessage((Activity) Activity_crop.this,getString(R.string.err));

                       }
                   }
                );

    }
    private String writeBitmapToFile(Bitmap bitmap,String file) {
        File internalStorageDir = getFilesDir();
        File myImageFile = new File(internalStorageDir, file+".PNG");
        try (FileOutputStream out = new FileOutputStream(myImageFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            out.flush();
            return "ok";
        } catch (Exception e) {
            Log.e("tag", "Error writing bitmap", e);
            return "err";
        }
    }
}
