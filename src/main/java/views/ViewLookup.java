package views;

import app.view.ViewFinder;

/** The view finder under the name the profile and route screens call. */
public class ViewLookup extends ViewFinder {
}
