/*
 * Builds the search screen: it asks the train service for station names, fills both station
 * pickers from that one list, and starts ResultActivity either with a from, to and date search or
 * with a flag asking for every train. The station list arrives through ResultCallback, so the
 * pickers have no adapter until that call succeeds. Until then getSelectedItem gives null for both
 * stations.
 */
package com.ixrotia.indiantraintimes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;

import com.ixrotia.indiantraintimes.common.Constants;
import com.ixrotia.indiantraintimes.webservice.ResultCallback;
import com.ixrotia.indiantraintimes.webservice.TrainApiClient;

import java.util.GregorianCalendar;
import java.util.List;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Spinner fromSpinner = findViewById(R.id.fromSpinner);
        Spinner toSpinner = findViewById(R.id.toSpinner);
        DatePicker datePicker = findViewById(R.id.datePicker);

        TrainApiClient.getApiService().getStations().enqueue(new ResultCallback<List<String>>(this, "Loading stations") {
            @Override
            protected void onResult(List<String> stations) {
                // One adapter is shared by both spinners, so they always offer the same stations
                // in the order the service sent them.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(MainActivity.this, android.R.layout.simple_spinner_item, stations);
                fromSpinner.setAdapter(adapter);
                toSpinner.setAdapter(adapter);
            }
        });

        // Template intent: each click copies it with new Intent(results), so extras put for one
        // search never carry into the next.
        Intent results = new Intent(this, ResultActivity.class);
        // GregorianCalendar takes the picker's zero-based month as it is. The date travels as
        // epoch millis at local midnight, and ResultActivity uses only its weekday.
        findViewById(R.id.searchButton).setOnClickListener(view -> startActivity(new Intent(results)
                .putExtra(Constants.INTENT_FROM_STATION, (String) fromSpinner.getSelectedItem())
                .putExtra(Constants.INTENT_TO_STATION, (String) toSpinner.getSelectedItem())
                .putExtra(Constants.INTENT_SEARCH_DATE, new GregorianCalendar(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth()).getTimeInMillis())));
        // Sends no stations or date; ResultActivity sees the flag and asks for the full list
        // instead.
        findViewById(R.id.allButton).setOnClickListener(view -> startActivity(new Intent(results).putExtra(Constants.INTENT_ALL_RESULTS, true)));
    }
}
