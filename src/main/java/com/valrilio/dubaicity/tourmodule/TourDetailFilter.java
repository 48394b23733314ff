/*
 * Trims a tour-detail result so that its details, transfer details, images and reviews belong to
 * the tours listed in its main details, then stores the result in TourModel. filterDetail rewrites
 * the four lists on the object it receives and returns that same object.
 */
package com.valrilio.dubaicity.tourmodule;

import com.valrilio.dubaicity.tourmodule.setters.CityTourImage;
import com.valrilio.dubaicity.tourmodule.setters.Detail;
import com.valrilio.dubaicity.tourmodule.setters.SetterTourDetailv2;
import com.valrilio.dubaicity.tourmodule.setters.TourMainDetail;
import com.valrilio.dubaicity.tourmodule.setters.TourReview;
import com.valrilio.dubaicity.tourmodule.setters.TourTransferDetail;

import java.util.ArrayList;
import java.util.List;

public class TourDetailFilter {
    public static SetterTourDetailv2 filterDetail(SetterTourDetailv2 setterTourDetailv2) {

        List<Detail> detailList = new ArrayList<>();
        List<TourTransferDetail> tourTransferDetailList = new ArrayList<>();
        List<CityTourImage> cityTourImageList = new ArrayList<>();
        List<TourReview> tourReviewList = new ArrayList<>();

        // With main details present, an item is kept when its tour ID equals, case-sensitively,
        // the CityTourID of some main detail. For example, main ID "5" with details "5" and "7"
        // keeps only the "5" detail. Kept items are grouped in main-detail order, and a main ID
        // listed twice adds its matches twice.
        if (setterTourDetailv2.getTourMainDetail() != null && !setterTourDetailv2.getTourMainDetail().isEmpty()) {
            for (TourMainDetail tourMainDetail : setterTourDetailv2.getTourMainDetail()) {
                for (Detail detail : setterTourDetailv2.getDetail()) {
                    if (tourMainDetail.getCityTourID().equals(detail.getCityTourID())) {
                        detailList.add(detail);
                    }
                }

                for (TourTransferDetail transferDetail : setterTourDetailv2.getTourTransferDetails()) {
                    if (tourMainDetail.getCityTourID().equals(transferDetail.getCityTourID())) {
                        tourTransferDetailList.add(transferDetail);
                    }
                }

                for (CityTourImage image : setterTourDetailv2.getCityTourImageList()) {
                    if (tourMainDetail.getCityTourID().equals(image.getCityTourId())) {
                        cityTourImageList.add(image);
                    }
                }

                for (TourReview review : setterTourDetailv2.getCityTourReview()) {
                    if (tourMainDetail.getCityTourID().equals(review.getTourId())) {
                        tourReviewList.add(review);
                    }
                }


            }
        } else {
            // Without main details, images and reviews are all kept.
            cityTourImageList = setterTourDetailv2.getCityTourImageList();
            tourReviewList = setterTourDetailv2.getCityTourReview();
            // Every detail is kept here. A transfer is kept once for each detail whose ID it
            // matches, ignoring case.
            for (Detail detail : setterTourDetailv2.getDetail()) {
                detailList.add(detail);
                for (TourTransferDetail tourTransferDetail : setterTourDetailv2.getTourTransferDetails()) {
                    if (detail.getCityTourID().equalsIgnoreCase(tourTransferDetail.getCityTourID())) {
                        tourTransferDetailList.add(tourTransferDetail);
                    }
                }
            }
        }
        // The filtered lists are written back into the argument and published through TourModel,
        // so a caller holding the original object sees the filtered lists.
        setterTourDetailv2.setDetail(detailList);
        setterTourDetailv2.setTourTransferDetails(tourTransferDetailList);
        setterTourDetailv2.setCityTourImageList(cityTourImageList);
        setterTourDetailv2.setCityTourReview(tourReviewList);
        TourModel.getInstance().setSetterTourDetailv2(setterTourDetailv2);
        return setterTourDetailv2;
    }
}
