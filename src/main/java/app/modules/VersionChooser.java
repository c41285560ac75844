/*
 * Picks a VersionChoice for a named module using a VersionSource.
 */
package app.modules;

import android.content.Context;

public interface VersionChooser {
    VersionChoice choose(Context context, String moduleName, VersionSource versionSource);
}
