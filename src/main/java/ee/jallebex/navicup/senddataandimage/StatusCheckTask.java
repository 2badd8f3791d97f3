/*
 * Runnable that runs while a map exists or a nonzero auth_eventId is stored. On each run it
 * triggers MainActivity's status tick and map-object check, restarts GPS when needed, advances a
 * countdown toward a one-time companion balloon and reposts mStatusCheckIntervals. Otherwise it
 * clears every running flag, stops each existing handler and does not repost. The balloon is built
 * on the UI thread and shown only after Glide hands its image to BalloonImageTarget.
 */
package ee.jallebex.navicup.senddataandimage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

import ee.jallebex.navicup.senddataandimage.Event.CompanionData;
import ee.jallebex.navicup.senddataandimage.Event.CompanionEntity;

import androidx.core.content.ContextCompat;

import kotlin.Unit;

// periodic status checker, reposted every minute
class StatusCheckTask implements Runnable{
    /**
     * Activity whose static and instance state the task reads and changes; BalloonImageTarget
     * reads its ticket info button through this field.
     */
    final MainActivity mainActivity;

    StatusCheckTask(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    /**
     * The clicked view is unused; only the balloon is dismissed.
     */
    private static void dismissBalloon(Balloon balloon, View view) {
        balloon.dismiss();
    }

    /**
     * Builds the balloon but never shows it here; showing happens in BalloonImageTarget after the
     * image loads. A null companion or empty image URL therefore leaves the balloon built but not
     * displayed, though its buy button listener is still attached.
     */
    private void showCompanionBalloon(CompanionEntity companionEntity){
        // Balloon Builder
        final Balloon balloon = new Balloon.Builder(mainActivity)
                .setLayout(R.layout.companion_balloon_layout)
                .setMarginTop(45)
                .setMarginRight(60)
                .setArrowSize(100)
                .setArrowSize(Integer.MIN_VALUE) // WRAP_CONTENT
                .setArrowOrientation(ArrowOrientation.BOTTOM)
                .setArrowDrawable(ContextCompat.getDrawable(mainActivity, R.drawable.bubble_bottom_right))
                .setWidthRatio(1f)
                .setHeight(Integer.MIN_VALUE) // WRAP_CONTENT
                .setCornerRadius(10f)
                .setBalloonAnimation(BalloonAnimation.FADE)
                .setBackgroundColor(ContextCompat.getColor(mainActivity, android.R.color.transparent))
                .setLifecycleOwner(mainActivity)
                .setDismissWhenOverlayClicked(false)
                .build();
        // Setup data
        if (companionEntity != null && !companionEntity.getImageUrl().isEmpty()){
            // Companion balloon image
            ImageView imageViewCompanion = balloon.getContentView().findViewById(R.id.companionImage);
            // The image view becomes visible only on the image path. Glide caps the width at 230
            // px and keeps the original height, since Integer.MIN_VALUE is Glide's original-size
            // marker.
            imageViewCompanion.setVisibility(View.VISIBLE);
            // load the image, then show the balloon
            Glide.with(mainActivity.getApplicationContext())
                    .load(companionEntity.getImageUrl())
                    .override(230, Integer.MIN_VALUE)
                    .centerInside()
                    .into(new BalloonImageTarget(this, imageViewCompanion, balloon));
        }

        // Buy button in bubble
        Button buyButton = balloon.getContentView().findViewById(R.id.btnBuy);
        // on buy button click / close the bubble
        buyButton.setOnClickListener(view -> dismissBalloon(balloon, view));
    }

    /**
     * Kotlin-facing callback for getCompanionEntity that returns null in place of Unit. It moves
     * the balloon work onto the UI thread, because views may only be built and touched there.
     */
    private Unit showCompanionBalloonOnUi(CompanionEntity companionEntity){
        mainActivity.runOnUiThread(() -> showCompanionBalloon(companionEntity));
        return null;
    }

    @Override
    public void run() {
        // When disabled, the task returns without reposting, so no further runs happen until
        // something posts it again.
        if(!MainActivity.isStatusCheckerEnabled(mainActivity)) {return;}

        if(MainActivity.mMap != null || MainActivity.getAuthPreferences(mainActivity).getInt("auth_eventId", 0) != 0) {
            MainActivity.onStatusCheckTick(mainActivity);
            mainActivity.checkNewMapObjects(false);
            MainActivity.log("timer", "mStatusCheckIntervals START > taskIsRunning: " + MainActivity.taskIsRunning + "; taskIsRunningGPS: " + mainActivity.taskIsRunningGPS + "; taskIsRunningLOG: " + mainActivity.taskIsRunningLOG + "; AND mIsRunningGPS: " + MainActivity.mIsRunningGPS);
            // GPS is restarted if any of the three task flags is off, but only when mIsRunningGPS
            // shows it is not already running.
            if (!MainActivity.taskIsRunning || !mainActivity.taskIsRunningGPS || !mainActivity.taskIsRunningLOG) {
                if(!MainActivity.mIsRunningGPS) {
                    mainActivity.startRepeatingGps("In mStatusChecker > !taskIsRunning || !taskIsRunningGPS || !taskIsRunningLOG");
                }
            }

            // ___ show donate bubble if needed ___
            if(mainActivity.donateBubbleCountdown == 5 && !mainActivity.isDonateBubbleShown && !mainActivity.sidebarButtonsHidden && mainActivity.mapTicketInfoBtn != null){
                if(mainActivity.mapTicketInfoBtn.getVisibility() == View.VISIBLE){
                    // Set before the asynchronous fetch so later runs do not request the companion
                    // again while it loads.
                    mainActivity.isDonateBubbleShown = true;
                    new CompanionData(mainActivity.getApplicationContext())
                            .getCompanionEntity(this::showCompanionBalloonOnUi);
                }
            }
            // The counter stops at 6. Counting from 0, runs raise it to 5, and the next run tries
            // the bubble. If the button was hidden then, the counter becomes 6 and the == 5 check
            // never passes again.
            if(!mainActivity.isDonateBubbleShown && mainActivity.donateBubbleCountdown <= 5){
                mainActivity.donateBubbleCountdown++;
            }

            // 1 × 60 × 1000 = 60,000 ms.
            MainActivity.getCheckIntervalsHandler(mainActivity).postDelayed(mainActivity.mStatusCheckIntervals, 1 * 60 * 1000);
        }else{
            // Shutdown: each running flag is cleared before its handler is stopped, and a stop
            // call is skipped when that handler is null.
            MainActivity.setCheckIntervalsRunning(mainActivity, false);

            if(MainActivity.getCheckIntervalsHandler(mainActivity) != null){
                mainActivity.stopRepeatingCheckIntervals("mStatusCheckIntervals");
            }

            MainActivity.setRepeatingTaskRunning(mainActivity, false);

            if(MainActivity.getRepeatingTaskHandler(mainActivity) != null){
                mainActivity.stopRepeatingTask("mStatusCheckIntervals");
            }

            MainActivity.mIsRunningGPS = false;

            if(MainActivity.getGpsHandler(mainActivity) != null){
                mainActivity.stopRepeatingGps("mStatusCheckIntervals");
            }

            MainActivity.setTenMinTimerRunning(mainActivity, false);

            if(MainActivity.getTenMinTimer(mainActivity) != null){
                mainActivity.stopTenMinTimer("mStatusCheckIntervals");
            }

            MainActivity.setStageRunning(mainActivity, false);

            if(MainActivity.getStageHandler(mainActivity) != null){
                mainActivity.stopRepeatingStage("mStatusCheckIntervals");
            }

            MainActivity.setTeamRunning(mainActivity, false);

            if(MainActivity.getTeamHandler(mainActivity) != null){
                mainActivity.stopRepeatingTeam();
            }
        }
    }
}
