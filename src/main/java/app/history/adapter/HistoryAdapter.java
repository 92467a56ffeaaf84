/*
 * Shows history readings in a RecyclerView, one card per entry of the shared items list, with
 * date, time, low value, high value and pulse. The low and high values get a text color chosen by
 * numeric range, and empty values show a dash in black. The adapter exposes its list, database
 * helper and the empty and content layouts. DeleteLongClickListener, attached to each card at bind
 * time, uses them to delete rows and switch layouts.
 */
package app.history.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.history.db.HistoryDbHelper;
import bloodpressure.logdiary.R;
import bloodpressure.logdiary.model.UserModel;

import java.text.SimpleDateFormat;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Shared with the delete listener, which removes entries from it directly.
     */
    public List<UserModel> items;
    public HistoryDbHelper dbHelper;
    /**
     * The delete listener makes this visible and hides contentLayout once items is empty.
     */
    public RelativeLayout emptyLayout;
    public RelativeLayout contentLayout;

    /**
     * HistoryAdapter
     *
     * @param context context of application
     * @param items history data
     * @param dbHelper helper database class
     */
    public HistoryAdapter(Context context, List<UserModel> items, HistoryDbHelper dbHelper, RelativeLayout emptyLayout, RelativeLayout contentLayout) {
        this.context = context;
        this.items = items;
        this.dbHelper = dbHelper;
        this.emptyLayout = emptyLayout;
        this.contentLayout = contentLayout;
    }

    @Override
    public int getItemCount() {
        // Reads the live list, so a removal by the delete listener changes the count at once.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // bind holder views
        HistoryViewHolder viewHolder = (HistoryViewHolder)holder;
        // get user data from item position
        UserModel item = items.get(position);
        // Text forms of the three values. An empty one skips the color step and later shows as a
        // dash.
        String bplow = String.valueOf(item.getBGLOW());
        String bphigh = String.valueOf(item.getBPHIGH());
        String pul = String.valueOf(item.getPulse());

        // Any value other than empty or "-" must parse as an integer. Ranges run up to 60 header
        // color, 61 to 80 green, 81 to 90 orange and above 90 red, so 85 turns orange.
        if (!bplow.equals("") && !bplow.equals("-")) {
			int bplow_color = Integer.parseInt(bplow);
			if (bplow_color <= 60) {
				viewHolder.bpLowView.setTextColor(ContextCompat.getColor(context, R.color.header));
			} else if (bplow_color >= 61 && bplow_color <= 80) {
				viewHolder.bpLowView.setTextColor(ContextCompat.getColor(context, R.color.green));
			} else if (bplow_color >= 81 && bplow_color <= 90) {
				viewHolder.bpLowView.setTextColor(ContextCompat.getColor(context, R.color.orange));
			} else {
				viewHolder.bpLowView.setTextColor(ContextCompat.getColor(context, R.color.red));
			}
        }
        // High value ranges run up to 90 header color, 91 to 120 green, 121 to 140 orange and
        // above 140 red, so 130 is orange and 141 red.
        if (!bphigh.equals("") && !bphigh.equals("-")) {
			int bphigh_color = Integer.parseInt(bphigh);
			if (bphigh_color <= 90) {
				viewHolder.bpHighView.setTextColor(ContextCompat.getColor(context, R.color.header));
			} else if (bphigh_color >= 91 && bphigh_color <= 120) {
				viewHolder.bpHighView.setTextColor(ContextCompat.getColor(context, R.color.green));
			} else if (bphigh_color >= 121 && bphigh_color <= 140) {
				viewHolder.bpHighView.setTextColor(ContextCompat.getColor(context, R.color.orange));
			} else {
				viewHolder.bpHighView.setTextColor(ContextCompat.getColor(context, R.color.red));
			}
        }
		
		// Both are millisecond counts, which DateFormat.format accepts once they are boxed as Long
		// numbers.
		long date = item.getDate();
        long time = item.getTime();

        // parse date to readable format
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yy");
        // Uses a 12-hour clock with an AM/PM marker.
        SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a");
        // format date and time from received object
        String date_parsed = dateFormat.format(date);
        String time_parsed = timeFormat.format(time);
        // set user date and time in view holders
        viewHolder.dateView.setText(date_parsed);
        viewHolder.timeView.setText(time_parsed);
		
		// Raw values are set first, and the checks below then replace the empty ones.
		viewHolder.bpLowView.setText(String.valueOf(item.getBGLOW()));
        viewHolder.bpHighView.setText(String.valueOf(item.getBPHIGH()));
        viewHolder.pulseView.setText(String.valueOf(item.getPulse()));
		
		// Setting black resets the color a recycled holder may still carry from another row, since
		// the range step was skipped for an empty value.
		if (bplow.equals("")) {
            viewHolder.bpLowView.setText("-");
			viewHolder.bpLowView.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        if (bphigh.equals("")) {
		    viewHolder.bpHighView.setText("-");
			viewHolder.bpHighView.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        // Pulse gets only the dash, because its color is never set.
        if (pul.equals("")) {
            viewHolder.pulseView.setText("-");
	    }
		
        // set long click listener to current item
        // delete item data on long click action
        viewHolder.cardView.setOnLongClickListener(new DeleteLongClickListener(this, position));
    }

    /**
     * RecyclerView attaches the inflated row itself, which is why inflate passes false for
     * attachToRoot.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate item view layout
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custemitemlisthistory, parent, false);
        return new HistoryViewHolder(view);
    }

    // custom item view holder class
    class HistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView dateView;
        public TextView timeView;
		public TextView bpHighView;
		public TextView bpLowView;
		public TextView pulseView;
        /**
         * The card that receives the long-click delete listener.
         */
        public CardView cardView;

        /**
         * Looks up each row view once, so binding does not search the layout again.
         */
        public HistoryViewHolder(View view) {
            super(view);
            // init view controls
            dateView = view.findViewById(R.id.listdate);
            timeView = view.findViewById(R.id.listtime);
			bpHighView = view.findViewById(R.id.listbphigh);
            bpLowView = view.findViewById(R.id.listbplow);
            pulseView = view.findViewById(R.id.listpul);
            cardView = view.findViewById(R.id.cardlayouthistory);
        }
    }
}
