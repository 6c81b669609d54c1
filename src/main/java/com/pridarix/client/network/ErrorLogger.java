/*
 * RxJava error action that dismisses the owning transformer's progress dialog, logs the throwable,
 * and toasts its message only when that transformer has custom error messages.
 */
package com.pridarix.client.network;

import android.util.Log;

import com.pridarix.client.dialog.CustomToast;

import rx.functions.Action1;

class ErrorLogger implements Action1 {
	final ResponseTransformer transformer;

	ErrorLogger(ResponseTransformer transformer) {
		this.transformer = transformer;
	}

	@Override
	public void call(Object arg) {
		logError((Throwable) arg);
	}

	public void logError(Throwable t) {
		if (transformer.dialog != null)
			transformer.dialog.dismiss();
		
        Log.e("RxJavaUtil", t.getMessage(), t);
        if(transformer.errorMessages != null && transformer.errorMessages.size()>0){
        	CustomToast.showText(t.getMessage());
        }
	}
}
