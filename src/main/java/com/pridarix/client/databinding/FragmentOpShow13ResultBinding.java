/*
 * Shows the outcome held by a result fragment. The fragment is read for an image resource, a
 * message, and a success flag that picks the button's label. setResult stores the fragment and
 * marks bit 0x1. executeBindings then pulls all three values at once and writes them through
 * ImageLoader and TextViewBindingAdapter. The fragment is only read here; the binding never writes
 * back to it.
 */
package com.pridarix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridarix.client.business.point.banding.Show1_3ResultFragment;
import com.pridarix.client.photo.ImageLoader;

/**
 * Binds fragment_op_show_1_3_result from the result fragment: its image, its message, and the
 * button's text ("下一步" on success, "重试" otherwise). Bits: 0x1 result, 0x2 full invalidate.
 */
public class FragmentOpShow13ResultBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    public final ImageView resultImage;
    public final TextView resultText;
    public final Button resultButton;
    private final LinearLayout rootLayout;
    private Show1_3ResultFragment result;
    /**
     * Begins at -1 and is replaced by 0x2 in the constructor. The first pass therefore runs the
     * full branch, which writes nothing until a result is set.
     */
    private long mDirtyFlags = -1L;

    public FragmentOpShow13ResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: root, image, message text and button, in that order. All four are filled by
        // index.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.resultImage = (ImageView) bindings[1];
        this.resultImage.setTag(null);
        this.resultText = (TextView) bindings[2];
        this.resultText.setTag(null);
        this.resultButton = (Button) bindings[3];
        this.resultButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only this id is accepted; the cast assumes the value is a Show1_3ResultFragment or null.
        if (variableId == 64) {
            setResult((Show1_3ResultFragment) variable);
            return true;
        }
        return false;
    }

    public void setResult(Show1_3ResultFragment result) {
        // Stored before the flag is raised, so the pass that sees bit 0x1 also sees the new
        // reference.
        this.result = result;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all three views in this pass come from the same object.
        Show1_3ResultFragment result = this.result;
        // With a null result nothing is written, and the three views keep whatever they last
        // showed. Example: setResult(null) yields dirty 0x1, and 0x1 & 0x3 is nonzero, but the
        // null check skips the block.
        if ((dirtyFlags & 0x3L) != 0 && result != null) {
            ImageLoader.setImageRes(this.resultImage, result.getImageRes());
            TextViewBindingAdapter.setText(this.resultText, result.getMsg());
            // The label is chosen by isSccess. true gives the first string, false gives the
            // second.
            TextViewBindingAdapter.setText(this.resultButton, result.isSccess() ? "下一步" : "重试");
        }
    }

    public static FragmentOpShow13ResultBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal this layout's marker or a RuntimeException names the actual tag.
        if (!"layout/fragment_op_show_1_3_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOpShow13ResultBinding(bindingComponent, view);
    }
}
