/*
 * Lists train schedule results, one TrainResult per row built from time_list_item, and opens
 * ViewDetailActivity for the tapped train. Each bind fills the title, distance, start and end
 * times and day availability, and sets a click listener that carries the train's id in an Intent
 * extra. Day text comes from CommonUtils.getDayStr.
 */
package com.ixrotia.indiantraintimes.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrotia.indiantraintimes.R;
import com.ixrotia.indiantraintimes.ViewDetailActivity;
import com.ixrotia.indiantraintimes.common.CommonUtils;
import com.ixrotia.indiantraintimes.common.Constants;
import com.ixrotia.indiantraintimes.model.TrainResult;

import java.util.List;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ScheduleViewHolder> {


    /**
     * Source of the label strings and the Activity used to start the detail screen.
     */
    private final Activity context;

    private final List<TrainResult> dataList;

    public ScheduleAdapter(Activity context, List<TrainResult> dataList) {
        this.dataList = dataList;

        this.context = context;
    }

    @Override
    public ScheduleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.time_list_item, parent, false);
        return new ScheduleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ScheduleViewHolder holder, int position) {

        TrainResult item = dataList.get(position);

        // The title takes two lines: the train name, then the start and end stations in
        // parentheses.
        holder.titleTextView.setText(item.getName() + "\n" + "( " + item.getStartStation() + " - " + item.getEndStation() + " )");
        holder.distanceTextView.setText(item.getDistance());
        // Label and value are joined by plain string concatenation, so a null time prints as
        // "null".
        holder.startTimeTextView.setText(context.getResources().getString(R.string.start_time) + item.getStartTime());
        holder.endTimeTextView.setText(context.getResources().getString(R.string.end_time) + item.getEndTime());
        // getDayStr gives an empty string when the item's day is null, leaving this view blank.
        holder.dayTextView.setText(CommonUtils.getDayStr(item.getDay()));


        // The listener is set again on every bind and captures this position's item, so a recycled
        // row opens the schedule it now shows, not an earlier one.
        holder.layout.setOnClickListener(view -> {
            Intent detailIntent = new Intent(context, ViewDetailActivity.class);
            // The detail screen must read the id back using the same INTENT_SCHEDULE_ID key.
            detailIntent.putExtra(Constants.INTENT_SCHEDULE_ID, item.getId());
            context.startActivity(detailIntent);
        });
    }

    @Override
    public long getItemId(int i) {
        // Gives each row its train's id, read from the list at that position.
        return dataList.get(i).getId();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ScheduleViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout layout;
        private final TextView titleTextView;
        private final TextView startTimeTextView;
        private final TextView endTimeTextView;
        private final TextView distanceTextView;
        private final TextView dayTextView;

        public ScheduleViewHolder(View itemView) {
            super(itemView);
            // The row's root layout is what the click listener is attached to.
            layout = itemView.findViewById(R.id.custom_train_schedule_root);
            titleTextView = itemView.findViewById(R.id.titleTextView);
            startTimeTextView = itemView.findViewById(R.id.startTimeTextView);
            endTimeTextView = itemView.findViewById(R.id.endTimeTextView);
            distanceTextView = itemView.findViewById(R.id.distanceTextView);
            dayTextView = itemView.findViewById(R.id.dayTextView);


        }
    }
}
