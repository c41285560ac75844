/*
 * Supplies the start and end floats of a progress range.
 */
package app.motion;

public interface ProgressSource {
    float getStart();

    float getEnd();
}
