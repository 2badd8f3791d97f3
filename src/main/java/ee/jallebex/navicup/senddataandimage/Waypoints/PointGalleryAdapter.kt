package ee.jallebex.navicup.senddataandimage.Waypoints

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import ee.jallebex.navicup.senddataandimage.Custom.Utility
import ee.jallebex.navicup.senddataandimage.Custom.UtilsKt
import ee.jallebex.navicup.senddataandimage.R
import ee.jallebex.navicup.senddataandimage.retrofit.DataObject

class PointGalleryAdapter (private val pictures: List<DataObject.PointNearbyPictures>) :
    RecyclerView.Adapter<PointGalleryAdapter.ViewHolder?>() {
    /**
     * Stays null until setOnTakeImgBtnClickListener is called, and taps on the button are ignored
     * until then.
     */
    private var onTakeImgBtnClickListener: OnTakeImgBtnClickListener? = null

    /**
     * Renders the drawable to a bitmap, then returns a new filtered bitmap scaled by zoomFactor
     * with each side rounded: a 500x300 image at 1.2 becomes 600x360.
     */
    private fun applyZoomEffect(drawable: Drawable, zoomFactor: Float): Bitmap {
        val bitmap = drawableToBitmap(drawable)
        return Bitmap.createScaledBitmap(
            bitmap,
            Math.round(bitmap.width * zoomFactor),
            Math.round(bitmap.height * zoomFactor),
            true
        )
    }

    /**
     * A BitmapDrawable yields its own bitmap, while any other drawable is painted at its intrinsic
     * size onto a new ARGB_8888 bitmap.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Bounds must match the canvas, otherwise the drawable draws at whatever bounds it already
        // had.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    override fun getItemCount(): Int {
        return pictures.size
    }

    fun setOnTakeImgBtnClickListener(listener: OnTakeImgBtnClickListener) {
        onTakeImgBtnClickListener = listener
    }

    /**
     * Holders are reused across item types, so every branch sets all three section visibilities
     * before filling its own views.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val picture = pictures[position]
        // The type string decides the section: exactly "cover-image", exactly "last-page", and
        // anything else is treated as a nearby picture.
        if (picture.type == "cover-image") { // It is a cover image
            holder.coverImageLayout.visibility = View.VISIBLE
            holder.lastPageLayout.visibility = View.GONE
            holder.nearbyPicsLayout.visibility = View.GONE
            val context = holder.itemView.context
            Glide.with(context).load(picture.picUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        holder.coverImageView.setImageDrawable(resource)
                        // The background is a 1.2x enlarged copy drawn at alpha 90 of 255, so a
                        // faded, larger version shows behind the picture.
                        val zoomedBitmap = applyZoomEffect(resource, 1.2f)
                        val zoomedBackground = BitmapDrawable(holder.itemView.resources, zoomedBitmap)
                        zoomedBackground.alpha = 90
                        holder.coverImageView.background = zoomedBackground
                        return true
                    }
                })
                .into(holder.coverImageView)
            var asteriskUrl = ""
            if (!Utility.isRealEmpty(picture.copyrightAuthor) && !Utility.isRealEmpty(picture.copyrightUrl)) {
                asteriskUrl =
                    "<a href=\"" + picture.copyrightUrl + "\">" + context.getString(R.string.copyrightsby) + " "
                        .toString() + picture.copyrightAuthor + "</a>"
            } else if (!Utility.isRealEmpty(picture.copyrightAuthor)) {
                asteriskUrl =
                    context.getString(R.string.copyrightsby).toString() + " " + picture.copyrightAuthor
            } else if (!Utility.isRealEmpty(picture.copyrightUrl)) {
                asteriskUrl =
                    "<a href=\"" + picture.copyrightUrl + "\">" + picture.copyrightUrl + "</a>"
            }
            // An empty credit hides the text view; otherwise the string is parsed as HTML and
            // LinkMovementMethod makes its anchors tappable.
            if (asteriskUrl.isNotEmpty()) {
                holder.copyrightText.visibility = View.VISIBLE
                holder.copyrightText.text = Utility.fromHtml(asteriskUrl)
                holder.copyrightText.movementMethod = LinkMovementMethod.getInstance()
            } else {
                holder.copyrightText.visibility = View.GONE
            }
        } else if (picture.type == "last-page") { // It is the last page
            holder.coverImageLayout.visibility = View.GONE
            holder.lastPageLayout.visibility = View.VISIBLE
            holder.nearbyPicsLayout.visibility = View.GONE
            // The companion image loads only when a companion exists, and the HTML text is set in
            // both cases.
            val companion = picture.companion
            if (companion != null) {
                val context = holder.itemView.context
                // Requests width 210 with height given as Int.MIN_VALUE, and centerInside keeps
                // the whole image within the view without cropping.
                Glide.with(context).load(companion.imageUrl).override(210, Int.MIN_VALUE).centerInside().into(
                    holder.companionImage
                )
                holder.companionText.text = UtilsKt.fromHtml(picture.text)
            } else {
                holder.companionText.text = UtilsKt.fromHtml(picture.text)
            }

            // set alpha of the button if distance is to far
            if (picture.distance > 200) {
                holder.takeImgBtn.alpha = 0.3f
                holder.takeImgBtn.isEnabled = false
            }
            // Reports the position captured at bind time to the registered listener, if one is
            // set.
            holder.takeImgBtn.setOnClickListener {
                if (onTakeImgBtnClickListener != null) {
                    onTakeImgBtnClickListener!!.onTakeImgBtnClick(position)
                }
            }
        } else {
            // It is an event/location pic page
            holder.coverImageLayout.visibility = View.GONE
            holder.lastPageLayout.visibility = View.GONE
            holder.nearbyPicsLayout.visibility = View.VISIBLE
            val context = holder.itemView.context
            // Same listener pattern as the cover image: the drawable is set by hand and the
            // background is the enlarged copy, here at alpha 110.
            Glide.with(context).load(picture.picUrl).listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    holder.nearbyImageView.setImageDrawable(resource)
                    val zoomedBitmap = applyZoomEffect(resource, 1.2f)
                    val bitmapDrawable = BitmapDrawable(holder.itemView.resources, zoomedBitmap)
                    bitmapDrawable.alpha = 110
                    holder.nearbyImageView.background = bitmapDrawable
                    return true
                }
            })
                .into(holder.nearbyImageView)
            // Holds the distance suffix: 35 gives " (35m)" after the added text, while zero or a
            // negative distance adds nothing.
            val asteriskUrl: String
            if (picture.distance > 0) {
                asteriskUrl = " (" + picture.distance + "m)"
            } else {
                asteriskUrl = ""
            }
            holder.nearbyTextView.text = picture.added + asteriskUrl
        }
    }

    /**
     * All item types share point_gallery_item, and viewType is not used, so sections are toggled
     * in onBindViewHolder instead.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.point_gallery_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * Looks up every section's views once per inflated item so that binding does not search the
     * view tree again.
     */
    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val coverImageLayout: RelativeLayout = itemView.findViewById(R.id.cover_image_layout)
        val coverImageView: ImageView = itemView.findViewById(R.id.cover_image_view)
        val copyrightText: TextView = itemView.findViewById(R.id.copyright_text)
        val lastPageLayout: LinearLayout = itemView.findViewById(R.id.last_page_layout)
        val companionImage: ImageView = itemView.findViewById(R.id.companion_image)
        val companionText: TextView = itemView.findViewById(R.id.companion_text)
        val takeImgBtn: ImageView = itemView.findViewById(R.id.take_img_btn)
        val nearbyPicsLayout: RelativeLayout = itemView.findViewById(R.id.nearby_pics_layout)
        val nearbyImageView: ImageView = itemView.findViewById(R.id.nearby_image)
        val nearbyTextView: TextView = itemView.findViewById(R.id.nearby_text)
    }
}
