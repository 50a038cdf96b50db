// Stand-in for AMap search (com.amap.api:search, not served here; it needs AMap's server): geocoding, POI
// search and routes worked out on this machine from PlaceList, a small list of places kept here.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The places the stand-in knows, and the great-circle distance between two positions. */
public final class PlaceList {
    public static final String BUS_STOP = "公交车站";

    /** One known place: its name, kind, city (name and code), district, street, number and position. */
    public static final class Place {
        public final String name;
        public final String type;
        public final String city;
        public final String cityCode;
        public final String district;
        public final String street;
        public final String number;
        public final double latitude;
        public final double longitude;

        Place(String name, String type, String city, String cityCode, String district, String street, String number,
                double latitude, double longitude) {
            this.name = name;
            this.type = type;
            this.city = city;
            this.cityCode = cityCode;
            this.district = district;
            this.street = street;
            this.number = number;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public String address() {
            return city + district + street + number;
        }
    }

    public static final List<Place> PLACES = Collections.unmodifiableList(new ArrayList<Place>() {{
        add(new Place("天安门", "风景名胜", "北京市", "010", "东城区", "东长安街", "", 39.908722, 116.397499));
        add(new Place("天安门东", BUS_STOP, "北京市", "010", "东城区", "东长安街", "", 39.907800, 116.401900));
        add(new Place("北京西站", "火车站", "北京市", "010", "丰台区", "莲花池东路", "118号", 39.894913, 116.321383));
        add(new Place("北京西站南广场", BUS_STOP, "北京市", "010", "丰台区", "广莲路", "", 39.892100, 116.321900));
        add(new Place("北京南站", "火车站", "北京市", "010", "丰台区", "永外大街", "12号", 39.865195, 116.378545));
        add(new Place("国贸商城", "购物中心", "北京市", "010", "朝阳区", "建国门外大街", "1号", 39.908900, 116.459600));
        add(new Place("国贸", BUS_STOP, "北京市", "010", "朝阳区", "建国门外大街", "", 39.908400, 116.457300));
        add(new Place("中关村广场购物中心", "购物中心", "北京市", "010", "海淀区", "中关村大街", "15号", 39.983400, 116.307900));
        add(new Place("中关村", BUS_STOP, "北京市", "010", "海淀区", "中关村大街", "", 39.984100, 116.316200));
        add(new Place("望京汽车城", "汽车销售", "北京市", "010", "朝阳区", "望京街", "9号", 39.996000, 116.480000));
        add(new Place("亦庄汽车园", "汽车销售", "北京市", "010", "大兴区", "荣华中路", "10号", 39.795000, 116.506000));
        add(new Place("人民广场", "风景名胜", "上海市", "021", "黄浦区", "人民大道", "", 31.230400, 121.473700));
        add(new Place("人民广场站", BUS_STOP, "上海市", "021", "黄浦区", "西藏中路", "", 31.232000, 121.475500));
        add(new Place("上海虹桥站", "火车站", "上海市", "021", "闵行区", "申贵路", "1500号", 31.194000, 121.320000));
        add(new Place("虹桥枢纽", BUS_STOP, "上海市", "021", "闵行区", "申贵路", "", 31.195500, 121.322000));
        add(new Place("上海国际汽车城", "汽车销售", "上海市", "021", "嘉定区", "安亭镇墨玉南路", "888号", 31.285000, 121.165000));
    }});

    private PlaceList() {
    }

    /** Metres along the earth's surface between two positions. */
    public static double distance(double latitude1, double longitude1, double latitude2, double longitude2) {
        double phi1 = Math.toRadians(latitude1);
        double phi2 = Math.toRadians(latitude2);
        double deltaPhi = phi2 - phi1;
        double deltaLambda = Math.toRadians(longitude2 - longitude1);
        double a = Math.sin(deltaPhi / 2) * Math.sin(deltaPhi / 2)
                + Math.cos(phi1) * Math.cos(phi2) * Math.sin(deltaLambda / 2) * Math.sin(deltaLambda / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    public static double distance(LatLonPoint from, Place to) {
        return distance(from.getLatitude(), from.getLongitude(), to.latitude, to.longitude);
    }

    /** The place of that type (any with null) nearest the point, or null when there is none. */
    public static Place nearest(LatLonPoint point, String type) {
        Place best = null;
        for (Place place : PLACES) {
            if ((type == null || type.equals(place.type))
                    && (best == null || distance(point, place) < distance(point, best))) {
                best = place;
            }
        }
        return best;
    }
}
