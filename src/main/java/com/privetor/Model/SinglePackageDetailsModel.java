/*
 * Models a package-details reply whose data is a list of entries, each holding most of
 * PackageBean's fields (without name or primary_image) plus five typed lists of cities, hotels,
 * images, ity entries and reviews. The entry does not extend PackageBean and is not Parcelable
 * itself; only its five list-element types are. Those element types each add just a Parcel
 * constructor and a CREATOR on top of the GetAllPackagesResponse bases.
 */
package com.privetor.Model;

import android.os.Parcel;

import java.util.List;

public class SinglePackageDetailsModel {
    private int error_code;
    private String message;
    /**
     * Data is a list of entries; if never filled it reads null, so taking the first entry needs a
     * null and size check.
     */
    private List<DataBean> data;

    public int getError_code() { return error_code; }
    public String getMessage() { return message; }
    public List<DataBean> getData() { return data; }

    /**
     * Does not extend PackageBean and is not Parcelable, so it cannot go where either is required
     * even though most fields overlap.
     */
    public static class DataBean {
        private int id;
        private String mobile_name;
        private String description;
        private String cancellation_policy;
        private String price;
        private String discount_price;
        private String start_date;
        private String total_days;
        private String total_nights;
        /**
         * A plain boolean, so an unset value reads false; setIs_favourite changes only this
         * in-memory entry.
         */
        private boolean is_favourite;
        private GetAllPackagesResponse.DataBean.AgencyBean agency;
        /**
         * These five element types are Parcelable although their entry is not, so each list can be
         * parcelled on its own.
         */
        private List<AllCitiesBean> all_cities;
        private List<HotelsBean> hotels;
        private List<PackageImagesBean> package_images;
        private List<PackageItyBean> package_ity;
        private List<PackageReviewsBean> package_reviews;

        public int getId() { return id; }
        public String getMobile_name() { return mobile_name; }
        public String getDescription() { return description; }
        public String getCancellation_policy() { return cancellation_policy; }
        public String getPrice() { return price; }
        public String getDiscount_price() { return discount_price; }
        public String getStart_date() { return start_date; }
        public String getTotal_days() { return total_days; }
        public String getTotal_nights() { return total_nights; }
        public boolean isIs_favourite() { return is_favourite; }
        public void setIs_favourite(boolean is_favourite) { this.is_favourite = is_favourite; }
        public GetAllPackagesResponse.DataBean.AgencyBean getAgency() { return agency; }
        /**
         * Getters return the stored lists directly, so edits by a caller change this entry.
         */
        public List<AllCitiesBean> getAll_cities() { return all_cities; }
        public List<HotelsBean> getHotels() { return hotels; }
        public List<PackageImagesBean> getPackage_images() { return package_images; }
        public List<PackageItyBean> getPackage_ity() { return package_ity; }
        public List<PackageReviewsBean> getPackage_reviews() { return package_reviews; }

        /**
         * Adds no fields; its own CREATOR lets createTypedArrayList rebuild a List<AllCitiesBean>
         * as this subtype.
         */
        public static class AllCitiesBean extends GetAllPackagesResponse.DataBean.AllCitiesBean {
            public AllCitiesBean() {
            }

            /**
             * Package-private; the superclass Parcel constructor does all the reading.
             */
            AllCitiesBean(Parcel in) {
                super(in);
            }

            /**
             * createFromParcel delegates to the Parcel constructor; newArray only allocates an
             * array of the given size.
             */
            public static final Creator<AllCitiesBean> CREATOR = new Creator<AllCitiesBean>() {
                @Override
                public AllCitiesBean createFromParcel(Parcel in) {
                    return new AllCitiesBean(in);
                }

                @Override
                public AllCitiesBean[] newArray(int size) {
                    return new AllCitiesBean[size];
                }
            };
        }

        /**
         * Same pattern for hotels.
         */
        public static class HotelsBean extends GetAllPackagesResponse.DataBean.HotelsBean {
            public HotelsBean() {
            }

            HotelsBean(Parcel in) {
                super(in);
            }

            public static final Creator<HotelsBean> CREATOR = new Creator<HotelsBean>() {
                @Override
                public HotelsBean createFromParcel(Parcel in) {
                    return new HotelsBean(in);
                }

                @Override
                public HotelsBean[] newArray(int size) {
                    return new HotelsBean[size];
                }
            };
        }

        /**
         * Same pattern for package images.
         */
        public static class PackageImagesBean extends GetAllPackagesResponse.DataBean.PackageImagesBean {
            public PackageImagesBean() {
            }

            PackageImagesBean(Parcel in) {
                super(in);
            }

            public static final Creator<PackageImagesBean> CREATOR = new Creator<PackageImagesBean>() {
                @Override
                public PackageImagesBean createFromParcel(Parcel in) {
                    return new PackageImagesBean(in);
                }

                @Override
                public PackageImagesBean[] newArray(int size) {
                    return new PackageImagesBean[size];
                }
            };
        }

        /**
         * Same pattern for package_ity entries.
         */
        public static class PackageItyBean extends GetAllPackagesResponse.DataBean.PackageItyBean {
            public PackageItyBean() {
            }

            PackageItyBean(Parcel in) {
                super(in);
            }

            public static final Creator<PackageItyBean> CREATOR = new Creator<PackageItyBean>() {
                @Override
                public PackageItyBean createFromParcel(Parcel in) {
                    return new PackageItyBean(in);
                }

                @Override
                public PackageItyBean[] newArray(int size) {
                    return new PackageItyBean[size];
                }
            };
        }

        /**
         * Same pattern for package_reviews entries.
         */
        public static class PackageReviewsBean extends GetAllPackagesResponse.DataBean.PackageReviewsBean {
            public PackageReviewsBean() {
            }

            PackageReviewsBean(Parcel in) {
                super(in);
            }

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
        }
    }
}
