/*
 * Groups the click callback, the row data and the RecyclerView adapter for a list of rental
 * vehicle types. The adapter inflates rental_view_vehicle_type_item for each row and fills it from
 * the matching RentalListItem. Glide loads the image, and the title, subtitle and price are set as
 * text. A tap reports the row's adapter position to the optional listener.
 */
package ee.jallebex.navicup.senddataandimage.Rental

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ee.jallebex.navicup.senddataandimage.R

class RentalList {

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * subtitle is the only mutable field, so it can change after the list has been built.
     */
    data class RentalListItem(
        val typeId: Int,
        val imageUrl: String,
        val title: String,
        var subtitle: String,
        val price: String
    )

    class RentalListAdapter(
        private val rentalList: List<RentalListItem>,
        private val listener: OnItemClickListener?
    ) : RecyclerView.Adapter<RentalListAdapter.BikeViewHolder>() {

        override fun getItemCount(): Int = rentalList.size

        class BikeViewHolder(itemView: View, listener: OnItemClickListener?) : RecyclerView.ViewHolder(itemView) {
            /**
             * Each view is nullable, so a row layout that lacks one of these IDs just skips that
             * field when binding.
             */
            val imageView: ImageView? = itemView.findViewById(R.id.terms_view_company_logo)
            val titleView: TextView? = itemView.findViewById(R.id.terms_view_vehicle_item_name)
            val subtitleView: TextView? = itemView.findViewById(R.id.terms_view_price_text)
            val priceView: TextView? = itemView.findViewById(R.id.terms_view_vehicle_price)

            init {
                // With a null listener, rows get no click handler at all.
                if (listener != null) {
                    itemView.setOnClickListener {
                        // The position is read at click time. It can be NO_POSITION while the row
                        // is being removed or rebound, and such clicks are ignored.
                        val position = adapterPosition
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onItemClick(position)
                        }
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BikeViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.rental_view_vehicle_type_item, parent, false)
            return BikeViewHolder(view, listener)
        }

        override fun onBindViewHolder(holder: BikeViewHolder, position: Int) {
            val item = rentalList[position]
            // Glide loads asynchronously into the recycled ImageView.
            holder.imageView?.let {
                Glide.with(holder.itemView.context)
                    .load(item.imageUrl)
                    .into(it)
            }
            holder.titleView?.text = item.title
            holder.subtitleView?.text = item.subtitle
            holder.priceView?.text = item.price
        }
    }
}
