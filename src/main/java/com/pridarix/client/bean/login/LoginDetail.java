/*
 * Holds the logged-in user and supports both Java serialization and parcels, so the same object
 * can be stored and handed between screens. The id, token and phone have no setters. Nickname,
 * head picture, age and sex do have setters and can change after the object is created. The parcel
 * constructor reads the fields in the same order writeToParcel writes them.
 */
package com.pridarix.client.bean.login;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The logged-in user, as the backend returns it at login and from mine/userinfo. It is kept in a
 * file (Serializable) and handed between screens (Parcelable). age "0" means unset; sex 0 is
 * undisclosed, 1 male, 2 female.
 */
public class LoginDetail implements Parcelable, Serializable {
    private long id;
    private String utoken;
    private String phone;
    private String nickname;
    private String headUrl;
    private String age;
    private int sex;

    public long getId() {
        return id;
    }

    public String getUtoken() {
        return utoken;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id is a long and goes through writeLong and readLong; pairing writeLong with readInt on
        // the other side would misalign every field after it.
        dest.writeLong(this.id);
        dest.writeString(this.utoken);
        dest.writeString(this.phone);
        dest.writeString(this.nickname);
        dest.writeString(this.headUrl);
        dest.writeString(this.age);
        dest.writeInt(this.sex);
    }

    /**
     * The no-argument constructor leaves every field at its default: id 0, sex 0 (undisclosed),
     * and all strings null, age included, rather than "0".
     */
    public LoginDetail() {
    }

    protected LoginDetail(Parcel in) {
        this.id = in.readLong();
        this.utoken = in.readString();
        this.phone = in.readString();
        this.nickname = in.readString();
        this.headUrl = in.readString();
        this.age = in.readString();
        this.sex = in.readInt();
    }

    public static final Parcelable.Creator<LoginDetail> CREATOR = new Parcelable.Creator<LoginDetail>() {
        @Override
        public LoginDetail createFromParcel(Parcel source) {
            return new LoginDetail(source);
        }

        @Override
        public LoginDetail[] newArray(int size) {
            return new LoginDetail[size];
        }
    };
}
