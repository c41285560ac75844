/*
 * Callbacks on a MenuGroup: onOpened returns a boolean, onClosed gets a closing flag.
 */
package app.menu;

public interface MenuCallback {
    void onClosed(MenuGroup menuGroup, boolean closing);

    boolean onOpened(MenuGroup menuGroup);
}
