/*
 * Describes one coupon: its type, titles, face and actual values, usability and selection flags,
 * and a JSON text of item prices. The class is Parcelable, so writeToParcel and the Parcel
 * constructor must move the same fields in the same order, and CREATOR lets Android rebuild single
 * instances and arrays. Every field carries @Expose, which matters when Gson is set to skip fields
 * without that annotation.
 */
package com.garvoza.dispensers.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class Privilege implements Parcelable {
    // 抵用券类型， 1-服务项目优惠券 2-保养洗车优惠券 3-保养项目优惠包 4-保养项目抵用券, 8-抵用券
    public static final int TYPE_CHEAP = 1;
    /**
     * These are the named couponType codes; values 5 to 7 have no constant here.
     */
    public static final int TYPE_WASH = 2;
    public static final int TYPE_PRIVILEGE = 3;
    public static final int TYPE_BONUS = 4; // 保养项目抵用券
    public static final int TYPE_DEDUCT = 8;// 抵用券

    @Expose
    private String id;
    @Expose
    private int couponType;
    @Expose
    private String title;
    @Expose
    private String subTitle;
    @Expose
    private String icon;
    @Expose
    private String faceValue;
    @Expose
    private String useType;
    @Expose
    private boolean usable;
    @Expose
    private boolean reservation;
    @Expose
    private String expirationTime;
    @Expose
    private boolean selectable;
    @Expose
    private boolean selected;
    @Expose
    private String faceValueTxt;
    @Expose
    private String actualValueTxt;
    @Expose
    private double actualValue;
    @Expose
    private String itemPriceJson;
    @Expose
    private int bonusType;
    @Expose
    private boolean hidden;
    /**
     * Held as a double next to the text faceValue; both travel through the Parcel.
     */
    @Expose
    private double doubleFaceValue;

    public Privilege() {
        super();
    }

    /**
     * Sets only couponType; every other field keeps its Java default of null, 0 or false.
     */
    public Privilege(int couponType) {
        this.couponType = couponType;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getFaceValueTxt() {
        return faceValueTxt;
    }

    public String getActualValueTxt() {
        return actualValueTxt;
    }

    public boolean isHidden() {
        return hidden;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: id, bonusType, couponType, then the rest. A new
        // field must be written at the same position where the constructor reads it.
        dest.writeString(this.id);
        dest.writeInt(this.bonusType);
        dest.writeInt(this.couponType);
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeString(this.faceValue);
        dest.writeString(this.useType);
        // Each boolean goes out as one byte, 1 for true and 0 for false; the reader turns any
        // non-zero byte back into true.
        dest.writeByte(this.usable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.reservation ? (byte) 1 : (byte) 0);
        dest.writeString(this.expirationTime);
        dest.writeByte(this.selectable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeString(this.faceValueTxt);
        dest.writeString(this.actualValueTxt);
        dest.writeDouble(this.actualValue);
        dest.writeDouble(this.doubleFaceValue);
        dest.writeString(this.icon);
        dest.writeString(this.itemPriceJson);
        dest.writeByte(this.hidden ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them. Swapping the two readInt
     * calls would silently exchange bonusType and couponType.
     */
    protected Privilege(Parcel in) {
        this.id = in.readString();
        this.bonusType = in.readInt();
        this.couponType = in.readInt();
        this.title = in.readString();
        this.subTitle = in.readString();
        this.faceValue = in.readString();
        this.useType = in.readString();
        this.usable = in.readByte() != 0;
        this.reservation = in.readByte() != 0;
        this.expirationTime = in.readString();
        this.selectable = in.readByte() != 0;
        this.selected = in.readByte() != 0;
        this.faceValueTxt = in.readString();
        this.actualValueTxt = in.readString();
        this.actualValue = in.readDouble();
        this.doubleFaceValue = in.readDouble();
        this.icon = in.readString();
        this.itemPriceJson = in.readString();
        this.hidden = in.readByte() != 0;
    }

    /**
     * Parcelable requires this field; newArray only allocates the array and leaves every slot
     * null.
     */
    public static final Creator<Privilege> CREATOR = new Creator<Privilege>() {
        @Override
        public Privilege createFromParcel(Parcel source) {
            return new Privilege(source);
        }

        @Override
        public Privilege[] newArray(int size) {
            return new Privilege[size];
        }
    };
}
