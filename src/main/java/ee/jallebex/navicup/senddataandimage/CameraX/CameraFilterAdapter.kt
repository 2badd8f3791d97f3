package ee.jallebex.navicup.senddataandimage.CameraX

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import ee.jallebex.navicup.senddataandimage.R

/**
 * Orientation is fixed at construction, so after a rotation a new adapter is needed to switch
 * URLs.
 */
class CameraFilterAdapter(
    private val filters: MutableList<CameraFilter>,
    private val orientation: Int,  // Orientation to check for specific view
    private val onFilterSelected: (CameraFilter) -> Unit
) : RecyclerView.Adapter<CameraFilterAdapter.FilterViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_camera_filter_dialog, parent, false)
        return FilterViewHolder(view)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val filter = filters[position]
        // Bind the filter item to the view
        holder.bind(filter)

        // Handle clicks on the filter item
        holder.itemView.setOnClickListener {
            // Captures the filter bound at this position, not the position itself.
            onFilterSelected(filter)
        }
    }

    /**
     * Follows the mutable list, so the adapter must be notified after the list changes.
     */
    override fun getItemCount(): Int = filters.size

    inner class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val filterImage: ImageView = itemView.findViewById(R.id.filterImageView)

        fun bind(filter: CameraFilter) {
            // Select the appropriate image URL based on the orientation
            val imageUrl = if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                filter.imgUrl  // Portrait image URL
            } else {
                // Every value other than portrait, including undefined, uses the landscape URL.
                filter.horizontalImgUrl  // Horizontal image URL (landscape)
            }

            // Check if the URL is empty and set a default image in that case
            if (imageUrl.isNullOrEmpty()) {
                // Set a default image if no URL is provided, after cancelling a load that a
                // recycled holder may still have pending for its previous filter
                Glide.with(itemView.context).clear(filterImage)
                filterImage.setImageResource(R.drawable.ic_cant_find_photo)
                // Adjust padding for the default icon
                filterImage.setPadding(12, 12, 12, 12)
            } else {
                // Load the image using Glide if URL is valid
                Glide.with(itemView.context)
                    .load(imageUrl)
                    .into(filterImage)
            }
        }
    }
}
