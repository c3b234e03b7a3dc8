/*
 * Declares the app's server endpoints as a Retrofit service interface, where each method maps to
 * one HTTP request on a path relative to the base URL set on the Retrofit instance. Requests use
 * one of three styles: a JSON body from @Body, multipart form fields from @Multipart with @Part,
 * or a form-encoded map from @FieldMap; one endpoint also takes a path parameter. Most methods
 * return an RxJava Observable, which with Retrofit's RxJava adapter sends the request on
 * subscription and emits the parsed reply. Three return a Call, which the caller must execute or
 * enqueue itself.
 */
package com.teldevio.servicekar.apis;

import com.google.gson.JsonObject;
import com.teldevio.servicekar.model.Booking.BookingInvoiceResponse;
import com.teldevio.servicekar.model.Booking.BookingResponse;
import com.teldevio.servicekar.model.Booking.PostBookingResponse;
import com.teldevio.servicekar.model.Login.LoginResult;
import com.teldevio.servicekar.model.MetaResult;
import com.teldevio.servicekar.model.garageList.GarageResponse;
import com.teldevio.servicekar.model.notification.NotificationResponse;
import com.teldevio.servicekar.model.order.OrderResponse;
import com.teldevio.servicekar.model.review.GarageReviewResponse;
import com.teldevio.servicekar.model.signup.SignupPost;
import com.teldevio.servicekar.model.signup.SignupResponse;
import com.teldevio.servicekar.model.userprofile.ProfileResponse;
import com.teldevio.servicekar.model.vehicleInfo.ModelResponse;
import com.teldevio.servicekar.model.vehicleInfo.MyVehicleResponse;
import com.teldevio.servicekar.model.vehicleInfo.VehicleResponse;
import com.teldevio.servicekar.model.vehicleType.VehicleTypeResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface ApiInterface {

    /**
     * Posts a JsonObject that the caller builds, so field names and value types are not checked at
     * compile time; a body missing a key still compiles and is sent. The reply is parsed into
     * LoginResult, the same type googleLogin returns.
     */
    @POST("user/otpVerify")
    Observable<LoginResult> verifyOtp(@Body JsonObject object);

    @POST("user/mobileVerify")
    Observable<JsonObject> mobileVerify(@Body JsonObject object);

    /**
     * name and customer_id go as named text parts. Each element of image is a ready-built
     * MultipartBody.Part that carries its own field name and file name, which is why that
     * parameter has no name in its annotation. An empty array sends no image parts.
     */
    @Multipart
    @POST("user/edit_profile")
    Observable<MetaResult> updateProfile(@Part("name") RequestBody name,
                                         @Part("customer_id") RequestBody customer_id,
                                         @Part MultipartBody.Part[] image
    );

    @GET("user/home")
    Observable<ProfileResponse> getProfileData();

    /**
     * The SignupPost object is written into the request body by whichever converter the Retrofit
     * instance uses.
     */
    @POST("user/registration")
    Observable<SignupResponse> createUser(@Body SignupPost signup);

    @Multipart
    @POST("user/share_by")
    Observable<MetaResult> postEarnCode(
            @Part("customer_id") RequestBody customerId,
            @Part("refer_by") RequestBody referBy);

    //get all booking
    @GET("order")
    Observable<BookingResponse> getorder();

    //to get nearby garages
    @FormUrlEncoded
    @POST("vehicle/fetchGarage")
    Observable<GarageResponse> nearbyGarage(@FieldMap Map<String, String> param);


    //to get all vehicles data in profile
    @GET("user/get_vehicle")
    Observable<MyVehicleResponse> getMyVehicle();


    /**
     * Returns a Call rather than an Observable, so nothing is sent until the caller calls execute
     * or enqueue. A Call can run only once, so a retry needs clone().
     */
    @POST("vehicle/Brandbyvehicletype")
    Call<VehicleResponse> getVehicleBrand(@Body JsonObject object);

    @GET("vehicle/Vehiclfueltype")
    Call<VehicleTypeResponse> getVehicleTypeFuel();

    /**
     * Uses the same JSON-body style as getVehicleBrand but returns an Observable, so the caller
     * subscribes instead of enqueuing.
     */
    @POST("vehicle/model")
    Observable<ModelResponse> getVehicleModel(@Body JsonObject object);

    /**
     * Sends only model_id as a text part and returns the reply unparsed, as a JsonObject inside a
     * Call.
     */
    @Multipart
    @POST("vehicle/model_image")
    Call<JsonObject> getVehicleService(@Part("model_id") RequestBody modelId);

    /**
     * All twenty parts are RequestBody, so amounts, GST values, coordinates and the date travel as
     * whatever strings the caller formatted, and nothing here checks that the amounts agree.
     * Thirteen part names match the Booking constants; customer_name, customer_number,
     * vehicle_model, vehicle_no_plate, pick_drop, payment_type and payment_user do not. The
     * arguments are positional and all share one type, so swapping two still compiles but sends
     * values under the wrong names.
     */
    @Multipart
    @POST("order/booking")
    Observable<PostBookingResponse> postServiceBooking(@Part("km") RequestBody km,
                                                       @Part("customer_id") RequestBody customer_id,
                                                       @Part("customer_name") RequestBody customer_name,
                                                       @Part("customer_number") RequestBody customer_number,
                                                       @Part("partner_id") RequestBody partner_id,
                                                       @Part("customer_vehicle_id") RequestBody customer_vehicle_id,
                                                       @Part("vehicle_model") RequestBody vehicle_model,
                                                       @Part("vehicle_no_plate") RequestBody vehicle_no_plate,
                                                       @Part("booking_address") RequestBody booking_address,
                                                       @Part("current_latitude") RequestBody current_latitude,
                                                       @Part("current_longitude") RequestBody current_longitude,
                                                       @Part("pick_drop") RequestBody pick_drop,
                                                       @Part("order_date") RequestBody order_date,
                                                       @Part("payment_type") RequestBody payment_type,
                                                       @Part("payment_user") RequestBody payment_user,
                                                       @Part("discount_amt") RequestBody discount_amt,
                                                       @Part("gst_percent") RequestBody gst_percent,
                                                       @Part("gst_amt") RequestBody gst_amt,
                                                       @Part("total_amt") RequestBody total_amt,
                                                       @Part("final_amt") RequestBody final_amt);


    @Multipart
    @POST("order/get_invoice")
    Observable<BookingInvoiceResponse> getInvoice(@Part("id") RequestBody id,
                                                  @Part("customer_id") RequestBody customer_id);

    /**
     * Social sign-in sends name, email and device_token as text parts and gets back the same
     * LoginResult type as OTP verification.
     */
    @Multipart
    @POST("user/social_login")
    Observable<LoginResult> googleLogin(
            @Part("name") RequestBody name,
            @Part("email") RequestBody email,
            @Part("device_token") RequestBody device_token);


    @GET("user/get_notification")
    Observable<NotificationResponse> getNotifications();

    @Multipart
    @POST("order/order_info_by_id")
    Observable<OrderResponse> getOrderByOrderId(@Part("id") RequestBody id);


    /**
     * vehicle_images is a plain RequestBody, not a MultipartBody.Part, so it is sent as a text
     * part with no file name.
     */
    @Multipart
    @POST("user/userVehicle")
    Observable<MetaResult> uploadVehicleInfo(@Part("type") RequestBody type,
                                             @Part("brand") RequestBody brand,
                                             @Part("model") RequestBody model,
                                             @Part("city") RequestBody city,
                                             @Part("vehicle_images") RequestBody vehicle_images,
                                             @Part("fuel_type") RequestBody fuel_type,
                                             @Part("vehicle_no_plate") RequestBody vehicle_no_plate,
                                             @Part("year") RequestBody year
    );


    @Multipart
    @POST("user/support")
    Observable<MetaResult> postSupportData(@Part("name") RequestBody name,
                                           @Part("number") RequestBody number,
                                           @Part("email") RequestBody email,
                                           @Part("message") RequestBody message

    );
    
    
    /**
     * Takes the same fields as uploadVehicleInfo plus vehicle_id. The image goes as img_url, and
     * fuel_type comes before city in the parameter list, so arguments copied from an
     * uploadVehicleInfo call must be reordered.
     */
    @Multipart
    @POST("user/update_vehicle")
    Observable<MetaResult> postEditVehicle(@Part("vehicle_id") RequestBody vehicleId,
                                             @Part("type") RequestBody type,
                                             @Part("brand") RequestBody brand,
                                             @Part("model") RequestBody model,
                                             @Part("fuel_type") RequestBody fuel_type,
                                             @Part("city") RequestBody city,
                                             @Part("img_url") RequestBody img_url,
                                             @Part("vehicle_no_plate") RequestBody vehicle_no_plate,
                                             @Part("year") RequestBody year
    );

    /**
     * Identifies the user with a part named userid, unlike the customer_id part used by the other
     * vehicle calls.
     */
    @Multipart
    @POST("vehicle/add")
    Observable<MetaResult> postVehicle(
            @Part("userid") RequestBody userId,
            @Part("reg_no") RequestBody regNo,
            @Part("year") RequestBody year,
            @Part("km") RequestBody km);

    @POST("user/changePassword")
    Observable<JsonObject> chnangePassword(@Body JsonObject body);

    /**
     * Posts a JSON body and parses the reply as SignupResponse, the type createUser also returns.
     */
    @POST("user/updateuserinfo")
    Observable<SignupResponse> updateUserInfoForGoolge(
            @Body JsonObject object);

    /**
     * order_id, partner_rating and partner_comment are all text parts, so the rating is whatever
     * string the caller builds.
     */
    @Multipart
    @POST("review/customer")
    Observable<JsonObject> postRatingComment(@Part("order_id") RequestBody order_id,
                                             @Part("partner_rating") RequestBody partner_rating,
                                             @Part("partner_comment") RequestBody partner_comment
    );

    /**
     * The int is written into the path, so a garage_id of 42 requests review/get_commnets/42
     * relative to the base URL.
     */
    @GET("review/get_commnets/{id}")
    Observable<GarageReviewResponse> getAllGarageReview(@Path("id") int garage_id);

    @GET("user/logout")
    Observable<JsonObject> logoutUser();

    @Multipart
    @POST("order/cancelOrder")
    Observable<JsonObject> postCancelBooking(@Part("order_id") RequestBody order_id);

    @Multipart
    @POST("vehicle/delete_vehicle")
    Observable<MetaResult> deleteVehicle(@Part("vehicle_id") RequestBody vehicle_id,
                                         @Part("customer_id") RequestBody customer_id

    );



}
