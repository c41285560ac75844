package app.imageloader;

import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.RequestCreator;

/** Picasso's RequestCreator for one image under the name the app calls; flags are its NetworkPolicy bits (4: offline). */
public final class ImageRequest {
    public final RequestCreator request;
    public int flags;

    public ImageRequest(ImageLoader loader, Uri uri) {
        this.request = loader.picasso.load(uri);
    }

    public void into(ImageView view, Callback callback) {
        for (NetworkPolicy policy : NetworkPolicy.values()) {
            if ((flags & 1 << policy.ordinal()) != 0) {
                request.networkPolicy(policy);
            }
        }
        request.into(view, callback);
    }
}
