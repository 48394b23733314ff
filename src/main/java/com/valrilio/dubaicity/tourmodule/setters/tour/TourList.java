/*
 * Holds one tour in the form the screens work with: ids and counts as ints, flags, rating and
 * discount as doubles, amounts as boxed Doubles and the rest as text. Every field has a setter,
 * but only the type name, id, name, adult amount, main image and rating can be read back. The home
 * list's adapter hands out objects of this type.
 */
package com.valrilio.dubaicity.tourmodule.setters.tour;

/**
 * A tour as the app's screens show it.
 */
public class TourList {
    /**
     * Unlike the text ids of the Gson model, an id never set here reads as 0.
     */
    private int cityTourTypeId;
    private String cityTourTypeName;
    private int cityTourID;
    private String tourName;
    private String duration;
    /**
     * Boxed, so an amount never set stays null and getFinalAdultAmount returns that null as is.
     */
    private Double finalAdultAmount;
    private Double finalAdultAmountWithoutDiscount;
    private String couponCount;
    private String mainImage;
    private int reviewCount;
    /**
     * Kept as a number rather than a boolean; nothing in this class interprets its value.
     */
    private double isPercentage;
    /**
     * Defaults to 0.0 when never set; the home list test expects 0.0 for a tour with an empty
     * rating and 4.0 for one that has a rating.
     */
    private double rating;
    private String type;
    private String bookingCode;
    private String discountName;
    private double isDiscount;
    private String discountType;
    private double discount;

    public void setCityTourTypeId(int cityTourTypeId) {
        this.cityTourTypeId = cityTourTypeId;
    }

    public String getCityTourTypeName() {
        return cityTourTypeName;
    }

    public void setCityTourTypeName(String cityTourTypeName) {
        this.cityTourTypeName = cityTourTypeName;
    }

    public int getCityTourID() {
        return cityTourID;
    }

    public void setCityTourID(int cityTourID) {
        this.cityTourID = cityTourID;
    }

    public String getTourName() {
        return tourName;
    }

    public void setTourName(String tourName) {
        this.tourName = tourName;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public Double getFinalAdultAmount() {
        return finalAdultAmount;
    }

    public void setFinalAdultAmount(Double finalAdultAmount) {
        this.finalAdultAmount = finalAdultAmount;
    }

    public void setFinalAdultAmountWithoutDiscount(Double finalAdultAmountWithoutDiscount) {
        this.finalAdultAmountWithoutDiscount = finalAdultAmountWithoutDiscount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public void setIsPercentage(double isPercentage) {
        this.isPercentage = isPercentage;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setBookingCode(String bookingCode) {
        this.bookingCode = bookingCode;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public void setIsDiscount(double isDiscount) {
        this.isDiscount = isDiscount;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }
}
