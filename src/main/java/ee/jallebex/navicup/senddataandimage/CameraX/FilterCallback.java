/*
 * Handles the server's reply with the event's camera filters and sets up the CameraActivity filter
 * UI by writing directly to its fields. A failed request or an error status hides the filter
 * button. An empty filter list also hides it and, only the first time, per a stored preference
 * flag, turns on every overlay that has content. Otherwise it adds a blank entry, applies the
 * first filter unless an overlay setting is already on, and installs the list adapter.
 */
package ee.jallebex.navicup.senddataandimage.CameraX;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.Unit;

class FilterCallback implements Callback<CameraFilterData> {
    final CameraActivity activity;
    final List<CameraFilter> filters;

    FilterCallback(CameraActivity activity, List<CameraFilter> filters) {
        this.activity = activity;
        this.filters = filters;
    }

    @Override
    public void onResponse(@NonNull Call<CameraFilterData> call, @NonNull Response<CameraFilterData> response) {
        CameraFilterData res = response.body();
        // Retrofit gives a null body for non-2xx responses, and only the status "success" counts
        // as valid.
        if (res == null || !res.getStatus().equals("success")) {
            // Without a body, or with an empty msg, the generic message is shown.
            String msg = res == null ? "" : res.getMsg();
            Toast.makeText(activity, msg.isEmpty() ? "Something went wrong, filters unavailable!" : msg, Toast.LENGTH_SHORT).show();
            activity.filterBtn.setVisibility(GONE);
        } else {

            if(res.getFilters().isEmpty()) {
                activity.filterBtn.setVisibility(GONE);

                SharedPreferences auth = CameraActivity.getAuthPreferences(activity);
                // The stored flag makes overlays turn on by default only once; after that, later
                // empty lists just hide the button.
                if(auth.getBoolean("ONCE_LOADED_CAMERA_SETTINGS", false)) return;

                if(!TextUtils.isEmpty(activity.pointName)) {
                    activity.settingsPointName = true;
                    activity.topPointNameView.setVisibility(VISIBLE);
                    activity.itemNameView.setVisibility(GONE);
                }
                if(!TextUtils.isEmpty(activity.eventName)) {
                    activity.settingsEventName = true;
                    activity.bottomEventNameView.setVisibility(VISIBLE);
                }
                if(!TextUtils.isEmpty(activity.companionImageUrl)) {
                    activity.settingsCompanion = true;
                    activity.companionImageView.setVisibility(VISIBLE);
                }

                SharedPreferences.Editor editor = auth.edit();
                editor.putBoolean("ONCE_LOADED_CAMERA_SETTINGS", true);
                editor.apply();
                return;
            }

            filters.addAll(res.getFilters());
            // The blank entry goes last, with empty URLs, so choosing it hides the overlay through
            // applyFilter.
            filters.add(new CameraFilter("Tühi", "", ""));

            // The first filter is applied automatically only when no overlay setting is on, for
            // example not after a restore with a label enabled.
            if(!activity.settingsPointName && !activity.settingsEventName && !activity.settingsCompanion) CameraActivity.applyFilterToActivity(activity, filters.get(0));

            // The adapter expects a Kotlin function returning Unit, so the lambda returns null.
            CameraFilterAdapter cameraFilterAdapter = new CameraFilterAdapter(filters, activity.orientation, filter -> {
                applyFilter((CameraFilter) filter);
                return null;
            });

            activity.filterOptions.setAdapter(cameraFilterAdapter);
            activity.filterOptions.setVisibility(VISIBLE);
        }
    }

    private Unit applyFilter(CameraFilter filter) {
        CameraActivity.applyFilterToActivity(activity, filter);
        return null;
    }

    @Override
    public void onFailure(@NonNull Call<CameraFilterData> call, @NonNull Throwable t) {
        // A failed request hides the filter button, as an error response does; the list stays empty.
        Toast.makeText(activity, "Something went wrong, filters unavailable!", Toast.LENGTH_SHORT).show();
        activity.filterBtn.setVisibility(GONE);
    }
}
