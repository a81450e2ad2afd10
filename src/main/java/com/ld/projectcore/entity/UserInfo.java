/*
 * Carries one account's profile, token, identity and membership data, and can be Java-serialized
 * or written to an Android Parcel. A Parcel stores values without names, so writeToParcel and the
 * Parcel constructor must handle the fields in the same order and with the same types. CREATOR is
 * how the platform rebuilds an instance, and the nested MemberInfo entries in viplist follow the
 * same rule in their own methods. String fields start as empty strings, but values read from a
 * Parcel or set by callers can still be null.
 */
package com.ld.projectcore.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserInfo implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;


    /**
     * Gson fills this field from the JSON key useruid rather than from the field name.
     */
    @SerializedName("useruid")
    public String userId = "";

    public String userName = "";

    public String nikeName = "";

    public String token = "";

    public String portrait = "";

    public String deviceId = "";

    public int isBindPhone = 0;

    public String phone = "";

    //真实姓名
    public String realName = "";

    //身份证号码
    public String cardID = "";

    public int isAdult;

    public int authStatus;

    public String sourceId;

    /**
     * 账号本地登录时间
     */
    public long localLoginTime;

    public int viptype;

    public int astrict;

    public long cutofftime;

    public long residuetime;

    public int pushswitch;
    //注册时间
    public long regtime;
    //当前时间
    public long nowtime;

    public int saveflowswitch;

    public int othercontroltime;
    //充值 vip list
    public List<MemberInfo> viplist = new ArrayList<MemberInfo>(2);

    /**
     * Like viplist, this starts as an empty list rather than null; the capacity of 2 only sizes
     * the backing array.
     */
    public List<UserMedalInfo> medallist = new ArrayList<UserMedalInfo>(2);

    public int isrealname;

    //充值推送
    public int ronpushwitch;


    /**
     * Returns nikeName unless it is null or empty, else userName; for example nikeName "" with
     * userName "abc" gives "abc". The result is null if both are unset that way.
     */
    public String getDisplayName() {
        if (!TextUtils.isEmpty(nikeName)) {
            return nikeName;
        }
        return userName;
    }

    /**
     * Lists every field in the same order as the Parcel layout.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", nikeName='" + nikeName + '\'' +
                ", token='" + token + '\'' +
                ", portrait='" + portrait + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", isBindPhone=" + isBindPhone +
                ", phone='" + phone + '\'' +
                ", realName='" + realName + '\'' +
                ", cardID='" + cardID + '\'' +
                ", isAdult=" + isAdult +
                ", authStatus=" + authStatus +
                ", sourceId='" + sourceId + '\'' +
                ", localLoginTime=" + localLoginTime +
                ", viptype=" + viptype +
                ", astrict=" + astrict +
                ", cutofftime=" + cutofftime +
                ", residuetime=" + residuetime +
                ", pushswitch=" + pushswitch +
                ", regtime=" + regtime +
                ", nowtime=" + nowtime +
                ", saveflowswitch=" + saveflowswitch +
                ", othercontroltime=" + othercontroltime +
                ", viplist=" + viplist +
                ", medallist=" + medallist +
                ", isrealname=" + isrealname +
                ", ronpushwitch=" + ronpushwitch +
                '}';
    }

    /**
     * Keeps the field initializers, so a deserializer such as Gson that calls this constructor
     * leaves absent keys as empty strings and empty lists.
     */
    public UserInfo() {
    }


    /**
     * Static factory the Parcel framework looks up to rebuild UserInfo objects and arrays.
     */
    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes here is the Parcel layout. Adding, removing or moving a field needs the
     * same change in the Parcel constructor, or every later value is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(nikeName);
        dest.writeString(token);
        dest.writeString(portrait);
        dest.writeString(deviceId);
        dest.writeInt(isBindPhone);
        dest.writeString(phone);
        dest.writeString(realName);
        dest.writeString(cardID);
        dest.writeInt(isAdult);
        dest.writeInt(authStatus);
        dest.writeString(sourceId);
        dest.writeLong(localLoginTime);
        dest.writeInt(viptype);
        dest.writeInt(astrict);
        dest.writeLong(cutofftime);
        dest.writeLong(residuetime);
        dest.writeInt(pushswitch);
        dest.writeLong(regtime);
        dest.writeLong(nowtime);
        dest.writeInt(saveflowswitch);
        dest.writeInt(othercontroltime);
        // writeList stores each element together with its type, so items must be types a Parcel
        // can hold, such as the Parcelable MemberInfo; a null list is written as null.
        dest.writeList(viplist);
        dest.writeList(medallist);
        dest.writeInt(isrealname);
        dest.writeInt(ronpushwitch);
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them; reading an int where a long was
     * written would misalign every field after it.
     */
    public UserInfo(Parcel in) {

        userId = in.readString();
        userName = in.readString();
        nikeName = in.readString();
        token = in.readString();
        portrait = in.readString();
        deviceId = in.readString();
        isBindPhone = in.readInt();
        phone = in.readString();
        realName = in.readString();
        cardID = in.readString();
        isAdult = in.readInt();
        authStatus = in.readInt();
        sourceId = in.readString();
        localLoginTime = in.readLong();
        viptype = in.readInt();
        astrict = in.readInt();
        cutofftime = in.readLong();
        residuetime = in.readLong();
        pushswitch = in.readInt();
        regtime = in.readLong();
        nowtime = in.readLong();
        saveflowswitch = in.readInt();
        othercontroltime = in.readInt();
        // The class loader lets the Parcel create list elements by class name; the lists come back
        // as raw ArrayList, or null if null was written.
        this.viplist = in.readArrayList(MemberInfo.class.getClassLoader());
        this.medallist = in.readArrayList(UserMedalInfo.class.getClassLoader());
        isrealname = in.readInt();
        ronpushwitch = in.readInt();
    }

    /**
     * Entry kept in viplist, holding five numeric fields that its writeToParcel and Parcel
     * constructor handle in the same order: viptype, astrict, cutofftime, residuetime, minctime.
     */
    public static class MemberInfo implements Parcelable, Serializable {
        private static final long serialVersionUID = 1L;

        public int viptype;

        public int astrict;

        public long cutofftime;

        public long residuetime;

        public long minctime;

        /**
         * The only constructor; it reads fields in the order writeToParcel writes them.
         */
        public MemberInfo(Parcel in) {
            viptype = in.readInt();
            astrict = in.readInt();
            cutofftime = in.readLong();
            residuetime = in.readLong();
            minctime = in.readLong();
        }

        public static final Parcelable.Creator<MemberInfo> CREATOR = new Parcelable.Creator<MemberInfo>() {
            @Override
            public MemberInfo createFromParcel(Parcel source) {
                return new MemberInfo(source);
            }

            @Override
            public MemberInfo[] newArray(int size) {
                return new MemberInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(viptype);
            dest.writeInt(astrict);
            dest.writeLong(cutofftime);
            dest.writeLong(residuetime);
            dest.writeLong(minctime);
        }

    }


}
