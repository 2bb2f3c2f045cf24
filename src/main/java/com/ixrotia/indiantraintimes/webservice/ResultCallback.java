/*
 * Gives every screen the same loading and error handling. The dialog is obtained in the
 * constructor, and both Retrofit outcomes funnel into finish. finish dismisses the dialog on the
 * UI thread, then either calls the subclass's onResult or shows an error Toast.
 */
package com.ixrotia.indiantraintimes.webservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.ixrotia.indiantraintimes.common.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Shows a progress dialog until the call ends, then hands on the body or shows a Toast. */
public abstract class ResultCallback<T> implements Callback<T> {

    private final Activity activity;
    private final ProgressDialog dialog;

    public ResultCallback(Activity activity, String message) {
        this.activity = activity;
        dialog = CommonUtils.getProgressDialog(activity, message);
    }

    protected abstract void onResult(T body);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Retrofit gives a null body for a non-2xx response, so that case reaches the Toast as,
        // for example, "HTTP 404". A 2xx response whose body is null shows "HTTP 200".
        finish(response.body(), "HTTP " + response.code());
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        finish(null, t.getMessage());
    }

    private void finish(T body, String error) {
        // If the caller is already on the UI thread, runOnUiThread runs the block at once;
        // otherwise it posts the block there, where dialog and view work must happen.
        activity.runOnUiThread(() -> {
            dialog.dismiss();
            // A null body is the only failure signal, so onResult never receives null.
            if (body == null) {
                Toast.makeText(activity, "Could not load: " + error, Toast.LENGTH_LONG).show();
            } else {
                onResult(body);
            }
        });
    }
}
