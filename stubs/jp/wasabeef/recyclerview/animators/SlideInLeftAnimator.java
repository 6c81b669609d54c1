// Stand-in for recyclerview-animators' SlideInLeftAnimator (jp.wasabeef.recyclerview.animators): RecyclerView's default item animations, with added items sliding in from the left.
package jp.wasabeef.recyclerview.animators;

import android.animation.ObjectAnimator;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SlideInLeftAnimator extends DefaultItemAnimator {

    /** Runs beside the default fade-in, over the same duration, and always ends in place. */
    @Override
    public void onAddStarting(RecyclerView.ViewHolder item) {
        View view = item.itemView;
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, -view.getWidth(), 0f)
                .setDuration(getAddDuration())
                .start();
    }
}
