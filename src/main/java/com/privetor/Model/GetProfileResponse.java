package com.privetor.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetProfileResponse {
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
        private List<FavouritesBean> favourites;

        public int getId() { return id; }
        public String getFname() { return fname; }
        public String getLname() { return lname; }
        public String getEmail() { return email; }
        public String getMobile_number() { return mobile_number; }
        public List<FavouritesBean> getFavourites() { return favourites; }

        public static class FavouritesBean implements Parcelable {
            private int id;
            private String name;
            private String mobile_name;
            private String description;
            private String cancellation_policy;
            private String price;
            private String discount_price;
            private String start_date;
            private String total_days;
            private String total_nights;
            private String primary_image;
            private String cities;
            private boolean is_favourite;
            private GetAllPackagesResponse.DataBean.AgencyBean agency;
            private List<AllCitiesBean> all_cities;
            private List<PackageImagesBean> package_images;
            private List<PackageItyBean> package_ity;
            private List<PackageReviewsBean> package_reviews;

            public FavouritesBean() {
            }

            protected FavouritesBean(Parcel in) {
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
                cities = in.readString();
                is_favourite = in.readByte() != 0;
                agency = in.readParcelable(GetAllPackagesResponse.DataBean.AgencyBean.class.getClassLoader());
                all_cities = in.createTypedArrayList(AllCitiesBean.CREATOR);
                package_images = in.createTypedArrayList(PackageImagesBean.CREATOR);
                package_ity = in.createTypedArrayList(PackageItyBean.CREATOR);
                package_reviews = in.createTypedArrayList(PackageReviewsBean.CREATOR);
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
                dest.writeString(cities);
                dest.writeByte((byte) (is_favourite ? 1 : 0));
                dest.writeParcelable(agency, flags);
                dest.writeTypedList(all_cities);
                dest.writeTypedList(package_images);
                dest.writeTypedList(package_ity);
                dest.writeTypedList(package_reviews);
            }

            @Override
            public int describeContents() {
                return 0;
            }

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
            public String getCities() { return cities; }
            public boolean isIs_favourite() { return is_favourite; }
            public void setIs_favourite(boolean is_favourite) { this.is_favourite = is_favourite; }
            public GetAllPackagesResponse.DataBean.AgencyBean getAgency() { return agency; }
            public List<AllCitiesBean> getAll_cities() { return all_cities; }
            public List<PackageImagesBean> getPackage_images() { return package_images; }
            public List<PackageItyBean> getPackage_ity() { return package_ity; }
            public List<PackageReviewsBean> getPackage_reviews() { return package_reviews; }

            public static class AllCitiesBean extends GetAllPackagesResponse.DataBean.AllCitiesBean {
                public AllCitiesBean() {
                }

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
