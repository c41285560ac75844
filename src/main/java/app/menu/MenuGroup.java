package app.menu;

/** A group of menu items. */
public class MenuGroup {
}
