/*
 * Glide target that puts the loaded drawable into an image view and only then shows the balloon,
 * anchored to MainActivity's ticket info button. StatusCheckTask creates it, so the companion
 * balloon appears only after its image has arrived.
 */
package ee.jallebex.navicup.senddataandimage;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.skydoves.balloon.Balloon;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

class BalloonImageTarget extends CustomTarget {
    final StatusCheckTask owner;
    final ImageView imageView;
    final Balloon balloon;

    BalloonImageTarget(StatusCheckTask owner, ImageView imageView, Balloon balloon) {
        this.owner = owner;
        this.imageView = imageView;
        this.balloon = balloon;
    }

    @Override
    public void onResourceReady(Object o, Transition transition) {
        Drawable resource = (Drawable) o;
        imageView.setImageDrawable(resource);
        balloon.showAlignEnd(owner.mainActivity.mapTicketInfoBtn, 320);
    }

    @Override
    public void onLoadCleared(Drawable drawable) {

    }
}
