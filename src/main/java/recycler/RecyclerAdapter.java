/*
 * Narrows RecyclerView's two-argument onCreateViewHolder to an abstract one-argument form. The
 * final override casts the parent to RecyclerView, ignores viewType and delegates to the subclass.
 */
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView's adapter, whose rows are made by onCreateViewHolder(list). */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<RecyclerHolder> {

    public abstract RecyclerHolder onCreateViewHolder(RecyclerView recyclerView);

    @Override
    public final RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent);
    }
}
