/*
 * Checks the route and POI searches of com.amap.api.services by giving them fixed coordinates and
 * keywords and asserting on what their listeners receive. Both kinds of search answer through the
 * main looper, so every query is followed by idling it before a result is read. Route results land
 * in the results array, one slot per travel mode, and the POI helper returns the titles of one
 * page.
 */
package com.amap.api.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The AMap search stand-in's routes and POI search, worked out from the coordinates and its place list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AmapSearchStandInTest {
    /**
     * Slot 0 holds the bus result, 1 the drive result and 2 the walk result; a new search of a
     * mode overwrites its slot, which is how the second bus query's answer replaces the first.
     */
    private final Object[] results = new Object[3];

    /**
     * Each query gets a new RouteSearch, but all of them write into the same slots; rCode is
     * ignored.
     */
    private RouteSearch routeSearch() {
        RouteSearch search = new RouteSearch(null);
        search.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            public void onBusRouteSearched(BusRouteResult result, int rCode) { results[0] = result; }
            public void onDriveRouteSearched(DriveRouteResult result, int rCode) { results[1] = result; }
            public void onWalkRouteSearched(WalkRouteResult result, int rCode) { results[2] = result; }
        });
        return search;
    }

    @Test
    public void routesTakeTheDistanceBetweenThePointsAndTimeAtEachSpeed() {
        // 0.009 degrees of latitude: 1000.75 m
        RouteSearch.FromAndTo kilometre = new RouteSearch.FromAndTo(new LatLonPoint(39.9, 116.4), new LatLonPoint(39.909, 116.4));
        routeSearch().calculateWalkRouteAsyn(new RouteSearch.WalkRouteQuery(kilometre, 0));
        routeSearch().calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(kilometre, 0, null, null, ""));
        // from by Beijing West station to by Guomao: walk to the one stop, ride, walk on
        routeSearch().calculateBusRouteAsyn(new RouteSearch.BusRouteQuery(new RouteSearch.FromAndTo(
                new LatLonPoint(39.8949, 116.3214), new LatLonPoint(39.9089, 116.4596)), 0, "北京", 0));
        shadowOf(Looper.getMainLooper()).idle();

        WalkRouteResult walk = (WalkRouteResult) results[2];
        // 1000.75 fits 0.009° × π/180 × 6,371,000 m. The 721 s fits about 1.39 m/s (5 km/h), and
        // the drive's 120 s fits about 8.34 m/s (30 km/h).
        assertEquals(1000.75, walk.getPaths().get(0).getDistance(), 0.5);
        assertEquals(721, walk.getPaths().get(0).getDuration());
        // Only latitude grows between the ends, so the step heads north.
        assertEquals("北", walk.getPaths().get(0).getSteps().get(0).getOrientation());
        assertEquals(120, ((DriveRouteResult) results[1]).getPaths().get(0).getDuration());
        BusPath bus = ((BusRouteResult) results[0]).getPaths().get(0);
        assertEquals("北京西站南广场", bus.getSteps().get(0).getBusLine().getDepartureBusStation().getBusStationName());
        assertEquals("国贸", bus.getSteps().get(0).getBusLine().getArrivalBusStation().getBusStationName());
        // The distance is the walking plus the riding; over 11 km by bus and under 600 m on foot
        // means the stop near each end is used.
        assertEquals(bus.getWalkDistance() + bus.getBusDistance(), bus.getDistance(), 0.01);
        assertTrue(bus.getBusDistance() > 11000 && bus.getWalkDistance() < 600);

        // both ends by the same stop: no bus route
        routeSearch().calculateBusRouteAsyn(new RouteSearch.BusRouteQuery(new RouteSearch.FromAndTo(
                new LatLonPoint(39.9087, 116.3975), new LatLonPoint(39.9070, 116.4030)), 0, "北京", 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The list is empty, not null, when both ends share a nearest stop.
        assertTrue(((BusRouteResult) results[0]).getPaths().isEmpty());
    }

    /**
     * pageNum counts from 0: page 1 of size 1 is the second place of the first query below.
     */
    private List<String> search(String keyword, String type, String city, int pageNum, int pageSize) {
        PoiSearch.Query query = new PoiSearch.Query(keyword, type, city);
        query.setPageNum(pageNum);
        query.setPageSize(pageSize);
        List<String> titles = new ArrayList<>();
        PoiSearch search = new PoiSearch(null, query);
        search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            public void onPoiSearched(PoiResult result, int rCode) {
                for (PoiItem item : result.getPois()) titles.add(item.getTitle());
            }
            public void onPoiItemDetailSearched(PoiItemDetail detail, int rCode) { }
        });
        search.searchPOIAsyn();
        shadowOf(Looper.getMainLooper()).idle();
        return titles;
    }

    @Test
    public void poiSearchKeepsThePlacesOfTheKeywordTypeAndCityAPageAtATime() {
        assertEquals(List.of("北京西站", "北京西站南广场", "北京南站"), search("站", "", "北京", 0, 20));
        // The type 火车站 drops 北京西站南广场, and the code 010 finds a subset of the 北京 places, just as
        // 021 finds the Shanghai ones.
        assertEquals(List.of("北京西站", "北京南站"), search("站", "火车站", "010", 0, 20));
        assertEquals(List.of("人民广场站", "上海虹桥站"), search("站", "", "021", 0, 20));
        assertEquals(List.of("北京西站南广场"), search("站", "", "北京", 1, 1));
        // The keyword matches no title, yet 国贸商城 is found with an empty city, so matching goes
        // past the title; 广州 finds nothing.
        assertEquals(List.of("国贸商城"), search("建国门外大街1号", "", "", 0, 20));
        assertTrue(search("站", "", "广州", 0, 20).isEmpty());
    }
}
