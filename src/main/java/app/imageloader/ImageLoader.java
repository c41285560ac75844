package app.imageloader;

import com.squareup.picasso.Picasso;

/** Picasso's image loader under the name the app calls: getInstance() is Picasso.get(). */
public final class ImageLoader {
    public final Picasso picasso;

    private ImageLoader(Picasso picasso) {
        this.picasso = picasso;
    }

    public static ImageLoader getInstance() {
        return new ImageLoader(Picasso.get());
    }
}
