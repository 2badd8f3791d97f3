/*
 * RecyclerView adapter that lists tickets, one row each with a header line and an HTML
 * description. The header is built from the ticket's mode, duration and price. Tapping a row
 * passes that row's view and ticket to the listener given to the constructor.
 */
package ee.jallebex.navicup.senddataandimage.Custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ee.jallebex.navicup.senddataandimage.R;
import ee.jallebex.navicup.senddataandimage.retrofit.DataObject;

import java.util.List;

public class UserPaymentsAdapter extends RecyclerView.Adapter <UserPaymentsAdapter.ViewHolder>{

    private final Context context;
    private final List<DataObject.MapTicket> tickets;
    private final OnEmailBtnClickListener onEmailBtnClickListener;

    public UserPaymentsAdapter(Context context, List<DataObject.MapTicket> tickets, OnEmailBtnClickListener onEmailBtnClickListener) {
        this.context = context;
        this.tickets = tickets;
        this.onEmailBtnClickListener = onEmailBtnClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called to index into it.
        return (tickets == null || tickets.isEmpty()) ? 0 : tickets.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        DataObject.MapTicket ticket = tickets.get(i);
        String duration;
        // A duration of zero shows the unlimited-time text in place of a formatted duration.
        if (ticket.getDuration() == 0) {
            duration = context.getString(R.string.unlimitedTime);
        } else {
            duration = Utility.secondsToTime(ticket.getDuration(), "medium");
        }
        String header;
        // Mode 2 shows the donation label and price, mode 10 shows the duration and the recording
        // label with no price, and every other mode shows the duration, the hours label and the
        // price.
        if (ticket.getMode() == 2) {
            header = context.getString(R.string.adapter_ticket_donate) + " · " + Utility.formatPrice(ticket.getPrice()) + "€";
        } else if (ticket.getMode() == 10) {
            header = duration + " " + context.getString(R.string.adapter_minutes) + " · " + context.getString(R.string.adapter_ticket_recording);
        } else {
            header =  duration + " " + context.getString(R.string.ticket_hours) + " · " + Utility.formatPrice(ticket.getPrice()) + "€";
        }
        header = UtilsKt.capitalize(header, true);
        viewHolder.header.setText(header);
        viewHolder.descr.setText(Utility.fromHtml(ticket.getDescr()));
        // Each bind sets a new listener, so a recycled holder reports the ticket it shows now, not
        // the one it showed before.
        viewHolder.thisView.setOnClickListener( v -> onEmailBtnClickListener.onItemClick(v, ticket));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int pos) {
        // create a new view
        View v = LayoutInflater.from(context).inflate(R.layout.user_payments_ticket_item, parent, false);
        return new ViewHolder(v);
    }

    //ViewHolder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView header;
        TextView descr;
        View thisView;
        /**
         * The text views are looked up once per holder and reused on every bind, and the whole row
         * view is kept as the click target.
         */
        public ViewHolder(View v) {
            super(v);
            header = v.findViewById(R.id.ticketDetailHeader);
            descr = v.findViewById(R.id.ticketDetailDescr);
            this.thisView = v;
        }
    }

    /**
     * Called for a tap anywhere on a row, with that row's view and its ticket.
     */
    public interface OnEmailBtnClickListener {
        void onItemClick(View view, DataObject.MapTicket ticket);
    }
}
