// Stand-in for com.nasibhaider.roundimageview.RoundCornersImageView (no registry serves it here).
// An ImageView whose corners are clipped round (8 dp); getImageView() (Kotlin: imageView) is the view the
// project loads pictures into, here the view itself.
package com.nasibhaider.roundimageview;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundCornersImageView extends AppCompatImageView {
    private final float cornerRadius;

    public RoundCornersImageView(Context context) {
        this(context, null);
    }

    public RoundCornersImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornersImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cornerRadius = 8f * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
        setClipToOutline(true);
    }

    public AppCompatImageView getImageView() {
        return this;
    }
}
