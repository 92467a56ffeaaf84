/*
 * Stand-in for the support library's RecyclerView: a linear layout that creates and binds a holder for
 * every item of its adapter, and binds them all again when the adapter reports a change. As in the
 * library, that happens on the next pass of the main looper, not during the call. It recycles nothing.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    private Adapter adapter;
    private boolean bindPending;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setOrientation(layoutManager.orientation);
    }

    /** Every item keeps its view here, so there is no cache to size. */
    public void setItemViewCacheSize(int size) {
    }

    /** Items are laid out by LinearLayout, which measures them whatever their size. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // A null adapter throws here, while the library accepts null to clear the list.
        adapter.recyclerView = this;
        bindAll();
    }

    public String exceptionLabel() {
        return " " + super.toString() + ", adapter:" + adapter + ", context:" + getContext();
    }

    void bindAll() {
        removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // viewType is always 0 here, since getItemViewType is never asked.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    void scheduleBind() {
        if (!bindPending) {
            bindPending = true;
            post(new Runnable() {
                @Override
                public void run() {
                    bindPending = false;
                    bindAll();
                }
            });
        }
    }

    public abstract static class Adapter {
        RecyclerView recyclerView;

        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.scheduleBind();
            }
        }

        public final void notifyItemRemoved(int position) {
            // Rebinds every item here, where the library removes only that item's view.
            notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
