/*
 * A full-screen dialog built from the layout_effect layout, with a title, message, icon, two
 * buttons and a container for a custom view, shown with an entrance animation. getInstance hands
 * out one shared dialog and creates a new one whenever the context differs from the last one
 * passed. On show, ModalShowListener reveals the content and calls applyEffect. Taps on the root
 * go through ModalClickListener, which dismisses only when setDismissOnTouchOutside allowed it.
 * Setters return the dialog so calls can be chained before show.
 */
package com.pridarix.client.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.effects.BaseEffects;
import com.pridarix.client.R;

public class ModalDialog extends Dialog implements DialogInterface {

    private static ModalDialog instance;
    private static Context lastContext;
    private final String titleColor = "#00000000";
    private final String bodyColor = "#00000000";
    private final String buttonColor = "#00000000";
    private final String dividerColor = "#00000000";
    private static int dialogType = 1;
    /**
     * Entrance animation. It stays null until setEffect is called or the first show picks
     * Slidetop.
     */
    Effectstype effect = null;
    private RelativeLayout rootLayout;
    LinearLayout contentLayout;
    private FrameLayout customContainer;
    private TextView titleText;
    private TextView messageText;
    private ImageView iconView;
    private View divider;
    private Button leftButton;
    private Button rightButton;
    private View contentView;
    private LinearLayout messageLayout;
    private LinearLayout titleLayout;
    /**
     * -1 means the animator keeps its own default duration.
     */
    private int duration = -1;
    /**
     * Read by ModalClickListener on each root tap. setDismissOnTouchOutside keeps it in step with
     * the Dialog's own setting.
     */
    boolean canceledOnTouchOutside = true;

    public ModalDialog(Context context, int defStyle) {
        super(context, defStyle);

        // Views are inflated and listeners attached in the constructor, so setters can fill them
        // before the dialog is first shown.
        initViews(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both window dimensions are set to MATCH_PARENT after the base setup, so the dialog
        // window covers the full screen.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }


    public static ModalDialog getInstance(Context context) {
        // lastContext is read only when instance is non-null, and in that case it was already
        // assigned below.
        if (instance == null || !lastContext.equals(context)) {
            synchronized (ModalDialog.class) {
                // The check is repeated inside the lock, so two threads that both saw a miss
                // create only one dialog.
                if (instance == null || !lastContext.equals(context)) {
                    instance = new ModalDialog(context, R.style.Modal);
                }
            }
        }

        // Recorded on every call, so the next call compares against the context just used.
        lastContext = context;
        return instance;

    }

    private void initViews(Context context) {

        contentView = View.inflate(context, R.layout.layout_effect, null);
        contentLayout = contentView.findViewById(R.id.mContentLayout);
        rootLayout = contentView.findViewById(R.id.root);
        messageLayout = contentView.findViewById(R.id.my_dialog_mes);
        titleLayout = contentView.findViewById(R.id.my_dialog_title_layout);
        customContainer = contentView.findViewById(R.id.my_dialog_custom_container);
        titleText = contentView.findViewById(R.id.my_dialog_title);
        messageText = contentView.findViewById(R.id.my_dialog_body);
        iconView = contentView.findViewById(R.id.my_dialog_icon);
        divider = contentView.findViewById(R.id.my_two_btn_divider);
        leftButton = contentView.findViewById(R.id.my_dialog_left);
        rightButton = contentView.findViewById(R.id.my_dialog_right);

        setContentView(contentView);
        //添加动画
        setOnShowListener(new ModalShowListener(this));

        rootLayout.setOnClickListener(new ModalClickListener(this));
    }

    public ModalDialog setEffect(Effectstype effect) {
        this.effect = effect;
        return this;
    }

    /**
     * Use this method to display your custom dialog use in your dialog.
     *
     * @ param view   Your custom view.
     * @ param activity The activity instance.
     * @ return ModalDialog.
     */
    public ModalDialog setCustomView(View view, Context activity) {

        // Clears any earlier custom view, so the container holds only the new one.
        if (customContainer.getChildCount() > 0)
            customContainer.removeAllViews();

        customContainer.addView(view);
        customContainer.setVisibility(View.VISIBLE);
        return this;
    }


    public ModalDialog setDismissOnTouchOutside(boolean cancelable) {
        canceledOnTouchOutside = cancelable;
        // Both the field and the platform flag are set, because the root click handler reads only
        // the field.
        this.setCanceledOnTouchOutside(cancelable);
        return this;
    }


    @Override
    public void show() {
        super.show();
    }

    void applyEffect(Effectstype effect) {

        BaseEffects animator = effect.getAnimator();
        if (duration != -1) {
            // Math.abs turns a negative duration other than -1 positive. For example, -300 becomes
            // 300.
            animator.setDuration(Math.abs(duration));
        }
        animator.start(rootLayout);

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Both buttons are hidden after dismissal, so a reused instance shows no buttons until
        // something sets them visible again.
        leftButton.setVisibility(View.GONE);
        rightButton.setVisibility(View.GONE);
    }


}
