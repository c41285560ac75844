package app.compat;

import androidx.core.content.ContextCompat;

/** AndroidX's ContextCompat under the name the location tracker uses (checkSelfPermission). */
public final class ContextChecks extends ContextCompat {
}
