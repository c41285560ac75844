/*
 * An item with one visible flag, which is false by default.
 */
package app.items;

public class FilterableItem {
    public boolean visible;
}
