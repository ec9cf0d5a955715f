// Stand-in for AMap search SDK's PoiItem (com.amap.api.services.core); the served search jar's service is on the vendor's servers, which are not here.
package com.amap.api.services.core;

/** One place of a search answer: its name, its address line and its city. */
public class PoiItem {
    private final String title;
    private final String snippet;
    private final String cityName;

    public PoiItem(String title, String snippet, String cityName) {
        this.title = title;
        this.snippet = snippet;
        this.cityName = cityName;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getCityName() {
        return cityName;
    }
}
