/*
 * Lists language names as radio rows with one row checked at a time. The selection starts at the
 * index of the default code in languageCodes. A click on a row, its text or its button moves the
 * selection, redraws the list and forwards the click to the host AdapterView so its item-click
 * listener runs.
 */
package ee.jallebex.navicup.senddataandimage.Custom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.widget.TextView

import ee.jallebex.navicup.senddataandimage.R

class RadioBtnAdapter(context: Context, private val languageNames: List<String>, defaultLangCode: String, private val languageCodes: List<String>, private val listView: AdapterView<*>) : ArrayAdapter<String>(context, R.layout.list_item_radio_layout, languageNames) {
    /**
     * This is an index into languageNames. It is -1 when the default code is absent, which leaves
     * every row unchecked.
     */
    var selectedPosition: Int
        private set
    init {
        selectedPosition = languageCodes.indexOf(defaultLangCode)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.list_item_radio_layout, parent, false)
        val languageName = languageNames[position]
        val radioButton: RadioButton = view.findViewById(R.id.radioButton)
        val textView: TextView = view.findViewById(R.id.textView)

        val isSelected = (position == selectedPosition)

        radioButton.isChecked = isSelected

        // Listeners are set on every bind because recycled views still carry the previous
        // position's handlers.
        view.setOnClickListener { clickedView ->
            selectedPosition = position
            notifyDataSetChanged()
            // Forwards the tapped view, which may be the text or the button rather than the row,
            // together with the position and item id.
            listView.performItemClick(clickedView, position, getItemId(position))
        }
        textView.setOnClickListener { clickedView ->
            selectedPosition = position
            notifyDataSetChanged()
            listView.performItemClick(clickedView, position, getItemId(position))
        }
        radioButton.setOnClickListener { clickedView ->
            selectedPosition = position
            notifyDataSetChanged()
            listView.performItemClick(clickedView, position, getItemId(position))
        }

        textView.text = languageName
        return view
    }
}
