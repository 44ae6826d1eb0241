/*
 * Declares the app's HTTP endpoints as Retrofit calls. Each method returns an unexecuted Call
 * whose response body is converted into the named model class, and the caller chooses whether to
 * run it synchronously or enqueue it. Several methods share one path and differ only in the
 * parameters they send: eight variants post to packages, and login, register,
 * customer/updateprofile and add_fcm_token each have two. The server can therefore tell these
 * variants apart only by which parameters arrive. The customer endpoints receive their Accept and
 * Authorization header values from the caller on every call rather than from a fixed annotation.
 * The only GET uses an absolute path and takes its API key as a query parameter.
 */
package com.privetor.RetrofitApiCall;

import com.privetor.Model.AddFavoritePackageResponse;
import com.privetor.Model.AddFcmTokenResponse;
import com.privetor.Model.AddReviewResponse;
import com.privetor.Model.AddViewResponse;
import com.privetor.Model.EnquireNowResponse;
import com.privetor.Model.GetAllPackagesResponse;
import com.privetor.Model.GetCategoryThemeResponse;
import com.privetor.Model.GetCityResponse;
import com.privetor.Model.GetProfileResponse;
import com.privetor.Model.GooglePlacesResults;
import com.privetor.Model.LoginResponse;
import com.privetor.Model.MainPackageResponseHM;
import com.privetor.Model.RegisterResponse;
import com.privetor.Model.RemoveFavoritePackageResponse;
import com.privetor.Model.SendOtpResponse;
import com.privetor.Model.SinglePackageDetailsModel;
import com.privetor.Model.StaticData;
import com.privetor.Model.UpdateProfileResponse;
import com.privetor.Model.UserLoginResponse;
import com.privetor.Model.UserPackageBookingResponce;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit service definition. Every parameter goes into the query string, even on POST, except
 * the passwords of getLogin and getRegister, which go in a form body; relative paths resolve
 * against the client's base URL.
 */
public interface ApiInterface
{
/*Getting package data from google*/
  @GET("/maps/api/place/nearbysearch/json?")
    Call<GooglePlacesResults> getPackageFromGoogle(@Query("location") String location,
                               @Query("rankby") String rankby,
                              @Query("type") String type,
                              @Query("key") String key);

    /**
     * Every argument, including the email, travels as a form field in an
     * application/x-www-form-urlencoded body, and Retrofit skips any field whose value is null.
     */
    @FormUrlEncoded
    @POST("login")
    Call<LoginResponse> getLogin(@Field("email") String email, @Field("password") String password);

    /**
     * All six values are form fields; confirm_password is a separate field from password, so the
     * caller must supply both.
     */
    @FormUrlEncoded
    @POST("register")
    Call<RegisterResponse> getRegister(@Field("fname") String fname,
                                       @Field("lname") String lname,
                                       @Field("mobile_number") String mobile_number,
                                       @Field("email") String email,
                                       @Field("password") String password,
                                       @Field("confirm_password") String confirm_password);

    /**
     * This is the non-multipart twin of getUserProfile on the same path: user_id and the two names
     * go in the URL, and the POST carries no body content.
     */
    @POST("customer/updateprofile")
    Call<UpdateProfileResponse> getUserProfileData(@Header("Accept") String Accept,
                                             @Header("Authorization") String Authorization,
                                             @Query("user_id") int user_id,
                                             @Query("fname") String fname,
                                             @Query("lname") String lname);

    /**
     * Only the Accept header is sent here, with no Authorization, so this call does not need a
     * stored token.
     */
    @POST("sendotp")
    Call<SendOtpResponse> sendOtpToUser(@Header("Accept") String Accept, @Query("mobile_number") String mobile_number);

    /**
     * Registers a push token without a user_id, whereas addFcmToken posts to the same path with
     * one.
     */
    @POST("add_fcm_token")
    Call<AddFcmTokenResponse> addWithOutFcmToken(@Query("fcm_token") String fcm_token, @Query("type") String type);

    /**
     * Shares the login path with getLogin but sends mobile number, device id and coordinates as
     * query parameters and parses the reply as UserLoginResponse, so the two methods cannot be
     * swapped.
     */
    @POST("login")
    Call<UserLoginResponse> userLogin(@Query("mobile_number") String mobile_number,
                                      @Query("device_id") String device_id,
                                      @Query("lat") String lat,
                                      @Query("lng") String lng);

    /**
     * No user id is sent; only the two headers accompany this request.
     */
    @POST("customer/me")
    Call<GetProfileResponse> getProfileData(@Header("Accept") String Accept,
                                            @Header("Authorization") String Authorization);

    /**
     * Query-string counterpart of getRegister with no password fields, parsed into the same
     * RegisterResponse type.
     */
    @POST("register")
    Call<RegisterResponse> getUserRegister(@Query("fname") String fname,
                                       @Query("lname") String lname,
                                       @Query("mobile_number") String mobile_number,
                                          @Query("email") String email);

    /**
     * Retrofit builds the multipart body from one unnamed part, so profile_pic must already carry
     * its own form name and content, for example a part built with
     * MultipartBody.Part.createFormData; the ids and names still travel in the URL.
     */
    @Multipart
    @POST("customer/updateprofile")
    Call<UpdateProfileResponse> getUserProfile(@Header("Accept") String Accept,
                                               @Header("Authorization") String Authorization,
                                               @Query("user_id") int user_id,
                                               @Query("fname") String fname,
                                               @Query("lname") String lname,
                                               @Part MultipartBody.Part profile_pic);


    /**
     * Takes no parameters; the reply is parsed into MainPackageResponseHM.
     */
    @POST("home")
    Call<MainPackageResponseHM> getAllPackagesHome();

    @POST("packages")
    Call<GetAllPackagesResponse> getAllPackages();

    /**
     * A primitive int cannot be null, so user_id is always sent; the variants below combine the
     * same packages path with other filters.
     */
    @POST("packages")
    Call<GetAllPackagesResponse> getUserAllPackages(@Query("user_id") int user_id);

    /**
     * Asks singlepackagedetail for the single package_id given and parses the reply as
     * SinglePackageDetailsModel.
     */
    @POST("singlepackagedetail")
    Call<SinglePackageDetailsModel> getNotificationPackage(@Query("package_id") int package_id);

    @POST("categories")
    Call<GetCategoryThemeResponse> getCategoryTheme();

    @POST("cities")
    Call<GetCityResponse> getCityList();

    /**
     * Retrofit leaves out a query parameter whose value is null, so passing null for to_city
     * produces the same request as getAllPackages.
     */
    @POST("packages")
    Call<GetAllPackagesResponse> getFilteredPackages(@Query("to_city") String to_city);

    @POST("packages")
    Call<GetAllPackagesResponse> getUserFilteredPackages(@Query("to_city") String to_city,
                                                         @Query("user_id") int user_id);

    /**
     * domestic is an int and is always present, while each of the three strings is dropped when
     * null; for example, (1, null, null, null) sends only domestic=1.
     */
    @POST("packages")
    Call<GetAllPackagesResponse> getAlertFilteredPackages(@Query("domestic") int domestic,
                                                           @Query("duration") String duration,
                                                           @Query("themes") String themes,
                                                           @Query("price") String price);

    @POST("packages")
    Call<GetAllPackagesResponse> getFilteredNotiifcationPackages(@Query("to_city") String to_city ,
                                                                 @Query("themes") String themes);

    @POST("packages")
    Call<GetAllPackagesResponse> getFilteredUsingTheamPackages(@Query("themes") String themes);

    /**
     * Each null String filter is dropped, so a caller can fill in only what the user chose; for
     * example, to_city and sort_by set with the rest null sends user_id, to_city and sort_by only.
     */
    @POST("packages")
    Call<GetAllPackagesResponse> getExpandeFilteredPackages(@Query("user_id") int user_id,
                                                            @Query("to_city") String to_city,
                                                            @Query("country") String country,
                                                            @Query("budget") String budget,
                                                            @Query("sort_by") String sort_by,
                                                            @Query("duration") String duration,
                                                            @Query("themes") String themes,
                                                            @Query("price") String price);

    /**
     * user_id is a String here, unlike the int used elsewhere, so it can be passed straight from
     * SessionManager.getUserId.
     */
    @POST("add_fcm_token")
    Call<AddFcmTokenResponse> addFcmToken(@Query("fcm_token") String fcm_token,
                                          @Query("user_id") String user_id,
                                          @Query("type") String type);

    /**
     * Every enquiry value, including the free-text message, is URL-encoded into the query string;
     * none of it goes into a request body.
     */
    @POST("enquire_now")
    Call<EnquireNowResponse> getEnquireNow(@Query("name") String name,
                                           @Query("email") String email,
                                           @Query("contact_number") String contact_number,
                                           @Query("destination") String destination,
                                           @Query("travel_month") String travel_month,
                                           @Query("number_of_travellers") String number_of_travellers,
                                           @Query("message") String message);

    /**
     * The add and remove favourite calls take identical headers and ids and differ only in path
     * and response type.
     */
    @POST("customer/add_favourites")
    Call<AddFavoritePackageResponse> addFavoritePackage(@Header("Accept") String Accept,
                                                        @Header("Authorization") String Authorization,
                                                        @Query("user_id") int user_id,
                                                        @Query("package_id") int package_id);

    @POST("customer/remove_favourites")
    Call<RemoveFavoritePackageResponse> removeFavoritePackage(@Header("Accept") String Accept,
                                                          @Header("Authorization") String Authorization,
                                                          @Query("user_id") int user_id,
                                                          @Query("package_id") int package_id);

    /**
     * Like the favourite calls, a booking needs both headers and both ids.
     */
    @POST("customer/booking")
    Call<UserPackageBookingResponce> getUserPackageBooking(@Header("Accept") String Accept,
                                                           @Header("Authorization") String Authorization,
                                                           @Query("user_id") int user_id,
                                                           @Query("package_id") int package_id);

    /**
     * rating is a double, written into the query in its Java string form: 4.5 becomes rating=4.5
     * and 4 becomes rating=4.0.
     */
    @POST("package/add_reviews")
    Call<AddReviewResponse> addReview(@Query("package_id") int package_id,
                                      @Query("name") String name,
                                      @Query("review_title") String review_title,
                                      @Query("review") String review,
                                      @Query("rating") double rating);

    /**
     * Records a view of the given package_id and parses the reply as AddViewResponse.
     */
    @POST("package/add_views")
    Call<AddViewResponse> addView(@Query("package_id") int package_id);


    /**
     * The reply for the package's PDF is parsed as StaticData rather than as a dedicated model.
     */
    @POST("packagepdf")
    Call<StaticData> getPackagePdf(@Query("package_id") int package_id);
}
