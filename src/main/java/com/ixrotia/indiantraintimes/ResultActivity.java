/*
 * Lists the trains for what MainActivity sent. With the all-results flag it fetches every
 * schedule; otherwise it searches by from station, to station and the weekday of the chosen date.
 * It then shows the list through ScheduleAdapter once the call succeeds. The date is reduced to a
 * day name, so trains are matched by weekday, not by calendar date.
 */
package com.ixrotia.indiantraintimes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrotia.indiantraintimes.adapter.ScheduleAdapter;
import com.ixrotia.indiantraintimes.common.CommonUtils;
import com.ixrotia.indiantraintimes.common.Constants;
import com.ixrotia.indiantraintimes.model.TrainResult;
import com.ixrotia.indiantraintimes.webservice.ResultCallback;
import com.ixrotia.indiantraintimes.webservice.TrainApiClient;

import java.util.Calendar;
import java.util.List;

public class ResultActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        Intent intent = getIntent();
        Calendar date = Calendar.getInstance();
        // With no date extra the time falls back to 0 millis, the epoch. DAY_OF_WEEK runs from
        // SUNDAY (1) to SATURDAY (7), so subtracting SUNDAY gives an index of 0 to 6 into
        // CommonUtils.DAYS_STR; a Sunday picks element 0.
        date.setTimeInMillis(intent.getLongExtra(Constants.INTENT_SEARCH_DATE, 0));
        (intent.getBooleanExtra(Constants.INTENT_ALL_RESULTS, false) ? TrainApiClient.getApiService().getResults()
                : TrainApiClient.getApiService().getResults(intent.getStringExtra(Constants.INTENT_FROM_STATION), intent.getStringExtra(Constants.INTENT_TO_STATION),
                CommonUtils.DAYS_STR[date.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY]))
                .enqueue(new ResultCallback<List<TrainResult>>(this, "Loading trains") {
                    @Override
                    protected void onResult(List<TrainResult> trains) {
                        // The adapter is set only after the data arrives, so until then the
                        // RecyclerView has no adapter and shows nothing.
                        recyclerView.setAdapter(new ScheduleAdapter(ResultActivity.this, trains));
                    }
                });
    }
}
