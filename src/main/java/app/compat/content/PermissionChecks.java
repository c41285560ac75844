package app.compat.content;

import androidx.core.content.ContextCompat;

/** AndroidX's ContextCompat under the name the home screen uses (checkSelfPermission). */
public final class PermissionChecks extends ContextCompat {
}
