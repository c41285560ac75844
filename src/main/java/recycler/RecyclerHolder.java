/*
 * A plain RecyclerView.ViewHolder that only passes its item view to the superclass.
 */
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView's view holder. */
public class RecyclerHolder extends RecyclerView.ViewHolder {

    public RecyclerHolder(View view) {
        super(view);
    }
}
