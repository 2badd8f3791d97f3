/*
 * Handles the reply to a text search started by SearchTextWatcher. A successful body replaces the
 * activity's search list with the returned events, has the adapter refresh through the main looper
 * and opens the dropdown if the activity is still active. Any other reply, and any network
 * failure, is only logged. The activity is reached through the watcher's activity field, and the
 * edited text is kept only to log the phrase on failure.
 */
package ee.jallebex.navicup.senddataandimage;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.util.Log;

import ee.jallebex.navicup.senddataandimage.Custom.Utility;
import ee.jallebex.navicup.senddataandimage.retrofit.DataObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SearchResponseCallback implements Callback<DataObject.SearchQuery> {
    private final Editable editable;
    private final SearchTextWatcher watcher;

    SearchResponseCallback(SearchTextWatcher watcher, Editable editable) {
        this.watcher = watcher;
        this.editable = editable;
    }

    @Override
    public void onResponse(Call<DataObject.SearchQuery> call,
                           Response<DataObject.SearchQuery> response) {
        DataObject.SearchQuery data = response.body();
        // A null body, as Retrofit gives for an HTTP error response, or any status other than
        // success goes to the warning branch.
        if (data != null && data.getStatus().equals("success")) {
            // The list is cleared before the events are added, so results from an earlier search
            // never mix with these.
            watcher.activity.searchList.clear();
            List<DataObject.EventData> eventsList = data.getEvents();
            watcher.activity.searchList.addAll(eventsList);
            if (watcher.activity.searchAdapter != null)
                new Handler(Looper.getMainLooper()).post(this::notifyAdapterChanged);
            if (Utility.isActivityActive(watcher.activity))
                watcher.activity.searchTextView.showDropDown();
        } else
            Log.w("SearchResponseCallback", new StringBuilder()
                    .append("Search failed, reason: ")
                    .append(data != null && data.getMessage() != null ? data.getMessage() : "data null")
                    .toString());
    }

    private void notifyAdapterChanged() {
        watcher.activity.searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Call<DataObject.SearchQuery> call, Throwable e) {
        // The Editable is appended as an object, so the log shows its current text, which may have
        // changed since the request was sent.
        Log.w("SearchResponseCallback", new StringBuilder()
                .append("Search failed, phrase: ")
                .append((Object) editable)
                .append(", e: ")
                .append(e)
                .toString());
    }
}
