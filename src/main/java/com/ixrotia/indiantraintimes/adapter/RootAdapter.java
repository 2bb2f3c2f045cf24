/*
 * Shows a train's stop-by-stop route as a scrolling list, one row per RootDetail, built from the
 * root_list_item layout. onCreateViewHolder inflates a row and its holder finds the five text
 * views once. onBindViewHolder then fills those views for a position, choosing a format for each
 * one by whether the matching field is null. The list is read on every count and bind.
 */
package com.ixrotia.indiantraintimes.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrotia.indiantraintimes.R;
import com.ixrotia.indiantraintimes.model.RootDetail;

import java.text.MessageFormat;
import java.util.List;

public class RootAdapter extends RecyclerView.Adapter<RootAdapter.ScheduleViewHolder> {


    /**
     * Used only to look up the arrival, departure and halt label strings while binding.
     */
    private final Activity context;

     /**
      * Kept as passed in, so changes made to that list appear on the next count or bind; the
      * adapter itself never changes it.
      */
     private final List<RootDetail> dataList;

    public RootAdapter(Activity context, List<RootDetail> dataList) {
        this.dataList = dataList;

        this.context = context;
    }

    @Override
    public ScheduleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the row layout params from it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.root_list_item, parent, false);
        return new ScheduleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ScheduleViewHolder holder, int position) {

        RootDetail schedule = dataList.get(position);

        // Rows are recycled, so visibility is set in both branches; without the VISIBLE branch a
        // reused row whose last stop had no day would keep its day view hidden.
        if (schedule.getDay() == null) {
            holder.dayTextView.setVisibility(View.GONE);
        } else {
            holder.dayTextView.setVisibility(View.VISIBLE);
            holder.dayTextView.setText(schedule.getDay());
        }
        holder.stationTextView.setText(schedule.getDescription());

        // With no arrival only the departure label and time are shown; otherwise both appear, e.g.
        // arrival label + arrival, then " | ", then departure label + departure.
        if (schedule.getArrival() == null) {
            holder.adTimeTextView.setText(MessageFormat.format("{0}{1}", context.getResources().getString(R.string.departure_time), schedule.getDeparture()));
        } else {
            holder.adTimeTextView.setText(MessageFormat.format("{0}{1} | {2}{3}", context.getResources().getString(R.string.arrival_time), schedule.getArrival(), context.getResources().getString(R.string.departure_time), schedule.getDeparture()));
        }
        // With no halt the distance shows alone; otherwise five spaces, the halt label and the
        // halt value follow it.
        if (schedule.getHalt() == null) {
            holder.detailTextView.setText(schedule.getDistance());
        } else {
            holder.detailTextView.setText(MessageFormat.format("{0}     {1}{2}", schedule.getDistance(), context.getResources().getString(R.string.halt), schedule.getHalt()));

        }
        // A station type, when present, is shown in brackets before the pl value, as "[ type ] -
        // pl".
        if (schedule.getStationType() == null) {
            holder.statusTextView.setText(schedule.getPl());
        } else {
            holder.statusTextView.setText(MessageFormat.format("[ {0} ] - {1}", schedule.getStationType(), schedule.getPl()));

        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public class ScheduleViewHolder extends RecyclerView.ViewHolder {

        private final TextView dayTextView;
        private final TextView stationTextView;
        private final TextView adTimeTextView;
        private final TextView detailTextView;
        private final TextView statusTextView;

        public ScheduleViewHolder(View itemView) {
            super(itemView);
            dayTextView = itemView.findViewById(R.id.dayTextView);
            stationTextView = itemView.findViewById(R.id.stationTextView);
            adTimeTextView = itemView.findViewById(R.id.adTimeTextView);
            detailTextView = itemView.findViewById(R.id.detailTextView);
            statusTextView = itemView.findViewById(R.id.statusTextView);


        }
    }
}
