/* Stand-in for the Picasso image loader: get() is the loader, load(resId).into(view) shows that image in the view. */
package com.squareup.picasso;

import android.widget.ImageView;

public class Picasso {
    private static final Picasso picasso = new Picasso();

    public enum LoadedFrom {
        MEMORY
    }

    public static Picasso get() {
        return picasso;
    }

    public RequestCreator load(int resourceId) {
        return new RequestCreator(resourceId);
    }

    public static class RequestCreator {
        private final int resourceId;

        RequestCreator(int resourceId) {
            this.resourceId = resourceId;
        }

        public void into(ImageView imageView) {
            // Synchronous here; Picasso loads asynchronously.
            imageView.setImageResource(resourceId);
        }
    }
}
