package androidx.recyclerview.widget;

/**
 * Reaches the package-private members of RecyclerView's view holder, for the injectors that lay a
 * holder's view into a plain ViewGroup.
 */
public final class RecyclerViewHelper {

    private RecyclerViewHelper() {
    }

    /** Gives the holder the view type it was created for, as RecyclerView does itself. */
    public static void changeViewType(RecyclerView.ViewHolder holder, int viewType) {
        holder.mItemViewType = viewType;
    }
}
