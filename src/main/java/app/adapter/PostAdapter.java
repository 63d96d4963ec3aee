/*
 * Feeds a RecyclerView with post rows. Each holder inflates one item_post row and looks up its
 * four TextViews once. onBindViewHolder then copies the PostItem at a position into those views.
 * The adapter keeps the caller's list by reference, so the owner must notify the adapter after it
 * changes the list.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.arossdevs.kingpredictsapp.R;
import com.arossdevs.kingpredictsapp.activities.ListActivity;

import java.util.List;

/**
 * Shows a list tab's posts, one row each: title, description, link and time.
 */
public class PostAdapter extends RecyclerView.Adapter<PostAdapter.PostViewHolder> {
    /**
     * Used here only as the context that row layouts are inflated from.
     */
    public final ListActivity activity;
    /**
     * Typed as Object, but onBindViewHolder casts each element to PostItem, so the list must hold
     * only PostItems.
     */
    public final List<Object> items;

    public PostAdapter(ListActivity activity, List<Object> items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public PostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout params.
        return new PostViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_post, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PostViewHolder holder, int position) {
        // Any element that is not a PostItem throws ClassCastException here, at bind time rather
        // than when it was added.
        PostItem item = (PostItem) items.get(position);
        holder.title.setText(item.title);
        holder.description.setText(item.description);
        holder.link.setText(item.link);
        // time is an untyped field value, so String.valueOf turns a text such as "9:00" or a
        // number into text. Null is shown as an empty string rather than the word "null".
        holder.time.setText(item.time == null ? "" : String.valueOf(item.time));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class PostViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView description;
        public final TextView link;
        public final TextView time;

        public PostViewHolder(@NonNull View row) {
            super(row);
            // All four ids must exist in item_post, or findViewById yields null and binding fails.
            title = row.findViewById(R.id.title);
            description = row.findViewById(R.id.description);
            link = row.findViewById(R.id.link);
            time = row.findViewById(R.id.time);
        }
    }
}
