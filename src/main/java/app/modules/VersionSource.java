/*
 * Reports a module's local version and its remote version, with a forceStaging flag.
 */
package app.modules;

import android.content.Context;

public interface VersionSource {
    int getLocalVersion(Context context, String moduleName);

    int getRemoteVersion(Context context, String moduleName, boolean forceStaging);
}
