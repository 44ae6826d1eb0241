/*
 * Models a reply whose data block carries five lists: featured packages, latest packages,
 * destinations, themes and offers. The two package kinds extend PackageBean, parcelling its shared
 * fields first and then five typed lists (cities, hotels, images, ity entries, reviews) that their
 * Parcel constructors read back in the same order. Destinations, themes and offers are plain
 * holders with no parcel support. Each X and XX nested class adds only a Parcel constructor and a
 * CREATOR over a GetAllPackagesResponse base, giving featured and latest packages separate element
 * subtypes with identical content.
 */
package com.privetor.Model;

import android.os.Parcel;

import java.util.List;

public class MainPackageResponseHM {
    /**
     * Nothing here assigns these fields; unset values read 0 or null.
     */
    private int error_code;
    private String message;
    private DataBean data;

    public int getError_code() { return error_code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * Featured and latest entries share one layout but are distinct classes, so a
         * List<FeaturedPackagesBean> cannot be assigned to a List<LatestPackagesBean> or the
         * reverse.
         */
        private List<FeaturedPackagesBean> featured_packages;
        private List<LatestPackagesBean> latest_packages;
        /**
         * Unlike the two package lists, destinations, themes and offers are plain holders and
         * cannot be put in a parcel.
         */
        private List<DestinationBean> destination;
        private List<ThemesBean> themes;
        private List<OffersBean> offers;

        /**
         * Getters return the stored lists directly, so changes a caller makes to a returned list
         * show up in this object.
         */
        public List<FeaturedPackagesBean> getFeatured_packages() { return featured_packages; }
        public List<LatestPackagesBean> getLatest_packages() { return latest_packages; }
        public List<DestinationBean> getDestination() { return destination; }
        public List<ThemesBean> getThemes() { return themes; }
        public List<OffersBean> getOffers() { return offers; }

        public static class DestinationBean {
            private String name;
            private String image;
            /**
             * A plain int, so a missing count reads 0.
             */
            private int count;

            public String getName() { return name; }
            public String getImage() { return image; }
            public int getCount() { return count; }
        }

        public static class ThemesBean {
            /**
             * Themes carry an id; destinations carry none, only a name, image and count.
             */
            private int id;
            private String name;
            private String image;

            public int getId() { return id; }
            public String getName() { return name; }
            public String getImage() { return image; }
        }

        public static class OffersBean {
            private String title;
            private String code;
            private String description;
            private String long_description;
            private String terms;
            private String image_path;
            /**
             * Offers reuse the package agency type, so the same AgencyBean class describes an
             * offer's agency and a package's agency.
             */
            private GetAllPackagesResponse.DataBean.AgencyBean agency;

            public String getTitle() { return title; }
            public String getCode() { return code; }
            public String getDescription() { return description; }
            public String getLong_description() { return long_description; }
            public String getTerms() { return terms; }
            public String getImage_path() { return image_path; }
            public GetAllPackagesResponse.DataBean.AgencyBean getAgency() { return agency; }
        }

        /**
         * Parcels PackageBean's shared fields and then five lists; the X-suffixed element types
         * keep these lists apart from the latest-package ones.
         */
        public static class FeaturedPackagesBean extends PackageBean {
            private List<AllCitiesBeanX> all_cities;
            private List<HotelsBeanX> hotels;
            private List<PackageImagesBeanX> package_images;
            private List<PackageItyBeanX> package_ity;
            private List<PackageReviewsBeanX> package_reviews;

            public FeaturedPackagesBean() {
            }

            /**
             * Reads base fields through super, then all_cities, hotels, package_images,
             * package_ity and package_reviews; writeToParcel must write in exactly this order or
             * every later value shifts.
             */
            protected FeaturedPackagesBean(Parcel in) {
                super(in);
                // Each list reads back null if null was written, because writeTypedList marks null
                // and createTypedArrayList returns null for that mark.
                all_cities = in.createTypedArrayList(AllCitiesBeanX.CREATOR);
                hotels = in.createTypedArrayList(HotelsBeanX.CREATOR);
                package_images = in.createTypedArrayList(PackageImagesBeanX.CREATOR);
                package_ity = in.createTypedArrayList(PackageItyBeanX.CREATOR);
                package_reviews = in.createTypedArrayList(PackageReviewsBeanX.CREATOR);
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Base block first, matching the constructor's super(in) call.
                super.writeToParcel(dest, flags);
                dest.writeTypedList(all_cities);
                dest.writeTypedList(hotels);
                dest.writeTypedList(package_images);
                dest.writeTypedList(package_ity);
                dest.writeTypedList(package_reviews);
            }

            /**
             * createFromParcel chains through the Parcel constructor into PackageBean's reader;
             * newArray only allocates.
             */
            public static final Creator<FeaturedPackagesBean> CREATOR = new Creator<FeaturedPackagesBean>() {
                @Override
                public FeaturedPackagesBean createFromParcel(Parcel in) {
                    return new FeaturedPackagesBean(in);
                }

                @Override
                public FeaturedPackagesBean[] newArray(int size) {
                    return new FeaturedPackagesBean[size];
                }
            };

            /**
             * Returned lists are the stored ones, so a caller's edits show up here and in any
             * later writeToParcel.
             */
            public List<AllCitiesBeanX> getAll_cities() { return all_cities; }
            public List<HotelsBeanX> getHotels() { return hotels; }
            public List<PackageImagesBeanX> getPackage_images() { return package_images; }
            public List<PackageItyBeanX> getPackage_ity() { return package_ity; }
            public List<PackageReviewsBeanX> getPackage_reviews() { return package_reviews; }

            /**
             * Adds no state; its own CREATOR lets createTypedArrayList rebuild all_cities as this
             * subtype rather than the superclass.
             */
            public static class AllCitiesBeanX extends GetAllPackagesResponse.DataBean.AllCitiesBean {
                public AllCitiesBeanX() {
                }

                /**
                 * Package-private; the superclass Parcel constructor consumes everything this type
                 * reads.
                 */
                AllCitiesBeanX(Parcel in) {
                    super(in);
                }

                /**
                 * This type's own CREATOR, so reading through it yields AllCitiesBeanX instances;
                 * newArray sizes an array of this subtype.
                 */
                public static final Creator<AllCitiesBeanX> CREATOR = new Creator<AllCitiesBeanX>() {
                    @Override
                    public AllCitiesBeanX createFromParcel(Parcel in) {
                        return new AllCitiesBeanX(in);
                    }

                    @Override
                    public AllCitiesBeanX[] newArray(int size) {
                        return new AllCitiesBeanX[size];
                    }
                };
            }

            /**
             * Same pattern for hotels, a list that the favourite packages in the profile reply do
             * not carry.
             */
            public static class HotelsBeanX extends GetAllPackagesResponse.DataBean.HotelsBean {
                public HotelsBeanX() {
                }

                HotelsBeanX(Parcel in) {
                    super(in);
                }

                /**
                 * Used by the hotels read in FeaturedPackagesBean's Parcel constructor.
                 */
                public static final Creator<HotelsBeanX> CREATOR = new Creator<HotelsBeanX>() {
                    @Override
                    public HotelsBeanX createFromParcel(Parcel in) {
                        return new HotelsBeanX(in);
                    }

                    @Override
                    public HotelsBeanX[] newArray(int size) {
                        return new HotelsBeanX[size];
                    }
                };
            }

            /**
             * Same pattern for package_images.
             */
            public static class PackageImagesBeanX extends GetAllPackagesResponse.DataBean.PackageImagesBean {
                public PackageImagesBeanX() {
                }

                PackageImagesBeanX(Parcel in) {
                    super(in);
                }

                public static final Creator<PackageImagesBeanX> CREATOR = new Creator<PackageImagesBeanX>() {
                    @Override
                    public PackageImagesBeanX createFromParcel(Parcel in) {
                        return new PackageImagesBeanX(in);
                    }

                    @Override
                    public PackageImagesBeanX[] newArray(int size) {
                        return new PackageImagesBeanX[size];
                    }
                };
            }

            /**
             * Same pattern for package_ity entries.
             */
            public static class PackageItyBeanX extends GetAllPackagesResponse.DataBean.PackageItyBean {
                public PackageItyBeanX() {
                }

                PackageItyBeanX(Parcel in) {
                    super(in);
                }

                public static final Creator<PackageItyBeanX> CREATOR = new Creator<PackageItyBeanX>() {
                    @Override
                    public PackageItyBeanX createFromParcel(Parcel in) {
                        return new PackageItyBeanX(in);
                    }

                    @Override
                    public PackageItyBeanX[] newArray(int size) {
                        return new PackageItyBeanX[size];
                    }
                };
            }

            /**
             * Same pattern for package_reviews entries.
             */
            public static class PackageReviewsBeanX extends GetAllPackagesResponse.DataBean.PackageReviewsBean {
                public PackageReviewsBeanX() {
                }

                PackageReviewsBeanX(Parcel in) {
                    super(in);
                }

                public static final Creator<PackageReviewsBeanX> CREATOR = new Creator<PackageReviewsBeanX>() {
                    @Override
                    public PackageReviewsBeanX createFromParcel(Parcel in) {
                        return new PackageReviewsBeanX(in);
                    }

                    @Override
                    public PackageReviewsBeanX[] newArray(int size) {
                        return new PackageReviewsBeanX[size];
                    }
                };
            }
        }

        /**
         * Same layout and parcel order as FeaturedPackagesBean but with its own XX-suffixed
         * element types; the two classes share no code beyond PackageBean, so changing one class's
         * list order does not change the other's.
         */
        public static class LatestPackagesBean extends PackageBean {
            private List<AllCitiesBeanXX> all_cities;
            private List<HotelsBeanXX> hotels;
            private List<PackageImagesBeanXX> package_images;
            private List<PackageItyBeanXX> package_ity;
            private List<PackageReviewsBeanXX> package_reviews;

            public LatestPackagesBean() {
            }

            /**
             * Reads super first, then all_cities, hotels, package_images, package_ity and
             * package_reviews, the same order writeToParcel uses.
             */
            protected LatestPackagesBean(Parcel in) {
                super(in);
                // Uses the XX creators, so these lists hold XX subtypes even though their element
                // data matches the X ones.
                all_cities = in.createTypedArrayList(AllCitiesBeanXX.CREATOR);
                hotels = in.createTypedArrayList(HotelsBeanXX.CREATOR);
                package_images = in.createTypedArrayList(PackageImagesBeanXX.CREATOR);
                package_ity = in.createTypedArrayList(PackageItyBeanXX.CREATOR);
                package_reviews = in.createTypedArrayList(PackageReviewsBeanXX.CREATOR);
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Base block first so super(in) in the constructor finds it at the start.
                super.writeToParcel(dest, flags);
                dest.writeTypedList(all_cities);
                dest.writeTypedList(hotels);
                dest.writeTypedList(package_images);
                dest.writeTypedList(package_ity);
                dest.writeTypedList(package_reviews);
            }

            /**
             * createFromParcel chains into PackageBean's reader through the Parcel constructor.
             */
            public static final Creator<LatestPackagesBean> CREATOR = new Creator<LatestPackagesBean>() {
                @Override
                public LatestPackagesBean createFromParcel(Parcel in) {
                    return new LatestPackagesBean(in);
                }

                @Override
                public LatestPackagesBean[] newArray(int size) {
                    return new LatestPackagesBean[size];
                }
            };

            public List<AllCitiesBeanXX> getAll_cities() { return all_cities; }
            public List<HotelsBeanXX> getHotels() { return hotels; }
            public List<PackageImagesBeanXX> getPackage_images() { return package_images; }
            public List<PackageItyBeanXX> getPackage_ity() { return package_ity; }
            public List<PackageReviewsBeanXX> getPackage_reviews() { return package_reviews; }

            /**
             * No added state; exists so all_cities reads back typed as this subtype.
             */
            public static class AllCitiesBeanXX extends GetAllPackagesResponse.DataBean.AllCitiesBean {
                public AllCitiesBeanXX() {
                }

                /**
                 * Package-private; all reading happens in the superclass constructor.
                 */
                AllCitiesBeanXX(Parcel in) {
                    super(in);
                }

                /**
                 * Referenced by LatestPackagesBean's Parcel constructor; removing or renaming it
                 * breaks that read.
                 */
                public static final Creator<AllCitiesBeanXX> CREATOR = new Creator<AllCitiesBeanXX>() {
                    @Override
                    public AllCitiesBeanXX createFromParcel(Parcel in) {
                        return new AllCitiesBeanXX(in);
                    }

                    @Override
                    public AllCitiesBeanXX[] newArray(int size) {
                        return new AllCitiesBeanXX[size];
                    }
                };
            }

            /**
             * Same pattern for hotels.
             */
            public static class HotelsBeanXX extends GetAllPackagesResponse.DataBean.HotelsBean {
                public HotelsBeanXX() {
                }

                HotelsBeanXX(Parcel in) {
                    super(in);
                }

                public static final Creator<HotelsBeanXX> CREATOR = new Creator<HotelsBeanXX>() {
                    @Override
                    public HotelsBeanXX createFromParcel(Parcel in) {
                        return new HotelsBeanXX(in);
                    }

                    @Override
                    public HotelsBeanXX[] newArray(int size) {
                        return new HotelsBeanXX[size];
                    }
                };
            }

            /**
             * Same pattern for package_images.
             */
            public static class PackageImagesBeanXX extends GetAllPackagesResponse.DataBean.PackageImagesBean {
                public PackageImagesBeanXX() {
                }

                PackageImagesBeanXX(Parcel in) {
                    super(in);
                }

                public static final Creator<PackageImagesBeanXX> CREATOR = new Creator<PackageImagesBeanXX>() {
                    @Override
                    public PackageImagesBeanXX createFromParcel(Parcel in) {
                        return new PackageImagesBeanXX(in);
                    }

                    @Override
                    public PackageImagesBeanXX[] newArray(int size) {
                        return new PackageImagesBeanXX[size];
                    }
                };
            }

            /**
             * Same pattern for package_ity entries.
             */
            public static class PackageItyBeanXX extends GetAllPackagesResponse.DataBean.PackageItyBean {
                public PackageItyBeanXX() {
                }

                PackageItyBeanXX(Parcel in) {
                    super(in);
                }

                public static final Creator<PackageItyBeanXX> CREATOR = new Creator<PackageItyBeanXX>() {
                    @Override
                    public PackageItyBeanXX createFromParcel(Parcel in) {
                        return new PackageItyBeanXX(in);
                    }

                    @Override
                    public PackageItyBeanXX[] newArray(int size) {
                        return new PackageItyBeanXX[size];
                    }
                };
            }

            /**
             * Same pattern for package_reviews entries.
             */
            public static class PackageReviewsBeanXX extends GetAllPackagesResponse.DataBean.PackageReviewsBean {
                public PackageReviewsBeanXX() {
                }

                PackageReviewsBeanXX(Parcel in) {
                    super(in);
                }

                public static final Creator<PackageReviewsBeanXX> CREATOR = new Creator<PackageReviewsBeanXX>() {
                    @Override
                    public PackageReviewsBeanXX createFromParcel(Parcel in) {
                        return new PackageReviewsBeanXX(in);
                    }

                    @Override
                    public PackageReviewsBeanXX[] newArray(int size) {
                        return new PackageReviewsBeanXX[size];
                    }
                };
            }
        }
    }
}
