package app.ranges;

/** The numbers from first to last in steps of step. */
public final class SteppedRange {
    public final int first;
    public final int last;
    public final int step;

    public SteppedRange(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    public boolean contains(int value) {
        return value >= first && value <= last && (value - first) % step == 0;
    }
}
