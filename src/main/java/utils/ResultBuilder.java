package utils;

/** Builds the result of a scanned value: the value itself. */
public final class ResultBuilder {
    public final int kind;

    public ResultBuilder(int kind) {
        this.kind = kind;
    }

    public Object build(String value) {
        return value;
    }
}
