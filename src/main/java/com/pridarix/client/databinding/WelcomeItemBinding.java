/*
 * Fills one welcome page for a given position. A WelcomeHandler supplies the image resource, two
 * texts, and whether the position is first or last. These set the image, title and subtitle and
 * the visibility of the previous and next controls, which share one click listener. dirtyFlags
 * holds one bit per variable (listener 0x1, handler 0x2, position 0x4) plus 0x8 for a full
 * refresh. executeBindings reads and clears the flags under the lock and asks the handler again
 * whenever the handler or the position changed.
 */
package com.pridarix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridarix.client.bean.welcome.WelcomeHandler;
import com.pridarix.client.photo.ImageLoader;
import com.zhy.autolayout.AutoRelativeLayout;

public class WelcomeItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView imageView;
    public final TextView prevButton;
    public final TextView titleView;
    public final TextView subtitleView;
    private final AutoRelativeLayout rootLayout;
    private final Button nextButton;
    private long dirtyFlags = -1;
    private View.OnClickListener clickListener;
    private Integer position;
    private WelcomeHandler handler;

    public WelcomeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root, 1 the previous control, 2 the image, 3 the title, 4 the
        // subtitle and 5 the next button.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (AutoRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextButton = (Button) bindings[5];
        this.nextButton.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        this.prevButton = (TextView) bindings[1];
        this.prevButton.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[4];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in both masks used later, 0x9 and 0xe.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 26, 25 and 63 map to the listener, the handler and the position. Any other id
        // returns false.
        switch (variableId) {
            case 26:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 25:
                setHandler((WelcomeHandler) variable);
                return true;
            case 63:
                // The position is boxed, may be null, and is passed to the handler unchanged.
                setPosition((Integer) variable);
                return true;
        }
        return false;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public void setHandler(WelcomeHandler handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            // Position bit 0x4 shares mask 0xe with handler bit 0x2, so changing either input
            // makes the handler answer again.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swaps the flags out under the lock, so a setter running during the pass keeps its
            // bit for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String handlerObtainText1Position = null;
        int stateImgInt0 = 0;
        View.OnClickListener clickListener = this.clickListener;
        int prevVisibility = 0;
        Integer position = this.position;
        boolean handlerIsFirstPosition = false;
        int nextVisibility = 0;
        int handlerObtainImgPosition = 0;
        java.lang.String handlerObtainText2Position = null;
        WelcomeHandler handler = this.handler;
        boolean handlerIsLastPosition = false;

        // Mask 0xe is handler 0x2, position 0x4 or refresh 0x8. All five handler calls use the
        // same position.
        if ((dirtyFlags & 0xeL) != 0) {
            // With a null handler the texts stay null, the image resource stays 0 and both
            // booleans stay false, so both controls end up GONE.
            if (handler != null) {
                // read methods
                handlerObtainText1Position = handler.obtainText1(position);
                handlerObtainText2Position = handler.obtainText2(position);
                handlerIsFirstPosition = handler.isFirst(position);
                handlerIsLastPosition = handler.isLast(position);
                handlerObtainImgPosition = handler.obtainImg(position);
                stateImgInt0 = handlerObtainImgPosition;
            }
            // These branch bits go only into the local copy of the flags and are dropped when the
            // method returns.
            if ((dirtyFlags & 0xeL) != 0) {
                if (handlerIsFirstPosition) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (handlerIsLastPosition) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // The previous control is VISIBLE only when isFirst is true, and the next button only
            // when isLast is true. A position where isFirst is true and isLast is false shows only
            // the previous control, and one where both are false shows neither.
            prevVisibility = handlerIsFirstPosition ? View.VISIBLE : View.GONE;
            nextVisibility = handlerIsLastPosition ? View.VISIBLE : View.GONE;
            stateImgInt0 = handlerObtainImgPosition;
        }
        // Mask 0x9 is a new listener or a full refresh. The same listener goes to both controls.
        if ((dirtyFlags & 0x9L) != 0) {
            this.nextButton.setOnClickListener(clickListener);
            this.prevButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.nextButton.setVisibility(nextVisibility);
            // The image resource id goes to ImageLoader.setImageRes, including 0 when no handler
            // is set.
            ImageLoader.setImageRes(this.imageView, stateImgInt0);
            this.prevButton.setVisibility(prevVisibility);
            TextViewBindingAdapter.setText(this.titleView, handlerObtainText1Position);
            TextViewBindingAdapter.setText(this.subtitleView, handlerObtainText2Position);
        }
    }

    public static WelcomeItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag differs from this exact layout string, including a null tag.
        if (!"layout/itme_welcome_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WelcomeItemBinding(bindingComponent, view);
    }
}
