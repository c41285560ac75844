/*
 * Casts each element it receives to L1.c_2 and calls its a() method; any other type throws
 * ClassCastException.
 */
package app.fragment.handlers;

import java.util.function.Consumer;

public final class CloseConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        ((L1.c_2) obj).a();
    }
}
