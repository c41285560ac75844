package app.shapes;

/** A corner of a fixed size. */
public class FixedCorner {
    public final float size;

    public FixedCorner(float size) {
        this.size = size;
    }
}
