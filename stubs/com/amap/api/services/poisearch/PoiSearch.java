// Stand-in for AMap search SDK's PoiSearch (com.amap.api.services.poisearch); the served search jar's place service is on the vendor's servers, which are not here.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Place search around a point, over a small table of places of its own. A search answers, on the
 * main thread, the places within the bound's range of its centre whose name or address contains
 * the keyword (all of them for an empty keyword), nearest first, cut to the query's page (page 0
 * is the first), with AMap's success code; the page is empty only when nothing is left for it.
 */
public class PoiSearch {
    /** AMapException.CODE_AMAP_SUCCESS. */
    private static final int CODE_SUCCESS = 1000;

    private static final Place[] PLACES = {
            new Place("天府广场", "青羊区人民南路一段", "成都市", 30.6574, 104.0658),
            new Place("人民公园", "青羊区少城路12号", "成都市", 30.6603, 104.0566),
            new Place("宽窄巷子", "青羊区长顺上街127号", "成都市", 30.6697, 104.0555),
            new Place("文殊院", "青羊区文殊院街66号", "成都市", 30.6761, 104.0720),
            new Place("四川科技馆", "青羊区人民中路一段16号", "成都市", 30.6614, 104.0658),
            new Place("青羊宫", "青羊区一环路西二段9号", "成都市", 30.6618, 104.0410),
            new Place("四川博物院", "青羊区浣花南路251号", "成都市", 30.6566, 104.0334),
            new Place("杜甫草堂", "青羊区青华路37号", "成都市", 30.6604, 104.0280),
            new Place("浣花溪公园", "青羊区青华路", "成都市", 30.6553, 104.0273),
            new Place("金沙遗址博物馆", "青羊区金沙遗址路2号", "成都市", 30.6815, 104.0131),
            new Place("春熙路", "锦江区春熙路", "成都市", 30.6571, 104.0807),
            new Place("成都国际金融中心", "锦江区红星路三段1号", "成都市", 30.6553, 104.0800),
            new Place("成都远洋太古里", "锦江区中纱帽街8号", "成都市", 30.6545, 104.0835),
            new Place("大慈寺", "锦江区大慈寺路23号", "成都市", 30.6555, 104.0846),
            new Place("合江亭", "锦江区滨江东路", "成都市", 30.6458, 104.0858),
            new Place("九眼桥", "锦江区九眼桥", "成都市", 30.6414, 104.0915),
            new Place("四川大学华西医院", "武侯区国学巷37号", "成都市", 30.6422, 104.0636),
            new Place("武侯祠", "武侯区武侯祠大街231号", "成都市", 30.6463, 104.0476),
            new Place("锦里古街", "武侯区武侯祠大街231号附1号", "成都市", 30.6452, 104.0498),
            new Place("四川大学望江校区", "武侯区一环路南一段24号", "成都市", 30.6310, 104.0838),
            new Place("望江楼公园", "武侯区望江路30号", "成都市", 30.6337, 104.0895),
            new Place("猛追湾", "成华区猛追湾街", "成都市", 30.6638, 104.0929),
            new Place("东郊记忆", "成华区建设南支路4号", "成都市", 30.6706, 104.1264),
            new Place("成都东站", "成华区邛崃山路333号", "成都市", 30.6296, 104.1420),
            new Place("成都大熊猫繁育研究基地", "成华区熊猫大道1375号", "成都市", 30.7333, 104.1460),
            new Place("永陵博物馆", "金牛区永陵路10号", "成都市", 30.6694, 104.0481),
            new Place("成都站", "金牛区二环路北三段", "成都市", 30.6968, 104.0739),
            new Place("天安门广场", "东城区东长安街", "北京市", 39.9031, 116.3975),
            new Place("故宫博物院", "东城区景山前街4号", "北京市", 39.9163, 116.3972),
            new Place("王府井", "东城区王府井大街", "北京市", 39.9147, 116.4109),
            new Place("天坛公园", "东城区天坛东里甲1号", "北京市", 39.8822, 116.4066),
            new Place("北海公园", "西城区文津街1号", "北京市", 39.9254, 116.3891),
    };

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
        final ArrayList<PoiItem> page = search(q, bound);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) {
                l.onPoiSearched(new PoiResult(q, page), CODE_SUCCESS);
            }
        });
    }

    private static ArrayList<PoiItem> search(Query q, SearchBound b) {
        double lat = b.center.getLatitude();
        double lon = b.center.getLongitude();
        List<Place> found = new ArrayList<>();
        for (Place p : PLACES) {
            if (metres(lat, lon, p.latitude, p.longitude) <= b.range
                    && (p.name.contains(q.queryString) || p.address.contains(q.queryString))) {
                found.add(p);
            }
        }
        found.sort(Comparator.comparingDouble(p -> metres(lat, lon, p.latitude, p.longitude)));
        ArrayList<PoiItem> page = new ArrayList<>();
        int from = q.pageNum * q.pageSize;
        for (int i = from; i < found.size() && i < from + q.pageSize; i++) {
            Place p = found.get(i);
            page.add(new PoiItem(p.name, p.address, p.city));
        }
        return page;
    }

    /** Great-circle distance in metres (haversine). */
    private static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(a));
    }

    /** One place of the table: its name, address line, city and position. */
    private static class Place {
        final String name;
        final String address;
        final String city;
        final double latitude;
        final double longitude;

        Place(String name, String address, String city, double latitude, double longitude) {
            this.name = name;
            this.address = address;
            this.city = city;
            this.latitude = latitude;
            this.longitude = longitude;
        }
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
