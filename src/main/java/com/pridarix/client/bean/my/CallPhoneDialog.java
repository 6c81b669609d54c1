/*
 * Dialog with a builder that shows a message and two buttons. The builder collects a context, the
 * message and optional positive and negative listeners. create inflates custom_dialog, puts the
 * message into the phone TextView, and sends clicks on call_phone and call_cancel to the listeners
 * along with the dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE. The caller still has to show the
 * returned dialog.
 */
package com.pridarix.client.bean.my;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pridarix.client.R;

public class CallPhoneDialog extends Dialog {
    public CallPhoneDialog(Context context) {
        super(context);
    }

    public CallPhoneDialog(Context context, int theme) {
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

        public CallPhoneDialog create() {
            LayoutInflater inflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Declared final so the anonymous click handlers can capture it and pass it to the
            // listeners, which can then dismiss it.
            final  CallPhoneDialog dialog=new CallPhoneDialog(context,R.style.callDialog);
            //产生我们的view
            View layout=inflater.inflate(R.layout.custom_dialog,null);
            TextView tv=(TextView) layout.findViewById(R.id.phone);
            tv.setText(msg);
            // Inflating with a null root drops the layout's own root parameters, so width
            // MATCH_PARENT and height WRAP_CONTENT are set here.
            dialog.addContentView(layout,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            //设置确定按钮
            if(positiveButtonClickListener!=null){
                // A button with no listener set gets no click handler. A click only calls the
                // listener; nothing in this method dismisses the dialog.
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
                        negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
