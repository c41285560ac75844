/*
 * A shape type with a Builder: fromStyle returns a new Builder and build returns a new ShapeModel.
 */
package app.shapes;

import android.content.Context;

/** A shape read from a style. */
public class ShapeModel {

    public static Builder fromStyle(Context context, int styleResId, int overlayResId, FixedCorner defaultCorner) {
        return new Builder();
    }

    public static class Builder {
        public ShapeModel build() {
            return new ShapeModel();
        }
    }
}
