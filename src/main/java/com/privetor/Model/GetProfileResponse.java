/*
 * Models a profile reply: a status code, a message and a data block with the user's id, first and
 * last names, email, mobile number and a list of favourite packages. Each favourite extends
 * PackageBean, so it parcels the shared package fields first and then appends its cities string
 * and four typed lists, reading them back in that same order. The four nested element types add
 * only a Parcel constructor and a CREATOR, so those lists come back from a parcel as these exact
 * subtypes. The outer response and DataBean are plain holders with no parcel support.
 */
package com.privetor.Model;

import android.os.Parcel;

import java.util.List;

public class GetProfileResponse {
    /**
     * None of these fields is assigned in this code; if never filled, error_code reads 0 and the
     * references read null.
     */
    private int error_code;
    private String message;
    private DataBean data;

    public int getError_code() { return error_code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private int id;
        private String fname;
        private String lname;
        private String email;
        private String mobile_number;
        /**
         * Entries are Parcelable even though this DataBean is not, so a single favourite can be
         * written to a parcel on its own.
         */
        private List<FavouritesBean> favourites;

        public int getId() { return id; }
        public String getFname() { return fname; }
        public String getLname() { return lname; }
        public String getEmail() { return email; }
        public String getMobile_number() { return mobile_number; }
        public List<FavouritesBean> getFavourites() { return favourites; }

        public static class FavouritesBean extends PackageBean {
            private String cities;
            private List<AllCitiesBean> all_cities;
            private List<PackageImagesBean> package_images;
            private List<PackageItyBean> package_ity;
            private List<PackageReviewsBean> package_reviews;

            public FavouritesBean() {
            }

            /**
             * Must read in exactly writeToParcel's order: base fields through super, then cities,
             * then all_cities, package_images, package_ity and package_reviews; reordering one
             * side shifts every later value.
             */
            protected FavouritesBean(Parcel in) {
                super(in);
                cities = in.readString();
                // A list written as null comes back null here, not empty, because writeTypedList
                // marks null and createTypedArrayList returns null for that mark.
                all_cities = in.createTypedArrayList(AllCitiesBean.CREATOR);
                package_images = in.createTypedArrayList(PackageImagesBean.CREATOR);
                package_ity = in.createTypedArrayList(PackageItyBean.CREATOR);
                package_reviews = in.createTypedArrayList(PackageReviewsBean.CREATOR);
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The base block goes first because the Parcel constructor calls super(in) before
                // reading cities.
                super.writeToParcel(dest, flags);
                dest.writeString(cities);
                dest.writeTypedList(all_cities);
                dest.writeTypedList(package_images);
                dest.writeTypedList(package_ity);
                dest.writeTypedList(package_reviews);
            }

            /**
             * createFromParcel chains through the Parcel constructor into PackageBean's reader;
             * newArray only allocates an empty array of the requested size.
             */
            public static final Creator<FavouritesBean> CREATOR = new Creator<FavouritesBean>() {
                @Override
                public FavouritesBean createFromParcel(Parcel in) {
                    return new FavouritesBean(in);
                }

                @Override
                public FavouritesBean[] newArray(int size) {
                    return new FavouritesBean[size];
                }
            };

            /**
             * The cities string and the all_cities list are stored and parcelled independently;
             * nothing here keeps them consistent.
             */
            public String getCities() { return cities; }
            public List<AllCitiesBean> getAll_cities() { return all_cities; }
            public List<PackageImagesBean> getPackage_images() { return package_images; }
            public List<PackageItyBean> getPackage_ity() { return package_ity; }
            public List<PackageReviewsBean> getPackage_reviews() { return package_reviews; }

            /**
             * Adds no fields; declaring its own CREATOR makes createTypedArrayList build this
             * subtype, which the List<AllCitiesBean> field requires.
             */
            public static class AllCitiesBean extends GetAllPackagesResponse.DataBean.AllCitiesBean {
                public AllCitiesBean() {
                }

                /**
                 * Package-private, so only code in this package can call it; the superclass
                 * constructor does all the reading from the parcel.
                 */
                AllCitiesBean(Parcel in) {
                    super(in);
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
            }

            /**
             * Same pattern for package_images: no new state, just a CREATOR that yields this
             * subtype.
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
             * Same pattern for package_reviews entries; favourites here carry no hotels list,
             * unlike featured and latest packages.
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
}
