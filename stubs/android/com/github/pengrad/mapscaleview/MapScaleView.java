/*
 * Stand-in for com.github.pengrad:mapscaleview, which this registry does not serve. The app names
 * MapScaleView only as the type of a view that layouts hold (ContentMainBinding,
 * MapLayoutInsideBinding) and calls none of its members, so it is a plain View that draws nothing.
 */
package com.github.pengrad.mapscaleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapScaleView extends View {
    public MapScaleView(Context context) {
        super(context);
    }

    public MapScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
