/*
 * Binds a dialog layout with a message text and two buttons to a ConfirmDialogConfig and one
 * shared click listener. Each setter stores its value, sets its bit in dirtyFlags under the object
 * lock and requests a rebind. executeBindings later takes and clears those bits and pushes only
 * the affected values into the views. Bit 0x1 stands for the listener, 0x2 for the content and 0x4
 * for a full rebind from invalidateAll. Because the constructor calls invalidateAll, the first
 * pass writes every view. bind checks the root view's tag before any construction happens.
 */
package com.pridarix.client.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;

public class DialogBaseBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both maps are null, so mapBindings gets no included layouts and no id lookup; each of the
     * four views below is taken from its index in the returned array, with 0 as the root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.Button firstButton;
    public final android.widget.Button secondButton;
    private final com.zhy.autolayout.AutoFrameLayout rootLayout;
    private final android.widget.TextView messageText;
    // variables
    private android.view.View.OnClickListener clickListener;
    private com.pridarix.client.dialog.ConfirmDialogConfig content;
    /**
     * The starting value of -1 is never read, because the constructor's invalidateAll overwrites
     * it with 0x4 first.
     */
    private long dirtyFlags = -1;

    public DialogBaseBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.firstButton = (android.widget.Button) bindings[2];
        // Each mapped view's tag is reset to null once the view has been read into its field.
        this.firstButton.setTag(null);
        this.secondButton = (android.widget.Button) bindings[3];
        this.secondButton.setTag(null);
        this.rootLayout = (com.zhy.autolayout.AutoFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText = (android.widget.TextView) bindings[1];
        this.messageText.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, yet still covers every check in executeBindings,
                // because both masks 0x6 and 0x5 include 0x4.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a pass is owed; this layout has no nested bindings to ask as
            // well.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 8 goes to the listener and id 9 to the content; any other id returns false and
        // changes nothing. A value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 8 :
                setClickListener((android.view.View.OnClickListener) variable);
                break;
            case 9 :
                setContent((com.pridarix.client.dialog.ConfirmDialogConfig) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so it lands either in the running pass or in the next one.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setContent(com.pridarix.client.dialog.ConfirmDialogConfig content) {
        this.content = content;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setter called during the
            // pass sets bits for a later pass instead of having them wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.CharSequence contentMessage = null;
        java.lang.String contentSecondButton = null;
        com.pridarix.client.dialog.ConfirmDialogConfig content = this.content;
        java.lang.String contentFirstButton = null;

        // Mask 0x6 means content changed or a full rebind. If content is null, all three strings
        // stay null and setText below empties the buttons and the message.
        if ((dirtyFlags & 0x6L) != 0) {
            if (content != null) {
                // read content.firstButtonText
                contentFirstButton = content.getFirstButtonText();
                // read content.message
                contentMessage = content.getMessage();
                // read content.secondButtonText
                contentSecondButton = content.getSecondButtonText();
            }
        }
        // Mask 0x5 means listener changed or a full rebind. Both buttons get the same listener,
        // which has to tell them apart by the clicked view.
        if ((dirtyFlags & 0x5L) != 0) {
            this.firstButton.setOnClickListener(clickListener);
            this.secondButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                TextViewBindingAdapter.setText(this.firstButton, contentFirstButton);
                TextViewBindingAdapter.setText(this.secondButton, contentSecondButton);
                TextViewBindingAdapter.setText(this.messageText, contentMessage);
        }
    }

    public static DialogBaseBinding bind(android.view.View view,
        android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is anything else, including a missing tag, raises a RuntimeException
        // that prints the tag it found.
        if (!"layout/dialog_base_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogBaseBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): content
        flag 2 (0x4L): null
    flag mapping end*/
}
