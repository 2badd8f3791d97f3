/*
 * Shows a draggable floating bubble over an activity's content view, displaying the time elapsed
 * since the stored rental start. attachBubbleToActivity builds the bubble once and then moves it
 * into each activity it is called with, so a single view travels between screens. A main-looper
 * runnable refreshes the text every second and keeps reposting itself. Only removeBubble, called
 * directly or through detachBubbleFromActivity, clears those callbacks and drops the view
 * references.
 */
package ee.jallebex.navicup.senddataandimage.Rental

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ee.jallebex.navicup.senddataandimage.Custom.UtilsKt
import ee.jallebex.navicup.senddataandimage.R
import java.util.concurrent.TimeUnit
import kotlin.math.abs

@SuppressLint("StaticFieldLeak")
object RentalBubbleManager {

    /**
     * Null means no bubble exists yet, so the next attach with an active rental inflates a new
     * one.
     */
    private var bubbleView: View? = null
    private var timerTextView: TextView? = null
    /**
     * Rental start in the same units as UtilsKt.currentTimeSeconds; 0 means no rental is running.
     */
    private var startTime: Long = 0

    private val handler = Handler(Looper.getMainLooper())

    @Synchronized
    private fun startUpdatingCountdown() {
        // The first update runs immediately, then the runnable reposts itself every 1000 ms until
        // handler callbacks are removed.
        handler.post(object : Runnable {
            override fun run() {
                updateCountdown()
                handler.postDelayed(this, 1000)
            }
        })
    }
    private fun updateBubblePosition(x: Float, y: Float) {
        bubbleView?.translationX = x
        bubbleView?.translationY = y
    }


    private fun updateCountdown() {
        val now = UtilsKt.currentTimeSeconds()
        val duration = now - startTime

        // Seconds are dropped: 3725 s gives hours 1 and minutes 62 % 60 = 2, so the text is "1h
        // 2min", while 125 s gives just "2min".
        val hours = TimeUnit.SECONDS.toHours(duration)
        val minutes = TimeUnit.SECONDS.toMinutes(duration) % 60
        val durationText = buildString {
            if (hours > 0) append("${hours}h ")
            append("${minutes}min")
        }

        timerTextView?.text = durationText
    }


    fun attachBubbleToActivity(activity: Activity, listener: View.OnClickListener?) {
        val prefs = activity.getSharedPreferences("easyDb", Activity.MODE_PRIVATE)
        // Re-read on every attach so that a newly started or cleared rental takes effect on the
        // next screen.
        startTime = prefs.getLong("RENTAL_START_TIME", 0L)

        if (startTime > 0L) {

            if (bubbleView == null) {
                val parent = activity.findViewById<ViewGroup>(android.R.id.content)
                // The parent is passed only to resolve layout parameters; the view is added
                // further down.
                bubbleView = LayoutInflater.from(activity).inflate(R.layout.view_bubble_timer, parent, false)

                timerTextView = bubbleView?.findViewById(R.id.tvTimer)

                val layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                bubbleView?.layoutParams = layoutParams

                // This drag state is captured by the touch listener and belongs to this one bubble
                // instance.
                var dX = 0
                var dY = 0
                var originalX = 0f
                var originalY = 0f
                var isDragging = false

                bubbleView?.let { view ->
                    val initialX = 0f
                    val initialY = 310f
                    // Posted so the starting offset of 310 px down is applied after the view is
                    // attached.
                    view.post {
                        updateBubblePosition(initialX, initialY)
                    }
                }

                // Drags the bubble; a touch that barely moves counts as a click.
                bubbleView?.setOnTouchListener { view, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // view.x and view.y include the current translation, so a new drag
                            // continues from where the bubble already sits.
                            dX = view.x.toInt()
                            dY = view.y.toInt()
                            originalX = event.rawX
                            originalY = event.rawY
                            isDragging = false
                            true
                        }

                        MotionEvent.ACTION_MOVE -> {
                            val deltaX = event.rawX - originalX
                            val deltaY = event.rawY - originalY

                            // Movement beyond 10 px on either axis turns the gesture into a drag
                            // for the rest of the touch.
                            if (abs(deltaX) > 10 || abs(deltaY) > 10) {
                                isDragging = true
                            }

                            if (isDragging) {
                                val newX = dX + deltaX
                                val newY = dY + deltaY
                                view.translationX = newX
                                view.translationY = newY
                            }
                            true
                        }

                        MotionEvent.ACTION_UP -> {
                            if (!isDragging) {
                                // Only a touch that never moved past the threshold fires the click
                                // listener.
                                view.performClick()
                            }
                            isDragging = false
                            true
                        }

                        else -> false
                    }
                }

                // The countdown starts only when the bubble is freshly built, so reattaching does
                // not start a second update loop.
                startUpdatingCountdown()
            }


            // A null listener keeps whatever click listener was set earlier.
            if (listener != null) {
                bubbleView?.setOnClickListener(listener)
            }

            // A view can have only one parent, so it is detached from the previous activity before
            // being added here.
            val parent = activity.findViewById<ViewGroup>(android.R.id.content)

            (bubbleView?.parent as? ViewGroup)?.removeView(bubbleView)
            parent.addView(bubbleView)
        } else {

            (bubbleView?.parent as? ViewGroup)?.removeView(bubbleView)
            // With no rental running, the bubble is taken off screen and the update loop is
            // stopped.
            removeBubble()
        }
    }

    @Synchronized
    fun detachBubbleFromActivity(activity: Activity) {
        val parent = activity.findViewById<ViewGroup>(android.R.id.content)
        parent.removeView(bubbleView)
        removeBubble()
    }

    fun removeBubble() {
        // A null token removes every pending callback and message, which ends the repeating
        // countdown.
        handler.removeCallbacksAndMessages(null)
        bubbleView = null
        timerTextView = null
    }

    fun triggerBubbleClick() {
        // Runs the click listener programmatically; it does nothing when no bubble exists.
        bubbleView?.performClick()
    }
}
