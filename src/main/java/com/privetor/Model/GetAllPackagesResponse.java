/*
 * Models the response that lists all packages: an error code, a message and a list of package
 * entries, each with cities, hotels, images, itinerary days and reviews. Every nested bean is
 * Parcelable, so an entry or one of its lists can be put in a Bundle, as
 * DaysPackageDetailsFragment does with the itinerary list. Each bean's parcel constructor reads
 * its fields in the order its writeToParcel writes them. DataBean handles its parent's part first
 * in both directions.
 */
package com.privetor.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetAllPackagesResponse {
    private int error_code;
    private String message;
    private List<DataBean> data;

    public int getError_code() { return error_code; }
    public String getMessage() { return message; }
    public List<DataBean> getData() { return data; }

    /**
     * One package entry. In the parcel, the fields written by PackageBean come first, followed by
     * the five lists declared here.
     */
    public static class DataBean extends PackageBean {
        private List<AllCitiesBean> all_cities;
        private List<HotelsBean> hotels;
        private List<PackageImagesBean> package_images;
        private List<PackageItyBean> package_ity;
        private List<PackageReviewsBean> package_reviews;

        /**
         * Leaves every list null until something fills it.
         */
        public DataBean() {
        }

        protected DataBean(Parcel in) {
            // The parent's fields must be read before the lists because writeToParcel writes the
            // parent part first; changing either order misaligns every value after it.
            super(in);
            // Each list is rebuilt with its element type's CREATOR, and a list written as null
            // comes back as null, not empty.
            all_cities = in.createTypedArrayList(AllCitiesBean.CREATOR);
            hotels = in.createTypedArrayList(HotelsBean.CREATOR);
            package_images = in.createTypedArrayList(PackageImagesBean.CREATOR);
            package_ity = in.createTypedArrayList(PackageItyBean.CREATOR);
            // Uses the nested PackageReviewsBean.CREATOR, so the elements are this subclass rather
            // than the common base.
            package_reviews = in.createTypedArrayList(PackageReviewsBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the parent part first to match the order in which the parcel constructor
            // reads.
            super.writeToParcel(dest, flags);
            // writeTypedList records a -1 length for a null list, and createTypedArrayList turns
            // that back into null.
            dest.writeTypedList(all_cities);
            dest.writeTypedList(hotels);
            dest.writeTypedList(package_images);
            dest.writeTypedList(package_ity);
            dest.writeTypedList(package_reviews);
        }

        /**
         * Lets Bundle and Parcel code rebuild DataBean instances, including the parent's fields,
         * through the parcel constructor.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * The getters return the stored lists themselves, so a caller's changes to a list affect
         * this entry.
         */
        public List<AllCitiesBean> getAll_cities() { return all_cities; }
        public List<HotelsBean> getHotels() { return hotels; }
        public List<PackageImagesBean> getPackage_images() { return package_images; }
        public List<PackageItyBean> getPackage_ity() { return package_ity; }
        public List<PackageReviewsBean> getPackage_reviews() { return package_reviews; }

        /** The travel agency of a package or offer (every package bean uses this one). */
        public static class AgencyBean implements Parcelable {
            /**
             * The only field, and so the whole content of the parcel.
             */
            private String name;

            public AgencyBean() {
            }

            protected AgencyBean(Parcel in) {
                name = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
            }

            /**
             * None of these beans write file descriptors, so each returns 0.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<AgencyBean> CREATOR = new Creator<AgencyBean>() {
                @Override
                public AgencyBean createFromParcel(Parcel in) {
                    return new AgencyBean(in);
                }

                @Override
                public AgencyBean[] newArray(int size) {
                    return new AgencyBean[size];
                }
            };

            public String getName() { return name; }
        }

        /**
         * Pairs a city with its stay_nights value, both kept as strings, so arithmetic on nights
         * needs parsing.
         */
        public static class AllCitiesBean implements Parcelable {
            private String city;
            private String stay_nights;

            public AllCitiesBean() {
            }

            /**
             * Reads city, then stay_nights, the same order writeToParcel uses.
             */
            protected AllCitiesBean(Parcel in) {
                city = in.readString();
                stay_nights = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(city);
                dest.writeString(stay_nights);
            }

            @Override
            public int describeContents() {
                return 0;
            }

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

            public String getCity() { return city; }
            public String getStay_nights() { return stay_nights; }
        }

        /**
         * One hotel of the package; path and rating are kept as strings exactly as received.
         */
        public static class HotelsBean implements Parcelable {
            private String name;
            private String city_name;
            private String room_type;
            private String path;
            private String rating;

            public HotelsBean() {
            }

            /**
             * The field order here and in writeToParcel must stay identical: name, city_name,
             * room_type, path, rating.
             */
            protected HotelsBean(Parcel in) {
                name = in.readString();
                city_name = in.readString();
                room_type = in.readString();
                path = in.readString();
                rating = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeString(city_name);
                dest.writeString(room_type);
                dest.writeString(path);
                dest.writeString(rating);
            }

            @Override
            public int describeContents() {
                return 0;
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

            public String getName() { return name; }
            public String getCity_name() { return city_name; }
            public String getRoom_type() { return room_type; }
            public String getPath() { return path; }
            public String getRating() { return rating; }
        }

        /** The image bean GallaryViewActivity reads; the other packages' image beans extend it. */
        public static class PackageImagesBean implements Parcelable {
            /**
             * The single image path is the entire content of the parcel.
             */
            private String path;

            public PackageImagesBean() {
            }

            protected PackageImagesBean(Parcel in) {
                path = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(path);
            }

            @Override
            public int describeContents() {
                return 0;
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

            public String getPath() { return path; }
        }

        /**
         * One itinerary day with a title, text and optional image path. DaysPackageDetailsFragment
         * receives lists of these and hides the image area when image_path is null or empty.
         */
        public static class PackageItyBean implements Parcelable {
            private String title;
            private String text;
            private String image_path;

            public PackageItyBean() {
            }

            /**
             * Reads title, text and image_path in the order writeToParcel writes them.
             */
            protected PackageItyBean(Parcel in) {
                title = in.readString();
                text = in.readString();
                image_path = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(title);
                dest.writeString(text);
                dest.writeString(image_path);
            }

            @Override
            public int describeContents() {
                return 0;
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

            public String getTitle() { return title; }
            public String getText() { return text; }
            public String getImage_path() { return image_path; }
        }

        /**
         * Adds nothing to the common review bean except a CREATOR of its own type, which
         * createTypedArrayList in DataBean needs to produce this class.
         */
        public static class PackageReviewsBean extends CommonReviewModel.PackageReviewsBean {
            public PackageReviewsBean() {
            }

            /**
             * Delegates to the base class, so the field order is defined in one place only.
             */
            protected PackageReviewsBean(Parcel in) {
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
