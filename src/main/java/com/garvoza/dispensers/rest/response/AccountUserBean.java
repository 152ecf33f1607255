/*
 * Account user data received from the server and handed between Android components as a
 * Parcelable: writeToParcel writes the fields in one fixed order, and the private Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.garvoza.dispensers.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountUserBean implements Parcelable {
    private String xkEmpId;
    private String avatar;
    private String name;
    private String position;
    private String phone;
    private int isOwner;

    public String getXkEmpId() {
        return xkEmpId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The flag is stored as an int; only the value 1 counts as owner, so 0 or any other number
     * gives false.
     */
    public boolean isOwner(){
        return isOwner==1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the reads in the Parcel constructor exactly; a new field has
        // to be added at the same position in both.
        dest.writeString(this.xkEmpId);
        dest.writeString(this.avatar);
        dest.writeString(this.name);
        dest.writeString(this.position);
        dest.writeString(this.phone);
        dest.writeInt(this.isOwner);
    }

    public static final Creator<AccountUserBean> CREATOR = new Creator<AccountUserBean>() {
        @Override
        public AccountUserBean createFromParcel(Parcel source) {
            return new AccountUserBean(source);
        }

        @Override
        public AccountUserBean[] newArray(int size) {
            return new AccountUserBean[size];
        }
    };

    private AccountUserBean(Parcel in) {
        this.xkEmpId = in.readString();
        this.avatar = in.readString();
        this.name = in.readString();
        this.position = in.readString();
        this.phone = in.readString();
        this.isOwner = in.readInt()  ;
    }
}
