package app.frames;

/** One frame of an animation. */
public class FrameValue {
}
