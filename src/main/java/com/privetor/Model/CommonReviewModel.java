/*
 * Holds the review bean that the package models share, which can be passed between components as a
 * Parcelable. The parcel constructor reads fields in exactly the order writeToParcel writes them,
 * and subclasses reuse both by calling super. Any added field must therefore be written and read
 * at the same position in both places.
 */
package com.privetor.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonReviewModel {

    /** One review; the review beans of every package bean extend it. */
    public static class PackageReviewsBean implements Parcelable {
        private int id;
        private String package_id;
        private String rating;
        private String status;
        private String name;
        private String title;
        private String text;
        private String created_at;
        private String updated_at;

        /**
         * Leaves every field at its default: id 0 and every string null.
         */
        public PackageReviewsBean() {
        }

        /**
         * Sets the six given fields only. id stays 0, and status and created_at stay null, so such
         * a bean differs from one parsed from a response.
         */
        public PackageReviewsBean(String name, String package_id, String rating, String text, String title, String updated_at) {
            this.name = name;
            this.package_id = package_id;
            this.rating = rating;
            this.text = text;
            this.title = title;
            this.updated_at = updated_at;
        }

        /**
         * Reads in the same order writeToParcel writes. Since every field but id is a string, two
         * swapped lines would silently move values between fields instead of failing.
         */
        protected PackageReviewsBean(Parcel in) {
            id = in.readInt();
            package_id = in.readString();
            rating = in.readString();
            status = in.readString();
            name = in.readString();
            title = in.readString();
            text = in.readString();
            created_at = in.readString();
            updated_at = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(package_id);
            dest.writeString(rating);
            dest.writeString(status);
            dest.writeString(name);
            dest.writeString(title);
            dest.writeString(text);
            dest.writeString(created_at);
            dest.writeString(updated_at);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so the contents flag is 0.
            return 0;
        }

        /**
         * This CREATOR builds base-class instances only, so subclasses declare their own to get
         * their own type back from a parcel.
         */
        public static final Creator<PackageReviewsBean> CREATOR = new Creator<PackageReviewsBean>() {
            @Override
            public PackageReviewsBean createFromParcel(Parcel in) {
                return new PackageReviewsBean(in);
            }

            @Override
            public PackageReviewsBean[] newArray(int size) {
                return new PackageReviewsBean[size];
            }
        };

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getPackage_id() { return package_id; }
        public void setPackage_id(String package_id) { this.package_id = package_id; }
        /**
         * rating is kept as text, so any numeric use needs parsing by the caller.
         */
        public String getRating() { return rating; }
        public void setRating(String rating) { this.rating = rating; }
        public String getStatus() { return status; }
        public void setStatus(String status) { this.status = status; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public String getCreated_at() { return created_at; }
        public void setCreated_at(String created_at) { this.created_at = created_at; }
        public String getUpdated_at() { return updated_at; }
        public void setUpdated_at(String updated_at) { this.updated_at = updated_at; }
    }
}
