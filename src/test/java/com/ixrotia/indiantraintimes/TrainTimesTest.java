/*
 * Drives the three screens end to end under Robolectric against TrainServiceStub, which is started
 * once per class and serves a fixed timetable over loopback HTTP. Each test launches MainActivity,
 * waits for the station call to fill the pickers and clicks a button. It then builds the activity
 * that the click requested from the recorded intent and waits for its list. waitFor polls because
 * the HTTP calls finish on other threads, while the main looper runs only when the test idles it.
 */
package com.ixrotia.indiantraintimes;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrotia.indiantraintimes.common.Constants;
import com.ixrotia.indiantraintimes.webservice.TrainServiceStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class TrainTimesTest {

    @BeforeClass
    public static void startService() throws Exception {
        // start publishes the server's port through TrainApiClient.BASE_URL_PROPERTY, so it has to
        // run before any activity makes a call.
        TrainServiceStub.start();
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        // This runs at most 500 rounds of 10 ms, about 5 s. On timeout it returns quietly, and the
        // assertions that follow fail instead.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            // Idling the main looper runs the blocks posted by runOnUiThread and the pending
            // layout passes, which is what lets the condition change.
            shadowOf(getMainLooper()).idle();
        }
    }

    private static MainActivity launch() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // toSpinner gets its adapter last in onResult, so once it is set both pickers are filled.
        waitFor(() -> ((Spinner) main.findViewById(R.id.toSpinner)).getAdapter() != null);
        return main;
    }

    private static RecyclerView next(Activity from, Class<? extends Activity> type) throws Exception {
        // getNextStartedActivity pops the intent the click recorded; the framework does not launch
        // the next activity, so this test creates it from that intent.
        RecyclerView list = Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get().findViewById(R.id.recyclerView);
        // Waits for laid-out rows, not just an adapter, because row reads child views.
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    private static RecyclerView allTrains() throws Exception {
        MainActivity main = launch();
        main.findViewById(R.id.allButton).performClick();
        return next(main, ResultActivity.class);
    }

    /**
     * Joins the text of each visible child of one row, each followed by ';', so hidden views drop
     * out of the string. Every child is cast to TextView.
     */
    private static String row(RecyclerView list, int index) {
        ViewGroup row = (ViewGroup) list.getChildAt(index);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i).getVisibility() == View.VISIBLE) {
                text.append(((TextView) row.getChildAt(i)).getText()).append(';');
            }
        }
        return text.toString();
    }

    @Test
    public void launcherListsStationsInBothPickers() throws Exception {
        MainActivity main = launch();
        for (int id : new int[]{R.id.fromSpinner, R.id.toSpinner}) {
            Spinner spinner = main.findViewById(id);
            // Four distinct stop names come from the stub's timetable, with Bengaluru at position
            // 3.
            assertEquals(4, spinner.getCount());
            assertEquals("Bengaluru", spinner.getItemAtPosition(3));
        }
    }

    @Test
    public void searchListsTrainsRunningOnThatWeekday() throws Exception {
        MainActivity main = launch();
        ((Spinner) main.findViewById(R.id.toSpinner)).setSelection(2);
        ((DatePicker) main.findViewById(R.id.datePicker)).updateDate(2026, 11, 13);
        // The from station stays at position 0. updateDate takes a zero-based month, so 11 means
        // December.
        main.findViewById(R.id.searchButton).performClick();
        RecyclerView list = next(main, ResultActivity.class);
        // A Sunday: the Shatabdi Express, Monday to Saturday, is left out.
        assertEquals(1, list.getAdapter().getItemCount());
        // The expected text mirrors ScheduleAdapter's labels and visible views, so changing either
        // changes this string.
        assertEquals("Karnataka Express\n( New Delhi - Bengaluru );Start: 20:20;End: 13:20;2365 km;Availability (Days): WED, SUN;", row(list, 0));
    }

    @Test
    public void allTrainsListsEveryTrain() throws Exception {
        // The all-results path applies no weekday or station filter, so every train in the stub
        // comes back.
        assertEquals(2, allTrains().getAdapter().getItemCount());
    }

    @Test
    public void tappedTrainShowsItsStopsInRouteOrder() throws Exception {
        RecyclerView trains = allTrains();
        trains.getChildAt(0).performClick();
        // The RecyclerView's context is the ResultActivity that the click came from, so it
        // supplies the recorded intent.
        RecyclerView stops = next((Activity) trains.getContext(), ViewDetailActivity.class);
        assertEquals("Shatabdi Express", ((Activity) stops.getContext()).getTitle());
        assertEquals(3, stops.getAdapter().getItemCount());
        // Row 0 has a day label and a start marker and shows only a departure time, while row 1
        // drops the day label and shows both times and a halt. This reflects RootAdapter hiding
        // views per stop.
        assertEquals("Day 1;New Delhi;Dep: 06:00;0 km;[ Start ] - 1;", row(stops, 0));
        assertEquals("Agra Cantt;Arr: 07:50 | Dep: 07:55;195 km     Halt: 5 min;2;", row(stops, 1));
    }

    @Test
    public void unknownTrainEndsInAMessage() throws Exception {
        // No MainActivity is involved here: the intent is built by hand with an id that has no
        // train in the stub, which answers 404.
        Robolectric.buildActivity(ViewDetailActivity.class, new Intent().putExtra(Constants.INTENT_SCHEDULE_ID, 999)).setup();
        // This waits until ResultCallback has shown its Toast on the UI thread.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Could not load: HTTP 404", ShadowToast.getTextOfLatestToast());
    }
}
