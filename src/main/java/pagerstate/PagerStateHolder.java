package pagerstate;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The route screen's view model (app.viewmodel.RouteViewModel) under the name RouteFragment
 * holds it by: the filter {date, bus, route} that the sheet's Search sets and both schedule
 * lists observe.
 */
public class PagerStateHolder extends ViewModel {
    public final MutableLiveData filter = new MutableLiveData();
}
