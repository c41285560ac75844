package app.callbacks;

import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Callback;

import app.imageloader.ImageLoader;

/** 21: an image that could not be shown from the cache alone is loaded again, from its source. */
public final class ImageLoadCallback implements Callback {
    public final int action;
    public final Uri uri;
    public final ImageView view;

    public ImageLoadCallback(int action, Uri uri, ImageView view) {
        this.action = action;
        this.uri = uri;
        this.view = view;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
        ImageLoader.getInstance().picasso.load(uri).into(view);
    }
}
