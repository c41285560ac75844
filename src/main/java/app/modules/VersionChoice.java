/*
 * Holds a local version, a remote version and a selection, all 0 by default.
 */
package app.modules;

public class VersionChoice {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}
