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

    public static class DataBean implements Parcelable {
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
        private boolean is_favourite;
        private AgencyBean agency;
        private List<AllCitiesBean> all_cities;
        private List<HotelsBean> hotels;
        private List<PackageImagesBean> package_images;
        private List<PackageItyBean> package_ity;
        private List<PackageReviewsBean> package_reviews;

        public DataBean() {
        }

        protected DataBean(Parcel in) {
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
            is_favourite = in.readByte() != 0;
            agency = in.readParcelable(AgencyBean.class.getClassLoader());
            all_cities = in.createTypedArrayList(AllCitiesBean.CREATOR);
            hotels = in.createTypedArrayList(HotelsBean.CREATOR);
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
            dest.writeByte((byte) (is_favourite ? 1 : 0));
            dest.writeParcelable(agency, flags);
            dest.writeTypedList(all_cities);
            dest.writeTypedList(hotels);
            dest.writeTypedList(package_images);
            dest.writeTypedList(package_ity);
            dest.writeTypedList(package_reviews);
        }

        @Override
        public int describeContents() {
            return 0;
        }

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
        public void setIs_favourite(boolean is_favourite) { this.is_favourite = is_favourite; }
        public AgencyBean getAgency() { return agency; }
        public List<AllCitiesBean> getAll_cities() { return all_cities; }
        public List<HotelsBean> getHotels() { return hotels; }
        public List<PackageImagesBean> getPackage_images() { return package_images; }
        public List<PackageItyBean> getPackage_ity() { return package_ity; }
        public List<PackageReviewsBean> getPackage_reviews() { return package_reviews; }

        /** The travel agency of a package or offer (every package bean uses this one). */
        public static class AgencyBean implements Parcelable {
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

        public static class AllCitiesBean implements Parcelable {
            private String city;
            private String stay_nights;

            public AllCitiesBean() {
            }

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

        public static class HotelsBean implements Parcelable {
            private String name;
            private String city_name;
            private String room_type;
            private String path;
            private String rating;

            public HotelsBean() {
            }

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

        public static class PackageItyBean implements Parcelable {
            private String title;
            private String text;
            private String image_path;

            public PackageItyBean() {
            }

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

        public static class PackageReviewsBean extends CommonReviewModel.PackageReviewsBean {
            public PackageReviewsBean() {
            }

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
