package app.viewmodel;

import pagerstate.PagerStateHolder;

/** The route screen's filter, shared by its pages (the filter is declared in PagerStateHolder). */
public class RouteViewModel extends PagerStateHolder {
}
