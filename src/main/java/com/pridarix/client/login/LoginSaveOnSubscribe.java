/*
 * Performs the file write behind LoginManager.saveLogin. When subscribed, it writes the held
 * LoginDetail to the login file, emits the write's Boolean result once, then completes. The thread
 * it runs on is chosen by subscribeOn in saveLogin.
 */
package com.pridarix.client.login;

import android.content.Context;

import com.pridarix.client.bean.login.LoginDetail;
import com.pridarix.client.photo.AppFiles;
import com.pridarix.client.photo.FileUtils;

import rx.Observable;
import rx.Subscriber;

final class LoginSaveOnSubscribe implements Observable.OnSubscribe<Boolean> {
    final LoginDetail loginDetail;
    final Context context;

    LoginSaveOnSubscribe(LoginDetail loginDetail, Context context) {
        this.loginDetail = loginDetail;
        this.context = context;
    }

    public void call(Subscriber<? super Boolean> subscriber) {
        subscribeSave(subscriber);
    }

    /**
     * Observable.create calls this for each subscription, so every subscriber causes a fresh write
     * of the file.
     */
    public void subscribeSave(Subscriber<? super Boolean> subscriber) {
        subscriber.onStart();
        subscriber.onNext(FileUtils.writeObject(loginDetail, AppFiles.getFilePath(context, "pridarix.lologloin")));
        subscriber.onCompleted();
    }
}
