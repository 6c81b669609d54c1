/*
 * Logout confirmation dialog made through a builder that takes a context and optional confirm and
 * cancel listeners. create wires btn_cut_OK and btn_cut_cancel to those listeners, passing the
 * dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE, and returns the dialog without showing it.
 */
package com.pridarix.client.bean.my;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.pridarix.client.R;

/**
 * @description 退出登录提示框
 */

public class CutDialog extends Dialog{

    public CutDialog(Context context) {
        super(context);
    }

    public CutDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private View contentView;
        DialogInterface.OnClickListener positiveButtonClickListener;
        DialogInterface.OnClickListener negativeButtonClickListener;


        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            this.positiveButtonClickListener = listener;
            return this;

        }
        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            this.negativeButtonClickListener = listener;
            return this;

        }

        /**
         * Builds the logout prompt from dialog_cut with the callDialog style. No message text is
         * set.
         */
        public CutDialog create() {
            LayoutInflater inflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Final so the anonymous handlers can hand this same dialog to the listeners, which
            // can dismiss it.
            final CutDialog dialog=new CutDialog(context,R.style.callDialog);
            //产生我们的view
            View layout=inflater.inflate(R.layout.dialog_cut,null);

            // The null inflate root drops the layout's root parameters, so width MATCH_PARENT and
            // height WRAP_CONTENT are given here.
            dialog.addContentView(layout,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            //设置确定按钮
            if(positiveButtonClickListener!=null){
                // Despite its name, btnPhone holds the btn_cut_OK button. If dialog_cut lacks that
                // id, findViewById returns null and the next call throws.
                Button btnPhone=(Button) layout.findViewById(R.id.btn_cut_OK);
                btnPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }
            //设置取消按钮
            if(negativeButtonClickListener!=null){
                Button btnCancle=(Button) layout.findViewById(R.id.btn_cut_cancel);
                // Only reached when a negative listener was set; otherwise the cancel button gets
                // no handler from this builder.
                btnCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
