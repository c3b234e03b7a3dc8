/*
 * Annotation that limits annotated String values to these thirteen booking field names, which
 * match part names sent by ApiInterface.postServiceBooking; Android lint performs the check.
 */
package com.teldevio.servicekar.constant;

import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Nullable
@StringDef({Booking.DIS_AMT, Booking.TOTAL_AMT, Booking.GST_AMT, Booking.DATE,
        Booking.GST_PCT, Booking.KMS, Booking.CUSTOMER_ID, Booking.PARTNER_ID, Booking.ADDRESS, Booking.FINAL_AMT, Booking.CUSTOMER_VEHICLE_ID, Booking.LATITUDE, Booking.LONGITUDE})
@Retention(RetentionPolicy.SOURCE)
public @interface Booking {
     String DIS_AMT="discount_amt";
     String TOTAL_AMT="total_amt";
     String GST_AMT="gst_amt";
     String DATE="order_date";
     String GST_PCT="gst_percent";
     String KMS="km";
     String CUSTOMER_ID="customer_id";
     String PARTNER_ID="partner_id";
     String CUSTOMER_VEHICLE_ID="customer_vehicle_id";
     String ADDRESS="booking_address";
     String FINAL_AMT="final_amt";
     String LATITUDE="current_latitude";
     String LONGITUDE="current_longitude";


}
