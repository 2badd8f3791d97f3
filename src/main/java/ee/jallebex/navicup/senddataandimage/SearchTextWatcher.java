/*
 * Debounces search typing. Every edit cancels the pending search, and once the text has at least
 * three characters a new search is scheduled 500 ms later on a main-thread handler stored on the
 * activity. When it fires, the phrase is put into the recent-search list, which is kept to at most
 * three entries and saved in shared preferences, and is sent to the search endpoint, where
 * SearchResponseCallback handles the reply. Shorter text reopens the search start view instead.
 */
package ee.jallebex.navicup.senddataandimage;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import ee.jallebex.navicup.senddataandimage.Custom.Utility;
import ee.jallebex.navicup.senddataandimage.retrofit.DataObject;
import ee.jallebex.navicup.senddataandimage.retrofit.RestClient;

import java.util.HashSet;
import java.util.Locale;

class SearchTextWatcher implements TextWatcher {

    /**
     * Package-visible so that SearchResponseCallback can reach the activity's search list, adapter
     * and text view.
     */
    final AppStartActivity activity;
    private final LinearLayout thirdLayout;
    private final LinearLayout secondLayout;
    private final LinearLayout firstLayout;
    private final ListView listView;

    SearchTextWatcher(AppStartActivity activity, LinearLayout firstLayout,
                      LinearLayout secondLayout, LinearLayout thirdLayout, ListView listView) {
        this.activity = activity;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.listView = listView;
    }

    @Override
    public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
        // Runs before each change, so a search still waiting out its delay is dropped as soon as
        // the user types again; passing null removes every callback and message on that handler.
        if (AppStartActivity.getSearchHandler(activity) != null) {
            AppStartActivity.getSearchHandler(activity).removeCallbacksAndMessages(null);
            AppStartActivity.setSearchHandler(activity, null);
        }
    }

    @Override
    public void onTextChanged(CharSequence cs, int start, int before, int count) {
        // Method is intentionally empty
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Example: typing "ab" reopens the start view, while typing "abc" hides it and schedules a
        // search for "abc".
        if (editable != null && editable.length() >= 3) {
            activity.searchStartView.setVisibility(View.GONE);
            // The phrase is copied now because the Editable can change during the 500 ms delay;
            // the Editable itself is passed on only for failure logging.
            String searchPhrase = editable.toString();
            // A fresh handler for each scheduled search, which beforeTextChanged finds and clears
            // on the next edit.
            AppStartActivity.setSearchHandler(activity, new Handler(Looper.getMainLooper()));
            AppStartActivity
                    .getSearchHandler(activity)
                    .postDelayed(() -> performSearch(searchPhrase, editable), 500);
        } else
            activity.openSearchStartView(firstLayout, secondLayout, thirdLayout, listView);
    }

    private void performSearch(String searchPhrase, Editable editable) {
        // The HTML-stripped phrase goes into the history, while the request sends the raw phrase.
        String cleanPhrase = Utility.removeHtml(searchPhrase);
        // New phrases go to the front and a repeated phrase keeps its old position. Example: [b,
        // c, d] plus a gives [a, b, c, d], and then the last entry is dropped, leaving [a, b, c].
        if (!activity.latestSearchList.contains(cleanPhrase))
            activity.latestSearchList.add(0, cleanPhrase);
        if (activity.latestSearchList.size() > 3)
            activity.latestSearchList.remove(activity.latestSearchList.size() - 1);
        SharedPreferences.Editor editor = AppStartActivity.getEasyDb(activity).edit();
        // Saved as a set, so the front-to-back order of the list is not kept in preferences.
        editor.putStringSet("latestSearchList", new HashSet<>(activity.latestSearchList));
        editor.apply();
        DataObject.SendSearchQuery sendSearchQuery =
                new DataObject.SendSearchQuery(
                        searchPhrase, Locale.getDefault().getLanguage(),
                        "" + activity.getText(R.string.appLanguageCodes), MainLoginActivity.APP_VER);
        RestClient.get().searchByText(sendSearchQuery).enqueue(new SearchResponseCallback(this, editable));
    }
}
