/*
 * Stand-in for the image cropper's CropImageView: shows the image of a Uri and crops it. The crop
 * window is the whole image with a free aspect ratio, else the centred square; an oval crop keeps
 * only the square's pixels inside the oval.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class CropImageView extends ImageView {
    private Bitmap image;
    private CropShape cropShape = CropShape.RECTANGLE;
    private boolean fixedAspectRatio = true;

    public enum CropShape {
        RECTANGLE, OVAL
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Reads the image of the Uri and shows it; an image that cannot be read leaves none. */
    public void setImageUriAsync(Uri uri) {
        // Reads on the calling thread here, unlike the library, which decodes in the background.
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            image = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            image = null;
        }
        setImageBitmap(image);
    }

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
    }

    public Bitmap getCroppedImage() {
        if (image == null) throw new IllegalStateException("no image to crop");
        if (!fixedAspectRatio) return Bitmap.createBitmap(image);
        int side = Math.min(image.getWidth(), image.getHeight());
        Bitmap square = Bitmap.createBitmap(image, (image.getWidth() - side) / 2,
                (image.getHeight() - side) / 2, side, side);
        if (cropShape != CropShape.OVAL) return square;
        Bitmap oval = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(oval);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(0, 0, side, side, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(square, 0, 0, paint);
        return oval;
    }
}
