/*
 * Medal display data, with gray and bright image URLs, name, type, weight, a web page and status.
 * It can be written to an Android Parcel or Java-serialized. writeToParcel and the Parcel
 * constructor must keep the same field order, since a Parcel stores values without names.
 */
package com.ld.projectcore.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class UserMedalResInfo implements Parcelable, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 灰色图片
     */
    public String grayurl;
    /**
     * 勋章类型
     */
    public int medaltype;
    /**
     * 勋章名
     */
    public String medalname;
    public int weight;
    //亮图
    public String brighturl;
    //网页地址
    public String webpage;
    public int status;


    public static final Creator<UserMedalResInfo> CREATOR = new Creator<UserMedalResInfo>() {
        @Override
        public UserMedalResInfo createFromParcel(Parcel source) {
            return new UserMedalResInfo(source);
        }

        @Override
        public UserMedalResInfo[] newArray(int size) {
            return new UserMedalResInfo[size];
        }
    };

    /**
     * Reads values back in exactly the order and types that writeToParcel writes them; string
     * fields are null where null was written.
     */
    public UserMedalResInfo(Parcel in) {
        grayurl = in.readString();
        medaltype = in.readInt();
        medalname = in.readString();
        weight = in.readInt();
        brighturl = in.readString();
        webpage = in.readString();
        status = in.readInt();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here defines the Parcel layout, so change it only together with the constructor
     * above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(grayurl);
        dest.writeInt(medaltype);
        dest.writeString(medalname);
        dest.writeInt(weight);
        dest.writeString(brighturl);
        dest.writeString(webpage);
        dest.writeInt(status);
    }
}
