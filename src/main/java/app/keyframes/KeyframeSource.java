/*
 * Frames by interface: emptiness, the current FrameValue, and per-value cache and change checks.
 */
package app.keyframes;

import app.frames.FrameValue;

public interface KeyframeSource {
    boolean isEmpty();

    FrameValue currentFrame();

    boolean isCached(float value);

    boolean hasChanged(float value);
}
