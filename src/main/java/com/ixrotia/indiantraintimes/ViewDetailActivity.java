/*
 * Shows one train's stops. It fetches the schedule whose id came in the intent, titles the screen
 * with the train's name and lists its route through RootAdapter. A missing id extra requests id 0.
 * A failed call or null body leaves the title unchanged and shows ResultCallback's Toast instead.
 */
package com.ixrotia.indiantraintimes;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrotia.indiantraintimes.adapter.RootAdapter;
import com.ixrotia.indiantraintimes.common.Constants;
import com.ixrotia.indiantraintimes.model.TrainResult;
import com.ixrotia.indiantraintimes.webservice.ResultCallback;
import com.ixrotia.indiantraintimes.webservice.TrainApiClient;

public class ViewDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        TrainApiClient.getApiService().getResult(getIntent().getIntExtra(Constants.INTENT_SCHEDULE_ID, 0)).enqueue(new ResultCallback<TrainResult>(this, "Loading schedule") {
            @Override
            protected void onResult(TrainResult train) {
                setTitle(train.getName());
                // The route goes to the adapter in the order the service sent it.
                recyclerView.setAdapter(new RootAdapter(ViewDetailActivity.this, train.getRoute()));
            }
        });
    }
}
