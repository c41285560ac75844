package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The route screen's view model: the filter {date, bus, route} that the sheet's Search sets and
 * both schedule lists observe.
 */
public class RouteViewModel extends ViewModel {
    public final MutableLiveData filter = new MutableLiveData();
}
