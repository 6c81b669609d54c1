/*
 * Keeps the signed-in LoginDetail in two places: the static EsApplication.loginDetail field, which
 * works as an in-memory cache, and a file in the app's storage. saveLogin sets the field at once
 * and writes the file on an IO thread. getLoginDetail reads the file only when the field is null.
 * logout deletes the file, clears the field only if the delete succeeded, and always posts an
 * event.
 */
package com.pridarix.client.login;

import android.content.Context;

import com.pridarix.client.base.application.EsApplication;
import com.pridarix.client.bean.login.LoginDetail;
import com.pridarix.client.photo.AppFiles;
import com.pridarix.client.photo.FileUtils;
import com.pridarix.client.photo.RxBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginManager {

    public static void saveLogin(Context context, LoginDetail loginDetail) {
        // The field is set before the asynchronous write, so getLoginDetail returns the new detail
        // even if the write has not finished or has failed.
        EsApplication.loginDetail = loginDetail;
        Observable.create(new LoginSaveOnSubscribe(loginDetail, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginSaveAction());
    }

    public static LoginDetail getLoginDetail(Context context) {
        if (EsApplication.loginDetail == null) {
            // If the file read returns null, the cache stays null and the next call reads the file
            // again.
            EsApplication.loginDetail = FileUtils.readObjectOfType(AppFiles.getFilePath(context, "pridarix.lologloin"),
                    LoginDetail.class);
        }
        return EsApplication.loginDetail;
    }

    public static boolean logout(Context context){
        boolean isLogout =FileUtils.deleteFile(AppFiles.getFilePath(context,"pridarix.lologloin"));
        if(isLogout){
            EsApplication.loginDetail=null;
        }
        // An empty LoginDetail is posted on the RxBus whether or not the file was deleted.
        RxBus.getInstance().post(new LoginDetail());
        return isLogout;
    }
}
