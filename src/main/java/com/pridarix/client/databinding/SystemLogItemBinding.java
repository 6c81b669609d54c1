/*
 * Fills one log row from a SystemLog. The status text comes from OrderLogisticsBindingUtil.message
 * and the time is formatted by OrderBindingUtil.formatDate. setSystemLog stores the entry and
 * raises bit 0; executeBindings writes both texts when either bit is set and an entry exists. Rows
 * can be created with inflate, which goes through DataBindingUtil, or with bind on a view already
 * inflated from this layout.
 */
package com.pridarix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridarix.client.R;
import com.pridarix.client.bean.order.SystemLog;
import com.pridarix.client.business.order.info.model.OrderLogisticsBindingUtil;
import com.pridarix.client.business.order.model.OrderBindingUtil;

/**
 * Binds one after-sales log entry: its status text and its time.
 */
public class SystemLogItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * The divider and the icon have no binding expression, so they are located by id into slots 3
     * and 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.v_line, 3);
        sViewsWithIds.put(R.id.iv_log, 4);
    }
    public final View lineView;
    public final ImageView logImage;
    private final LinearLayout root;
    public final TextView logText;
    private final TextView timeText;

    private SystemLog systemLog;
    // bit 0: systemLog changed, bit 1: invalidate all
    private long mDirtyFlags = -1L;

    public SystemLogItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Five slots: 0–2 by index (root, log text, time text), 3–4 via sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.logText = (TextView) bindings[1];
        this.logText.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        // lineView and logImage get no setTag(null); callers reach them through the public fields.
        this.lineView = (View) bindings[3];
        this.logImage = (ImageView) bindings[4];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with the full bit alone. The next pass then writes both texts if
            // an entry is set.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only this id is accepted; the cast requires a SystemLog or null.
        if (variableId == 84) {
            setSystemLog((SystemLog) variable);
            return true;
        }
        return false;
    }

    public void setSystemLog(SystemLog systemLog) {
        this.systemLog = systemLog;
        synchronized(this) {
            // Raised under the lock so it is not lost to a pass that is swapping the flags at the
            // same moment.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SystemLog systemLog = this.systemLog;
        // 3L covers both bits. A null entry writes nothing, so the row keeps its previous texts.
        if ((dirtyFlags & 3L) != 0L && systemLog != null) {
            // The displayed text is computed from the whole entry, while the time comes only from
            // getTime.
            TextViewBindingAdapter.setText(this.logText, OrderLogisticsBindingUtil.message(systemLog));
            TextViewBindingAdapter.setText(this.timeText, OrderBindingUtil.formatDate(systemLog.getTime()));
        }
    }

    public static SystemLogItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates system_log_item with the default component. The result is cast to this class,
        // so the layout must map to this binding.
        return (SystemLogItemBinding) DataBindingUtil.inflate(inflater, R.layout.system_log_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SystemLogItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's tag is rejected with a RuntimeException.
        if (!"layout/system_log_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SystemLogItemBinding(bindingComponent, view);
    }
}
