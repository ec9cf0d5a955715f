// Stand-in for AMap search SDK's PoiSearch (com.amap.api.services.poisearch); the served search jar's place service is on the vendor's servers, which are not here.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

/**
 * Place search around a point. No place service is reachable here, so every search answers, on
 * the main thread, an empty page for its query with AMap's connection-failed code: no places are
 * made up.
 */
public class PoiSearch {
    /** AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION: the service could not be reached. */
    public static final int CODE_NO_SERVICE = 1806;

    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        final OnPoiSearchListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) {
                l.onPoiSearched(new PoiResult(q, new ArrayList<PoiItem>()), CODE_NO_SERVICE);
            }
        });
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** Keyword, place type and city of a search, and which page of what size to answer. */
    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageNum;
        private int pageSize = 20;

        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    /** A circle of range metres around center. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        public SearchBound(LatLonPoint center, int range) {
            this.center = center;
            this.range = range;
        }
    }
}
