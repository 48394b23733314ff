/*
 * Groups five lists for one tour, and each element type carries a tour id as text, so entries of
 * the detail, transfer, image and review lists can be matched to a main tour by comparing ids. The
 * setters keep the very list passed in, so later changes the caller makes to it show through. The
 * main tour list has a getter but no setter.
 */
package com.valrilio.dubaicity.tourmodule.setters;

import java.util.List;

/**
 * A tour's detail: its main tours, and the details, transfers, images and reviews of each tour id.
 */
public class SetterTourDetailv2 {
    private List<TourMainDetail> tourMainDetail;
    private List<Detail> detail;
    private List<TourTransferDetail> tourTransferDetails;
    private List<CityTourImage> cityTourImageList;
    private List<TourReview> cityTourReview;

    public List<TourMainDetail> getTourMainDetail() {
        return tourMainDetail;
    }

    public List<Detail> getDetail() {
        return detail;
    }

    public void setDetail(List<Detail> detail) {
        this.detail = detail;
    }

    public List<TourTransferDetail> getTourTransferDetails() {
        return tourTransferDetails;
    }

    public void setTourTransferDetails(List<TourTransferDetail> tourTransferDetails) {
        this.tourTransferDetails = tourTransferDetails;
    }

    public List<CityTourImage> getCityTourImageList() {
        return cityTourImageList;
    }

    public void setCityTourImageList(List<CityTourImage> cityTourImageList) {
        this.cityTourImageList = cityTourImageList;
    }

    public List<TourReview> getCityTourReview() {
        return cityTourReview;
    }

    public void setCityTourReview(List<TourReview> cityTourReview) {
        this.cityTourReview = cityTourReview;
    }
}
