package com.valrilio.dubaicity.tourmodule;

import com.valrilio.dubaicity.tourmodule.setters.CityTourImage;
import com.valrilio.dubaicity.tourmodule.setters.Detail;
import com.valrilio.dubaicity.tourmodule.setters.SetterTourDetailv2;
import com.valrilio.dubaicity.tourmodule.setters.TourMainDetail;
import com.valrilio.dubaicity.tourmodule.setters.TourReview;
import com.valrilio.dubaicity.tourmodule.setters.TourTransferDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Trims a tour detail down to the entries for its main tours. It mutates and returns the same
 * object and also stores it in TourModel.
 */
public class TourDetailFilter {
    public static SetterTourDetailv2 filterDetail(SetterTourDetailv2 setterTourDetailv2) {

        List<Detail> cityTourDetail = new ArrayList<>();
        List<TourTransferDetail> tourTransferDetailList = new ArrayList<>();
        List<CityTourImage> cityTourImageList = new ArrayList<>();
        List<TourReview> tourReviewList = new ArrayList<>();

        // When main details exist, details, transfers, images and reviews are kept only if their
        // tour id equals a main tour id, with case-sensitive matching. A main id that appears
        // twice adds its matches twice.
        if (setterTourDetailv2.getTourMainDetail() != null && !setterTourDetailv2.getTourMainDetail().isEmpty()) {
            for (TourMainDetail cityTour : setterTourDetailv2.getTourMainDetail()) {
                for (Detail cityTourDetail1 : setterTourDetailv2.getDetail()) {
                    if (cityTour.getCityTourID().equals(cityTourDetail1.getCityTourID())) {
                        cityTourDetail.add(cityTourDetail1);
                    }
                }

                for (TourTransferDetail cityTourDetail2 : setterTourDetailv2.getTourTransferDetails()) {
                    if (cityTour.getCityTourID().equals(cityTourDetail2.getCityTourID())) {
                        tourTransferDetailList.add(cityTourDetail2);
                    }
                }

                for (CityTourImage cityTourDetail2 : setterTourDetailv2.getCityTourImageList()) {
                    if (cityTour.getCityTourID().equals(cityTourDetail2.getCityTourId())) {
                        cityTourImageList.add(cityTourDetail2);
                    }
                }

                for (TourReview cityTourDetail2 : setterTourDetailv2.getCityTourReview()) {
                    if (cityTour.getCityTourID().equals(cityTourDetail2.getTourId())) {
                        tourReviewList.add(cityTourDetail2);
                    }
                }


            }
        } else {
            // Without main details, images and reviews are all kept.
            cityTourImageList = setterTourDetailv2.getCityTourImageList();
            tourReviewList = setterTourDetailv2.getCityTourReview();
            for (Detail cityTourDetail1 : setterTourDetailv2.getDetail()) {
                cityTourDetail.add(cityTourDetail1);
                for (TourTransferDetail tourTransferDetail : setterTourDetailv2.getTourTransferDetails()) {
                    if (cityTourDetail1.getCityTourID().equalsIgnoreCase(tourTransferDetail.getCityTourID())) {
                        tourTransferDetailList.add(tourTransferDetail);
                    }
                }
            }
        }
        setterTourDetailv2.setDetail(cityTourDetail);
        setterTourDetailv2.setTourTransferDetails(tourTransferDetailList);
        setterTourDetailv2.setCityTourImageList(cityTourImageList);
        setterTourDetailv2.setCityTourReview(tourReviewList);
        TourModel.getInstance().setSetterTourDetailv2(setterTourDetailv2);
        return setterTourDetailv2;
    }
}
