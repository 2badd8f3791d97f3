/*
 * Shows companions in a RecyclerView, each row with a Glide-loaded image and one HTML-formatted
 * line of name and text. The adapter works on the list it was given, so updateCompanions rewrites
 * that list in place and then tells the view what changed. onBindViewHolder reads the list by
 * position.
 */
package ee.jallebex.navicup.senddataandimage.Custom

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target

import ee.jallebex.navicup.senddataandimage.R
import ee.jallebex.navicup.senddataandimage.retrofit.DataObject

class CompanionScrollView(private val companions: MutableList<DataObject.Companion>) :
    RecyclerView.Adapter<CompanionScrollView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_text_carousel_link_list_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * When the item count is unchanged, the view can rebind the rows in place. A different count
     * needs a full refresh because rows were added or removed.
     */
    fun updateCompanions(newCompanions: List<DataObject.Companion>) {
        val oldSize = companions.size
        companions.clear()
        companions.addAll(newCompanions)

        if (newCompanions.size == oldSize) {
            notifyItemRangeChanged(0, companions.size)
        } else {
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val companion = companions[position]

        // The image is loaded 210 px wide at its source height, then center-cropped into the view.
        Glide.with(holder.itemView.context)
            .load(companion.imageUrl)
            .override(210, Target.SIZE_ORIGINAL)
            .centerCrop()
            .into(holder.imageView)

        // The string is parsed as HTML, so the name shows in bold, followed by a colon and the
        // first text.
        val htmlText = "<b>${companion.name}:</b> ${companion.firstText}"
        holder.textView.text = UtilsKt.fromHtml(htmlText)
    }

    override fun getItemCount(): Int = companions.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.image)
        val textView: TextView = itemView.findViewById(R.id.text)
    }
}
