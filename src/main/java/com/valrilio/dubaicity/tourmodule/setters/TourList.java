/*
 * Mirrors one tour entry field by field, with getters only, and keeps every value as delivered,
 * with no parsing or checks. Text ids, counts, flags and the rating must be converted by the
 * caller before they go into the screens' own tour model, whose matching fields are ints and
 * doubles.
 */
package com.valrilio.dubaicity.tourmodule.setters;

/**
 * A tour as getTourlist sends it, read by Gson: ids, counts and rates come as text.
 */
public class TourList {
    /**
     * The capitalised names match the JSON keys as Gson reads field names by default; renaming a
     * field leaves it null after parsing.
     */
    private String CityTourTypeId;
    private String CityTourTypeName;
    private String CityTourID;
    private String TourName;
    private String Duration;
    /**
     * Boxed Double, so a missing amount reads as null, not 0.0, and unboxing it unchecked throws.
     */
    private Double FinalAdultAmount;
    private Double FinalAdultAmountWithoutDiscount;
    private String CouponCount;
    private String MainImage;
    private String ReviewCount;
    private String IsPercentage;
    private String Rating;
    private String Type;
    private String BookingCode;
    private String DiscountName;
    private String IsDiscount;
    private String DiscountType;
    private String Discount;

    public String getCityTourTypeId() {
        return CityTourTypeId;
    }

    public String getCityTourTypeName() {
        return CityTourTypeName;
    }

    public String getCityTourID() {
        return CityTourID;
    }

    public String getTourName() {
        return TourName;
    }

    public String getDuration() {
        return Duration;
    }

    public Double getFinalAdultAmount() {
        return FinalAdultAmount;
    }

    public Double getFinalAdultAmountWithoutDiscount() {
        return FinalAdultAmountWithoutDiscount;
    }

    public String getCouponCount() {
        return CouponCount;
    }

    public String getMainImage() {
        return MainImage;
    }

    public String getReviewCount() {
        return ReviewCount;
    }

    public String getIsPercentage() {
        return IsPercentage;
    }

    public String getRating() {
        return Rating;
    }

    public String getType() {
        return Type;
    }

    public String getBookingCode() {
        return BookingCode;
    }

    public String getDiscountName() {
        return DiscountName;
    }

    public String getIsDiscount() {
        return IsDiscount;
    }

    public String getDiscountType() {
        return DiscountType;
    }

    public String getDiscount() {
        return Discount;
    }
}
