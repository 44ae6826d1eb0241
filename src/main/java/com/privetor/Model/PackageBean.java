/*
 * Parcels the common package fields in one fixed sequence: writeToParcel writes id, ten strings, a
 * favourite byte and the agency, and the Parcel constructor reads them back in that same sequence.
 * The subclasses shown call super first in both directions and then append their own lists, so
 * this block always leads their parcels.
 */
package com.privetor.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The fields every package bean shares (GetAllPackagesResponse, featured, latest and favourite
 * packages); each subclass adds its own typed lists and its CREATOR.
 */
public abstract class PackageBean implements Parcelable {
    private int id;
    private String name;
    private String mobile_name;
    private String description;
    private String cancellation_policy;
    /**
     * Prices, dates and day and night counts are strings, so any arithmetic needs parsing by the
     * caller first.
     */
    private String price;
    private String discount_price;
    private String start_date;
    private String total_days;
    private String total_nights;
    private String primary_image;
    private boolean is_favourite;
    private GetAllPackagesResponse.DataBean.AgencyBean agency;

    public PackageBean() {
    }

    /**
     * Must mirror writeToParcel exactly; a field added at a position in one method must go at the
     * same position in the other.
     */
    protected PackageBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        mobile_name = in.readString();
        description = in.readString();
        cancellation_policy = in.readString();
        price = in.readString();
        discount_price = in.readString();
        start_date = in.readString();
        total_days = in.readString();
        total_nights = in.readString();
        primary_image = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        is_favourite = in.readByte() != 0;
        // The class loader lets the framework resolve the agency class; a null agency written by
        // writeParcelable reads back as null.
        agency = in.readParcelable(GetAllPackagesResponse.DataBean.AgencyBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(mobile_name);
        dest.writeString(description);
        dest.writeString(cancellation_policy);
        dest.writeString(price);
        dest.writeString(discount_price);
        dest.writeString(start_date);
        dest.writeString(total_days);
        dest.writeString(total_nights);
        dest.writeString(primary_image);
        dest.writeByte((byte) (is_favourite ? 1 : 0));
        dest.writeParcelable(agency, flags);
    }

    /**
     * Zero means no file descriptors in the parcelled content.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() { return id; }
    public String getName() { return name; }
    public String getMobile_name() { return mobile_name; }
    public String getDescription() { return description; }
    public String getCancellation_policy() { return cancellation_policy; }
    public String getPrice() { return price; }
    public String getDiscount_price() { return discount_price; }
    public String getStart_date() { return start_date; }
    public String getTotal_days() { return total_days; }
    public String getTotal_nights() { return total_nights; }
    public String getPrimary_image() { return primary_image; }
    public boolean isIs_favourite() { return is_favourite; }
    /**
     * The only setter in the class; it changes this in-memory object only.
     */
    public void setIs_favourite(boolean is_favourite) { this.is_favourite = is_favourite; }
    public GetAllPackagesResponse.DataBean.AgencyBean getAgency() { return agency; }
}
