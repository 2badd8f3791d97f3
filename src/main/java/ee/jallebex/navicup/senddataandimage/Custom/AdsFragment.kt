/*
 * Shows a list of ad items one at a time, with left and right buttons and a row of bubbles that
 * marks the current position. Items arrive as a serialized argument, and currentIndex selects the
 * one on screen. Showing an item marks it read and closing marks it closed, both in the shared
 * DataHolder list, and each event is also reported to the hosting context as the listener. Closing
 * removes the fragment from its parent manager.
 */
package ee.jallebex.navicup.senddataandimage.Custom

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit

import ee.jallebex.navicup.senddataandimage.R

import java.io.Serializable

class AdsFragment : Fragment() {

    private lateinit var items: List<Item>
    /**
     * Starts at 0, and the arrow buttons keep it within 0..items.size-1.
     */
    private var currentIndex: Int = 0
    private var adClickListener: AdClickListener? = null

    data class Item(
        val id: Int,
        val name: String,
        val description: String,
        val distance: Int,
        var isRead: Boolean = false,
        var isClosed: Boolean = false
    ) : Serializable {
        /**
         * Equality and hash use only id, so two Items with the same id but different read or
         * closed flags are equal.
         */
        override fun equals(other: Any?) = this === other || other != null && this::class == other::class && id == (other as Item).id
        override fun hashCode() = id.hashCode()
        override fun toString() = "Item(id=$id, name=$name, description=$description, distance=$distance, isRead=$isRead, isClosed=$isClosed)"
    }

    interface AdClickListener {
        fun onAdClicked(item: Item)
        fun onAdClosed(item: Item)
        fun onAdRead(item: Item)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement AdClickListener, or attaching fails with an exception.
        adClickListener = context as? AdClickListener
            ?: throw RuntimeException("$context must implement AdClickListener")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_ad_view_carousel, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument or one of another type gives an empty list.
        items = arguments?.getSerializable(ARG_ITEMS) as? List<Item> ?: emptyList()
        val nameView = view.findViewById<TextView>(R.id.ad_text)
        nameView.setOnClickListener {
            val item = items[currentIndex]
            adClickListener?.onAdClicked(item)
        }
        val descriptionView = view.findViewById<TextView>(R.id.ad_description)
        descriptionView.setOnClickListener {
            val item = items[currentIndex]
            adClickListener?.onAdClicked(item)
        }
        val distanceView = view.findViewById<TextView>(R.id.ad_distance)
        val leftButton = view.findViewById<ImageButton>(R.id.left_button)
        val rightButton = view.findViewById<ImageButton>(R.id.right_button)
        val closeButton = view.findViewById<ImageButton>(R.id.close_button)

        // Runs after items is set because it inflates one bubble per item, and it reads the
        // fragment's view, which exists by now.
        initializeBubbles()

        leftButton.setOnClickListener {
            if (currentIndex > 0) {
                currentIndex--
                updateUI(nameView, descriptionView, distanceView, view)
            }
        }

        rightButton.setOnClickListener {
            // With 3 items, right stops at index 2 and left stops at index 0, so the button does
            // nothing at either end.
            if (currentIndex < items.size - 1) {
                currentIndex++
                updateUI(nameView, descriptionView, distanceView, view)
            }
        }

        closeButton.setOnClickListener {
            val item = items[currentIndex]
            // The DataHolder entry is marked closed before the listener is told, then the fragment
            // removes itself.
            updateItemInDataHolder(item) { it.isClosed = true }
            adClickListener?.onAdClosed(item)
            parentFragmentManager.commit { remove(this@AdsFragment) }
        }

        // The first render marks the item at index 0 as read.
        updateUI(nameView, descriptionView, distanceView, view)
    }

    private fun updateUI(nameView: TextView, descriptionView: TextView, distanceView: TextView?, rootView: View) {
        // With an empty list nothing is shown and nothing is marked read.
        val item = items.getOrNull(currentIndex) ?: return
        // This runs on every display, so going back to an item reports it as read again.
        updateItemInDataHolder(item) { it.isRead = true }
        adClickListener?.onAdRead(item)

        nameView.text = item.name
        descriptionView.text = item.description
        distanceView?.text = "Distance: ${item.distance}m"

        // Each bubble's tag is its index from initializeBubbles, so exactly the bubble whose tag
        // equals currentIndex is selected.
        rootView.findViewById<LinearLayout>(R.id.bubbles_container)?.children?.forEach { bubble ->
            setBubbleState(bubble, bubble.tag as Int == currentIndex)
        }
    }

    private fun setBubbleState(view: View, isActive: Boolean) {
        view.isSelected = isActive
    }

    private fun initializeBubbles() {
        val container = view?.findViewById<LinearLayout>(R.id.bubbles_container)
        items.forEachIndexed { index, _ ->
            val bubble = LayoutInflater.from(context).inflate(R.layout.bubble_item, container, false).apply {
                tag = index
            }
            container?.addView(bubble)
            setBubbleState(bubble, index == currentIndex)
        }
    }

    private fun updateItemInDataHolder(item: Item, update: (Item) -> Unit) {
        // Matches by id. If the list is null or has no such id, nothing is updated.
        val index = DataHolder.adsDataList?.indexOfFirst { it.id == item.id }
        if (index != null && index != -1) {
            update(DataHolder.adsDataList!![index])
        }
    }

    companion object {
        const val ARG_ITEMS = "arg_items"

        fun newInstance(items: List<Item>): AdsFragment = AdsFragment().apply {
            // The list is copied into an ArrayList because putSerializable needs a Serializable
            // value, and ArrayList implements Serializable.
            arguments = Bundle().apply { putSerializable(ARG_ITEMS, ArrayList(items)) }
        }
    }
}
