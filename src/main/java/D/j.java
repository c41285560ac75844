package D;

import androidx.core.content.ContextCompat;

/** The app's name for AndroidX's ContextCompat. */
public class j extends ContextCompat {
}
