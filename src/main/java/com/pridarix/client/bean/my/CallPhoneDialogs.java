/*
 * Dialog built the same way as CallPhoneDialog, but from the dialog_order layout. The builder
 * takes a context, a message and optional positive and negative listeners. create wires the
 * call_phone and call_cancel buttons to those listeners, and the caller has to show the returned
 * dialog.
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

public class CallPhoneDialogs extends Dialog {
    public CallPhoneDialogs(Context context) {
        super(context);
    }

    public CallPhoneDialogs(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String msg;
        private View contentView;
        DialogInterface.OnClickListener positiveButtonClickListener;
        DialogInterface.OnClickListener negativeButtonClickListener;


        public Builder(Context context, String msg) {
            this.context = context;
            this.msg = msg;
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

        public CallPhoneDialogs create() {
            LayoutInflater inflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Uses the callDialog style, and is final so the click handlers below can capture it.
            final  CallPhoneDialogs dialog=new CallPhoneDialogs(context,R.style.callDialog);
            //产生我们的view
            View layout=inflater.inflate(R.layout.dialog_order,null);

            // The null root used when inflating drops the layout's root parameters, so explicit
            // MATCH_PARENT width and WRAP_CONTENT height are supplied here.
            dialog.addContentView(layout,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            //设置确定按钮
            if(positiveButtonClickListener!=null){
                // The call_phone id must exist in dialog_order; otherwise findViewById returns
                // null and setting the listener throws.
                Button btnPhone=(Button) layout.findViewById(R.id.call_phone);
                btnPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }
            //设置取消按钮
            if(negativeButtonClickListener!=null){
                Button btnCancle=(Button) layout.findViewById(R.id.call_cancel);
                btnCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing BUTTON_NEGATIVE lets one listener shared by both buttons tell
                        // which button was clicked.
                        negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
