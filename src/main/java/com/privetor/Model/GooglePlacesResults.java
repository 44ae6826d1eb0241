/*
 * Keeps only the reply fields the app reads: a results list, each result with icon, name, rating
 * and a list of photo references.
 */
package com.privetor.Model;

import java.util.List;

/** Google Places Nearby Search reply. */
public class GooglePlacesResults {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() { return results; }

    public static class ResultsBean {
        private String icon;
        private String name;
        /**
         * Stays 0.0 if never filled, which looks the same as a real zero rating.
         */
        private double rating;
        private List<PhotosBean> photos;

        public String getIcon() { return icon; }
        public String getName() { return name; }
        public double getRating() { return rating; }
        public List<PhotosBean> getPhotos() { return photos; }

        public static class PhotosBean {
            private String photo_reference;

            public String getPhoto_reference() { return photo_reference; }
        }
    }
}
