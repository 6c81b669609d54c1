/*
 * Pull-to-refresh header whose only child is an ImageView holding a frame animation. The
 * constructor builds the image and sets animation, which reset stops and refreshing starts. While
 * the user pulls, the image scales with the pull progress.
 */
package com.pridarix.client.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dinuscxj.refresh.IRefreshStatus;
import com.pridarix.client.R;
import com.pridarix.client.photo.DeviceInfo;

public class RefreshHeaderView extends FrameLayout implements IRefreshStatus {

    private ImageView headerImage;
    private AnimationDrawable animation;

    @Override
    public void reset() {
        animation.stop();
    }

    @Override
    public void refreshing() {
        animation.start();
    }

    @Override
    public void pullToRefresh() {

    }

    @Override
    public void releaseToRefresh() {

    }

    @Override
    public void pullProgress(float offset, float progress) {
        // Scaling applies only for progress above 0.3 and up to 1, so 0.5 gives half size, while
        // 0.2 or 1.4 leaves the last scale in place.
        if (progress > 0.3 && progress <= 1) {
            headerImage.setScaleX(progress);
            headerImage.setScaleY(progress);
        }
    }

    public RefreshHeaderView(Context context) {
        super(context);
        initView();
        addView(getRefreshHeaderView());
    }

    /**
     * Each call builds new params: the full real screen width by 65 dp converted to pixels for the
     * current display density.
     */
    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return new ViewGroup.LayoutParams(DeviceInfo
                .getRealScreenSize(getContext()).x, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 65, getResources().getDisplayMetrics()));
    }

    private void initView() {
    }

    public View getRefreshHeaderView() {
        headerImage = (ImageView) View.inflate(getContext(),
                R.layout.view_header_refresh, null);
        headerImage.setBackgroundColor(Color.TRANSPARENT);
        // The inflated layout's root must be an ImageView whose drawable is an AnimationDrawable,
        // or these casts fail.
        animation = (AnimationDrawable) headerImage.getDrawable();
        return headerImage;
    }

}
