/*
 * Binds each payable item to a list row showing its name, description and quantity, with minus and
 * plus buttons and a buy button priced at unit price times quantity. Quantity edits are written
 * straight into the PaymentObject held in the shared list. The buy button hands that object to the
 * registered PaymentBuyBtnListener. Rows are recycled through a ViewHolder kept in the view tag,
 * so the click listeners are rebound on each getView call to the object at that position.
 */
package ee.jallebex.navicup.senddataandimage.PaymentObject;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import ee.jallebex.navicup.senddataandimage.Custom.Utility;
import ee.jallebex.navicup.senddataandimage.R;

import java.util.List;

public class PaymentObjectAdapter extends ArrayAdapter<PaymentObject> {

    private final Context context;
    private final List<PaymentObject> paymentObjects;
    /**
     * Set by the owning activity after construction; while it is null, buy taps do nothing.
     */
    PaymentBuyBtnListener buyBtnListener;

    public PaymentObjectAdapter(Context context, List<PaymentObject> items) {
        super(context, 0, items);

        this.context = context;
        this.paymentObjects = items;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A recycled view without a holder tag is treated as no view, and a fresh row is inflated.
        ViewHolder holder = (view != null) ? (ViewHolder) view.getTag() : null;

        if (holder == null) {
            // inflate new layout and setup the new holder
            view = LayoutInflater.from(context).inflate(R.layout.payment_object_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        final PaymentObject paymentObject = paymentObjects.get(position);
        if (paymentObject == null) return view;

        holder.title.setText(paymentObject.getName());
        holder.description.setText(paymentObject.getDescr());
        // An untouched quantity of zero is shown, and priced, as one.
        int shownAmount = Math.max(1, paymentObject.getAmount());
        holder.amount.setText(shownAmount + " " + (shownAmount == 1 ? context.getString(R.string.adapter_individual_item) : context.getString(R.string.adapter_individual_items)));

        // Items priced zero or less hide the buy button; otherwise, for example, price 2.5 with
        // amount 3 labels it with formatPrice(7.5).
        if (paymentObject.getPrice() > 0) {
            holder.priceButton.setVisibility(View.VISIBLE);
            holder.priceButton.setText(context.getString(R.string.payment_object_buy_btn_text, Utility.formatPrice(paymentObject.getPrice() * shownAmount)));
            holder.priceButton.setOnClickListener((v) -> {
                if (buyBtnListener != null)
                    buyBtnListener.onBuyBtnClickListener(position, paymentObject);
            });
        } else {
            holder.priceButton.setVisibility(View.GONE);
        }

        final ViewHolder itemHolder = holder;
        // Minus keeps the quantity at one or more: 0 becomes 1, 1 stays 1, and 4 becomes 3; then
        // the label and the price are redrawn.
        holder.minusButton.setOnClickListener((v) -> {
            if (paymentObject.getAmount() < 1) {
                paymentObject.setAmount(1);
            } else if (paymentObject.getAmount() > 1) {
                paymentObject.setAmount(paymentObject.getAmount() - 1);
            }

            itemHolder.amount.setText(paymentObject.getAmount() + " " + (paymentObject.getAmount() == 1 ? context.getString(R.string.adapter_individual_item) : context.getString(R.string.adapter_individual_items)) );
            if (paymentObject.getPrice() > 0) {
                itemHolder.priceButton.setText(context.getString(R.string.payment_object_buy_btn_text, Utility.formatPrice(paymentObject.getPrice() * paymentObject.getAmount())));
            }
        });

        // Plus first lifts an untouched 0 to 1 and then adds one, so the first tap shows 2,
        // consistent with zero being shown as one.
        holder.plusButton.setOnClickListener((v) -> {
            if (paymentObject.getAmount() < 1) {
                paymentObject.setAmount(1);
            }
            paymentObject.setAmount(paymentObject.getAmount() + 1);

            // After a plus tap the quantity is at least 2, so the plural label is always used.
            itemHolder.amount.setText(paymentObject.getAmount() + " " + context.getResources().getString(R.string.adapter_individual_items));
            if (paymentObject.getPrice() > 0) {
                itemHolder.priceButton.setText(context.getString(R.string.payment_object_buy_btn_text, Utility.formatPrice(paymentObject.getPrice() * paymentObject.getAmount())));
            }
        });

        return view;
    }

    public void setBuyBtnListener(PaymentBuyBtnListener listener) {
        this.buyBtnListener = listener;
    }

    /**
     * Implemented by PaymentObjectActivity, which starts the server payment request for the tapped
     * item.
     */
    public interface PaymentBuyBtnListener {
        void onBuyBtnClickListener(int position, PaymentObject item);
    }

    /**
     * Caches a row's child views so that recycled rows skip the findViewById lookups.
     */
    static class ViewHolder {
        TextView title;
        TextView description;
        TextView amount;
        MaterialButton minusButton;
        MaterialButton plusButton;
        MaterialButton priceButton;

        ViewHolder(View view) {
            title = view.findViewById(R.id.item_title);
            description = view.findViewById(R.id.item_description);
            amount = view.findViewById(R.id.amount);
            minusButton = view.findViewById(R.id.minus_button);
            plusButton = view.findViewById(R.id.plus_button);
            priceButton = view.findViewById(R.id.price_button);
        }
    }
}
