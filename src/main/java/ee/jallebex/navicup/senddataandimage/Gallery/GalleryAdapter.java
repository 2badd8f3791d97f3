/*
 * Feeds a RecyclerView one image view per string in the list and loads each string through Glide.
 * The context is captured when the first view holder is created and reused for every bind.
 */
package ee.jallebex.navicup.senddataandimage.Gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.List;

import ee.jallebex.navicup.senddataandimage.R;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder> {
    private Context context;

    private final List<String> images;

    public GalleryAdapter(final List<String> images) {
        this.images = images;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than throwing.
        return this.images == null ? 0 : this.images.size();
    }

    @Override
    public void onBindViewHolder(GalleryViewHolder holder, int position) {
        final String image = this.images.get(position);

        // Glide loads whatever the string names, and it replaces any earlier request on the same
        // image view when a recycled holder is rebound.
        Glide.with(this.context)
                .load(image)
                .priority(Priority.HIGH)
                .into(holder.image);
    }

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView creates a holder before it binds one, so context is already set by the time
        // onBindViewHolder uses it.
        this.context = parent.getContext();

        View v = LayoutInflater.from(this.context).inflate(R.layout.single_image_layout, parent, false);
        return new GalleryViewHolder(v);
    }

    public static class GalleryViewHolder extends RecyclerView.ViewHolder {
        View bgImageView;
        ImageView image;

        public GalleryViewHolder(View itemView) {
            super(itemView);

            bgImageView = itemView.findViewById(R.id.bgImageView);
            image = itemView.findViewById(R.id.image);
        }
    }
}
