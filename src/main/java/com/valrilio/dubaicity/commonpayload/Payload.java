package com.valrilio.dubaicity.commonpayload;

/**
 * A request's payload. Gson leaves out the fields that were never set.
 */
public class Payload {
    private String CityId;
    private String CategoryType;
    private Boolean SubAgent;
    private String ParentId;

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public void setCategoryType(String categoryType) {
        CategoryType = categoryType;
    }

    public void setSubAgent(Boolean subAgent) {
        SubAgent = subAgent;
    }

    public void setParentId(String parentId) {
        ParentId = parentId;
    }
}
