/*
 * Shows places from a Google Places search result as rows with a picture, name and rating.
 * onCreateViewHolder inflates a row whose ViewHolder binds its three widgets, and onBindViewHolder
 * fills them from one result. The picture comes either from the Places photo endpoint, built from
 * the first photo's reference and the app's key, or from the result's icon URL. Name, photo
 * reference and rating pass through adapter fields that each bind overwrites before use.
 */
package com.privetor.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.privetor.Model.GooglePlacesResults;
import com.privetor.R;
import com.privetor.Utils.AppConstants;

import java.util.ArrayList;

public class GooglePlaceDataAdapter extends RecyclerView.Adapter<GooglePlaceDataAdapter.ViewHolder> {

    Context context;
    ArrayList<GooglePlacesResults.ResultsBean> alPlaces;


    /**
     * These are scratch values for the row being bound. Between binds they hold the last bound
     * row's data.
     */
    private String name;
    private String photoreference;
    String rating;

    public GooglePlaceDataAdapter(Context context, ArrayList<GooglePlacesResults.ResultsBean> alPlaces) {
        this.context = context;
        this.alPlaces = alPlaces;
    }

    @NonNull
    @Override
    public GooglePlaceDataAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // Passing false lets the RecyclerView attach the row, while parent still supplies layout
        // parameters.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_google_package_details, parent, false);

        return new GooglePlaceDataAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        // A failure anywhere in the bind is printed and dropped, so the row's remaining widgets
        // keep what they showed before.
        try {
            if (alPlaces.size() > 0) {

                    // When a photo list exists, the first photo is fetched through the Places
                    // photo endpoint at most 400 px wide, and an empty list clears the image.
                    // Without a photo list, the result's icon URL is loaded instead.
                    if (alPlaces.get(position).getPhotos() != null) {
                        if (alPlaces.get(position).getPhotos().size() > 0) {
                            photoreference =
                                    alPlaces.get(position).getPhotos().get(0).getPhoto_reference();

                            // A reference of "abc" gives a request carrying photoreference=abc,
                            // followed by the sensor flag and the key from AppConstants.
                            String path = "https://maps.googleapis.com/maps/api/place/photo?maxwidth=400&photoreference=" + photoreference + "&sensor=false&key=" + AppConstants.GOOGLE_KEY;

                            Glide.with(context)
                                    .load(path)
                                    .into(holder.ivPackagePicGPDA);

                        } else {
                            Glide.with(context).clear(holder.ivPackagePicGPDA);
                        }
                    } else {
                        // The icon URL reuses the photoreference field and goes to Glide
                        // unchanged.
                        photoreference = alPlaces.get(position).getIcon();

                        Glide.with(context)
                                .load(photoreference)
                                .into(holder.ivPackagePicGPDA);
                    }

                    // A null name leaves the text view as it was, so a reused row keeps the
                    // previous place's name.
                    name = alPlaces.get(position).getName();
                    if (name != null) {
                        holder.tvPlaceName.setText(name);
                    }

                    // The rating goes to its string form and back to a float, so a value of 4.3
                    // shows 4.3 stars. Any text that parseFloat rejects throws into the catch and
                    // leaves the previous rating.
                    rating = String.valueOf(alPlaces.get(position).getRating());
                    holder.ratingBar.setRating(Float.parseFloat(rating));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        // Reads the list size on every call, so the count always follows the list's current
        // contents.
        return alPlaces.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.ivPackagePicGPDA)
        ImageView ivPackagePicGPDA;
        @BindView(R.id.tvPlaceName)
        TextView tvPlaceName;
        @BindView(R.id.ratingBar)
        RatingBar ratingBar;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }


}
