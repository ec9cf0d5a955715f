/*
 * Tracks the device position with the AMap location client and runs AMap POI keyword searches
 * around the last good fix, publishing results as LiveData. As a lifecycle observer of a Fragment,
 * it creates and starts a fresh location client on each resume and stops and destroys it on each
 * pause. Each fix updates the cached coordinates and is posted as a Locate. The init, refresh and
 * load-more entry points set the page index and call one of two search overloads, and each search
 * answer becomes a list of Nearby rows. A single shared instance holds the page index, the
 * keyword, the coordinates and the init flag.
 */
package com.brataren.shiguangjiniance.request;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.kunminx.common.bridge.base.UnPeekLiveData;

import java.util.ArrayList;
import java.util.List;

public class LifeCyclerLocationManager implements DefaultLifecycleObserver {
    /**
     * Created eagerly and shared by every caller, so each screen that uses it sees the same page
     * index, keyword and coordinates.
     */
    private static LifeCyclerLocationManager sInstance = new LifeCyclerLocationManager();

    public static LifeCyclerLocationManager getInstance() {
        return sInstance;
    }

    /**
     * Gates initNearByData so it searches only once; stop clears it.
     */
    private boolean inited = false;
    /**
     * Page index sent with each query. Each search answer reads it again to decide whether to add
     * the two leading rows.
     */
    private int currentPage = 0;
    /**
     * Latitude and longitude of the last fix that came back with error code 0; both stay 0 until
     * then.
     */
    private double latitude = 0;
    private double longitude = 0;
    /**
     * Keyword of the last first-page search, which load-more pages continue.
     */
    private String keyWord = "";

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * With at most 20 POIs a page, a first page lists up to 22 rows, counting the two leading
     * ones.
     */
    private final static int PAGE_SIZE = 20;
    /**
     * Receives one Locate for every location callback.
     */
    public final UnPeekLiveData<Locate> locateUnPeekLiveData = new UnPeekLiveData<>();

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // Only a Fragment owner works: any other LifecycleOwner fails this cast with a
        // ClassCastException.
        start(((Fragment) owner).getActivity().getApplicationContext());
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // Destroys the client that onResume created, so resume and pause must alternate; a pause
        // before any resume would find no client.
        stop(((Fragment) owner).getActivity().getApplicationContext());
    }

    public static class Locate {
        private double latitude = 0;
        private double longitude = 0;

        public Locate() {
        }

        public Locate(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }


    /**
     * Replaced by a new client on every start and destroyed on every stop, so a client is never
     * reused after onDestroy.
     */
    public AMapLocationClient mLocationClient = null;
    // 附近
    public final UnPeekLiveData<List<Nearby>> nearbyLiveData = new UnPeekLiveData<>();

    /**
     * One list row: a POI's title and snippet, or one of the two fixed rows placed before the POIs
     * on the first page.
     */
    public static class Nearby {
        private String title;
        private String content;

        public Nearby() {
        }

        public Nearby(String title, String content) {
            this.title = title;
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }


    private void start(Context context) {
        //初始化定位
        mLocationClient = new AMapLocationClient(context.getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(location -> {
            // These cached coordinates centre every POI search. Until the first fix arrives they
            // stay 0,0, so a search run that early is centred on 0,0. A failed fix (an error code,
            // e.g. no permission or no signal) leaves them as they were.
            if (location.getErrorCode() == 0) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
            // This posts on every callback, including failed ones, using whatever coordinates that
            // callback carries; only the cached fields skip failed fixes.
            locateUnPeekLiveData.setValue(new Locate(location.getLatitude(), location.getLongitude()));
        });
        //初始化AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = null;
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        mLocationOption.setOnceLocationLatest(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

    }


    /**
     * 停止定位并销毁定位客户端
     */
    private void stop(Context context) {
        // Clearing the flag means the first initNearByData call after the next resume searches
        // again.
        inited = false;
        mLocationClient.stopLocation();
        //销毁定位客户端之后，若要重新开启定位请重新New一个AMapLocationClient对象。
        mLocationClient.setLocationListener(null);
        mLocationClient.onDestroy();
    }


    /**
     * 首次初始化附近数据
     */
    public void initNearByData(Context context, String keyWord) {
        // Only the first call after start or stop searches, from the first page; later calls do
        // nothing.
        if (!inited) {
            currentPage = 0;
            requestNearBy(context, keyWord);
            inited = true;
        }
    }

    /**
     * Unlike initNearByData, this always searches from the first page with the new keyword,
     * whatever the flag says, and leaves the flag unchanged.
     */
    public void refreshNearBy(Context context, String keyWord) {
        currentPage = 0;
        requestNearBy(context, keyWord);
    }

    public void loadMoreNearBy(Context context) {
        // The increment runs before the request, so the first load-more after a first-page search
        // asks for page 1. If the last keyword search was "cafe", two load-more calls fetch pages
        // 1 and 2 of "cafe".
        currentPage++;
        requestNearBy(context);
    }

    /**
     * Used by load-more. It keeps the last search's keyword; type and city are empty, so only the
     * keyword and the radius around the cached position narrow the search.
     */
    private void requestNearBy(Context context) {
        String keyWord = this.keyWord;
        String type = "";
        String city = "";
        PoiSearch.Query query = new PoiSearch.Query(keyWord, type, city);
        query.setPageNum(currentPage);//设置请求第几页
        query.setPageSize(PAGE_SIZE);//设置每页最多返回多少条poiitem
        PoiSearch poiSearch = new PoiSearch(context.getApplicationContext(), query);
        // The centre is read from the cached coordinates when the request is built, with a radius
        // of 10000.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 10000));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                // A failed search (no network, an error code from the service) has no result and
                // answers as an empty page.
                ArrayList<PoiItem> pois = new ArrayList<>();
                if (rCode == 1000 && result != null && result.getPois() != null) {
                    pois = result.getPois();
                }
                List<Nearby> nearbyList = new ArrayList<>();
                for (PoiItem poi : pois) {
                    String title = poi.getTitle();
                    String content = poi.getSnippet();
                    nearbyList.add(new Nearby(title, content));
                }
                // The second leading row is titled with the city of the first POI; an empty result
                // gives it an empty title.
                String nowCity = pois.isEmpty() ? "" : pois.get(0).getCityName();
                // currentPage is read when the answer arrives, not when the request was sent. A
                // first-page answer with 3 POIs in some city becomes 5 rows: "不显示位置", the city,
                // then the 3 POIs.
                if (currentPage == 0) {
                    nearbyList.add(0, new Nearby("不显示位置", ""));
                    nearbyList.add(1, new Nearby(nowCity, ""));
                }
                nearbyLiveData.setValue(nearbyList);
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rCode) {

            }
        });
        poiSearch.searchPOIAsyn();
    }

    /**
     * This is the first-page path used by init and refresh. It differs from the load-more overload
     * only in storing the keyword before searching.
     */
    private void requestNearBy(Context context, String keyWord) {
        // This stores the keyword for load-more. Concatenating it with "" turns a null keyword
        // into the text "null".
        this.keyWord = keyWord + "";
        String type = "";
        String city = "";
        PoiSearch.Query query = new PoiSearch.Query(keyWord + "", type, city);
        query.setPageNum(currentPage);//设置请求第几页
        query.setPageSize(PAGE_SIZE);//设置每页最多返回多少条poiitem
        PoiSearch poiSearch = new PoiSearch(context.getApplicationContext(), query);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 10000));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                // 1000 is the service's success code; anything else answers as an empty page.
                ArrayList<PoiItem> pois = new ArrayList<>();
                if (rCode == 1000 && result != null && result.getPois() != null) {
                    pois = result.getPois();
                }
                List<Nearby> nearbyList = new ArrayList<>();
                for (PoiItem poi : pois) {
                    String title = poi.getTitle();
                    String content = poi.getSnippet();
                    nearbyList.add(new Nearby(title, content));
                }
                String nowCity = pois.isEmpty() ? "" : pois.get(0).getCityName();
                if (currentPage == 0) {
                    nearbyList.add(0, new Nearby("不显示位置", ""));
                    nearbyList.add(1, new Nearby(nowCity, ""));
                }
                nearbyLiveData.setValue(nearbyList);
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rCode) {

            }
        });
        poiSearch.searchPOIAsyn();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }


    /**
     * 系统定位检测
     */
    public boolean isLocationEnabled(Context context) {
        int locationMode = 0;
        String locationProviders;
        // From KitKat on, the location mode setting decides. Before KitKat, the list of allowed
        // providers decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                locationMode = Settings.Secure
                        .getInt(context.getContentResolver(),
                                Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                // A device with no location mode setting counts as having location off.
                return false;
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            locationProviders = Settings.Secure.getString(
                    context.getContentResolver(),
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            // Location counts as on when at least one provider is allowed.
            return !TextUtils.isEmpty(locationProviders);
        }
    }

}
