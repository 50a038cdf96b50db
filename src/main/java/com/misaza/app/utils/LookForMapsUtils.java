package com.misaza.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;
import com.misaza.api.utils.ShowMessage;
import com.misaza.app.bean.APP;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class LookForMapsUtils {
	/**
	 * Pi scaled by 3000/180 (about 52.36). The conversion methods multiply a coordinate by it
	 * inside their small sin and cos correction terms.
	 */
	private static double x_pi = Math.PI * 3000.0 / 180.0;
	/**
	 * describe:每隔maxlength个字符加一个换行符
	 * 
	 * @param verse
	 * @param maxlength
	 * @return
	 *         String
	 */
	public static String addNewLine(String verse, int maxlength) {
		// A null verse comes back as "" rather than throwing. A verse shorter than maxlength is
		// returned unchanged. maxlength must be positive, because zero makes the modulo below
		// throw ArithmeticException. Example: "abcdef" with maxlength 3 gets a newline after index
		// 2 and index 5, giving "abc\ndef\n". A length that is an exact multiple therefore ends
		// with a newline.
		if(verse == null){
			verse = "";
		}else{
			if (verse.length() >= maxlength) {
				StringBuilder sb = new StringBuilder();

				char[] chars = verse.toCharArray();
				int length = chars.length;

				for (int i = 0; i < length; i++) {
					sb.append(chars[i]);
					// 当达到最大行宽时
					if ((i + 1) % maxlength == 0 && i != length) {
						sb.append("\n");
					}
				}

				verse = sb.toString();
			}
		}
		return verse;
	}
	/**
	 * Full-width brackets are first turned into ASCII so that one pair of removals strips both
	 * kinds; "A（B）(C)" becomes "ABC". The geo: builders need this because they wrap the label in
	 * parentheses. A null str throws.
	 */
	public static String deleteBrackets(String str){
		str=str.replace("（", "(");
		str=str.replace("）", ")");
		str=str.replace("(", "");
		str=str.replace(")", "");
		return str;
	}
	/**
	 * Scans every installed package and keeps those whose name is in listPkg. The result follows
	 * the PackageManager's order, not the list's order, and is empty when none is installed.
	 */
	public static ArrayList<APP> getAllApps(Context context) {
		ArrayList<String> listPkg = new ArrayList<String>();
		listPkg.add("com.baidu.BaiduMap");
		listPkg.add("com.autonavi.minimap");
		listPkg.add("com.google.android.apps.maps");
		listPkg.add("com.tencent.map");
		listPkg.add("com.mapbar.android.mapbarmap");
		listPkg.add("com.mapbar.android.mapbarmap1");
		listPkg.add("com.sogou.map.android.maps");
		ArrayList<APP> apps = new ArrayList<APP>();
		PackageManager pManager = context.getPackageManager();
		// 获取手机内所有应用
		List<PackageInfo> paklist = pManager.getInstalledPackages(0);
		for (int i = 0; i < paklist.size(); i++) {
			PackageInfo pak = paklist.get(i);
			// 判断是否为支持的地图应用
			if (listPkg.contains(pak.packageName)) {
				apps.add(new APP(pak.packageName, pManager.getApplicationIcon(pak.applicationInfo),
						pManager.getApplicationLabel(pak.applicationInfo).toString()));
			}
		}
		return apps;
	}
	/**
	 * Wraps text in a font tag; text is inserted unescaped, so any markup in it is kept.
	 */
	public static String getHtmlStringDeep(String text) {
		return "<font color=\"#464545\">" + text + "</font>";
	}
	public static String getHtmlStringNormal(String text) {
		return "<font color=\"#787777\">" + text + "</font>";
	}
	//GCJ02坐标转百度坐标后生成geo意图
	public static Intent getIntent_BD09LL(String packageName,
			LatLonPoint endLatLonPoint, String endPoiAddr) {
		// Builds "geo:<BD09 lat>,<BD09 lng>?q=<lat>,<lng>(<label>)". Only the leading position is
		// converted, while q= keeps the point's own coordinates. The label has its brackets
		// stripped so that it cannot close the parentheses early.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("geo:");
		double putendlat = Convert_GCJ02_To_BD09_Lat(
				endLatLonPoint.getLatitude(), endLatLonPoint.getLongitude());
		double putendlong = Convert_GCJ02_To_BD09_Lng(
				endLatLonPoint.getLatitude(), endLatLonPoint.getLongitude());
		stringBuilder.append(putendlat + "," + putendlong);
		stringBuilder.append("?q=");
		stringBuilder.append(endLatLonPoint.getLatitude() + ","
				+ endLatLonPoint.getLongitude());
		stringBuilder.append("(");
		stringBuilder.append(deleteBrackets(endPoiAddr));
		stringBuilder.append(")");
		// Stays null when the URI fails to parse; the exception is only printed, so callers
		// receive null.
		Intent loIntent = null;
		try {
			loIntent = Intent.getIntent(stringBuilder.toString());
			loIntent.setPackage(packageName);
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		return loIntent;
	}
	//直接使用GCJ02坐标生成geo意图
	public static Intent getIntent_GCJ02(String packageName,
			LatLonPoint endLatLonPoint, String endPoiAddr) {
		// Same URI shape as getIntent_BD09LL, but both positions use the point's coordinates
		// unchanged. Uri.parse does not throw on a bad string, so this method always returns an
		// intent.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("geo:");
		stringBuilder.append(endLatLonPoint.getLatitude() + ","
				+ endLatLonPoint.getLongitude());
		stringBuilder.append("?q=");
		stringBuilder.append(endLatLonPoint.getLatitude() + ","
				+ endLatLonPoint.getLongitude());
		stringBuilder.append("(");
		stringBuilder.append(deleteBrackets(endPoiAddr));
		stringBuilder.append(")");
		Uri data = Uri.parse(stringBuilder.toString());
		Intent loIntent = new Intent(android.content.Intent.ACTION_VIEW, data);
		loIntent.setPackage(packageName);
		return loIntent;
	}
	/**
	 * Returns a new list on each call with the same seven names that getAllApps checks against.
	 */
	public static ArrayList<String> getPkgs() {
		ArrayList<String> listPkg = new ArrayList<String>();
		listPkg.add("com.baidu.BaiduMap");
		listPkg.add("com.autonavi.minimap");
		listPkg.add("com.google.android.apps.maps");
		listPkg.add("com.tencent.map");
		listPkg.add("com.mapbar.android.mapbarmap");
		listPkg.add("com.mapbar.android.mapbarmap1");
		listPkg.add("com.sogou.map.android.maps");
		return listPkg;
	}
	/**
	 * A null result is skipped, but a null path or step list would throw. Each path logs one
	 * summary line and then one line per step. A step may carry a walk part, a bus part, both or
	 * neither; neither logs a bare newline.
	 */
	public static void printBusRouteResult(BusRouteResult result) {

		if (result != null) {
			List<BusPath> buspathList = result.getPaths();
			int count = buspathList.size();

			for (int i = 0; i < count; i++) {
				BusPath buspath = buspathList.get(i);
				Log.i("info", "第" + (i + 1) + "种方案：" + " 步行：" + buspath.getWalkDistance() + " 距离：" + buspath.getBusDistance() + "米"
						+ "  花费：" + buspath.getCost() + "元");

				List<BusStep> buspathsteps = buspath.getSteps();
				int stepCount = buspathsteps.size();

				for (int j = 0; j < stepCount; j++) {
					BusStep step = buspathsteps.get(j);

					StringBuilder sb = new StringBuilder();

					RouteBusWalkItem walk = step.getWalk();
					if (walk != null) {
						sb.append("步行：").append(walk.getDistance()).append("米").append(",到达");
					}

					RouteBusLineItem busline = step.getBusLine();
					if (busline != null) {
						String buslineType = busline.getBusLineType();
						// The logged stop count is getPassStationNum() plus one.
						sb.append("乘坐：").append(busline.getBusLineName()).append("从" + busline.getDepartureBusStation().getBusStationName()).append("站上车").append(",经过").append(busline.getPassStationNum()+1).append("站,")
								.append("到达").append(busline.getArrivalBusStation().getBusStationName());
					}

					sb.append("\n");

					Log.i("info", sb.toString());
				}
				Log.i("info", "==============================================================");
			}
		}
	}
	
	/**
	 * Each path is gathered into one string and logged with a single Log.i call. The distance is
	 * formatted through DistanceTool and the duration is logged raw. A null step list omits the
	 * step lines instead of throwing.
	 */
	public static void printDriveRouteResult(DriveRouteResult result) {

		if (result != null) {
			List<DrivePath> drivepathList = result.getPaths();
			int count = drivepathList.size();


			for (int i = 0; i < count; i++) {
				DrivePath drivepath = drivepathList.get(i);
				StringBuilder sb = new StringBuilder();
				sb.append("路程："+DistanceTool.getDistanceStr(drivepath.getDistance())).append("  时间：").append(drivepath.getDuration()).append("\n");
				
				List<DriveStep> drivesteps = drivepath.getSteps();
				
				if(drivesteps!=null){
					int stepCount = drivesteps.size();

					for (int j = 0; j < stepCount; j++) {
						DriveStep step = drivesteps.get(j);
						sb.append("道路：").append(step.getRoad()).append("  指令:").append(step.getInstruction()).append("\n");

					}
				}

				Log.i("info", sb.toString());
				Log.i("info", "========================================================");
			}
		}
	}
	
	
	
	/**
	 * Logs a header per path and then one line per step with orientation, distance, road,
	 * instruction and assistant action. A null result is skipped, but a null path or step list
	 * would throw.
	 */
	public static void printWalkRouteResult(WalkRouteResult result) {

		if (result != null) {
			List<WalkPath> walkpathList = result.getPaths();
			int count = walkpathList.size();

			for (int i = 0; i < count; i++) {
				WalkPath walkpath = walkpathList.get(i);
				Log.i("info", "第" + (i + 1) + "种方案：" + walkpath.describeContents() + "  总时间：" + walkpath.getDuration() + " 总距离："
						+ walkpath.getDistance() + "米");

				List<WalkStep> walksteps = walkpath.getSteps();
				int stepCount = walksteps.size();

				for (int j = 0; j < stepCount; j++) {
					WalkStep step = walksteps.get(j);
					Log.i(
							"info",
							"第" + (j + 1) + "段：    向" + step.getOrientation() + "行走" + step.getDistance() + "米  "
									+ step.getRoad() + "  指令：" + step.getInstruction() + "  AssistantAction:" + step.getAssistantAction());

				}
				Log.i("info", "==============================================================");
			}
		}
	}

	public static void toBaiDuMap(final Context context,LatLonPoint latLonPoint,String name) {
		final StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("intent://map/marker?");
		stringBuilder.append("location=" + latLonPoint.getLatitude() + "," + latLonPoint.getLongitude() + "&");
		stringBuilder.append("title=" + name + "&");
		stringBuilder.append("content=" + name + "&");
		stringBuilder.append("zoom=13");
		stringBuilder.append("&coord_type=gcj02");//坐标类型
		stringBuilder.append("&referer=lashou#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
		try {
			Intent intent = Intent.getIntent(stringBuilder.toString());
			context.startActivity(intent);// 启动百度地图,坐标体系为GCJ02
		} catch (URISyntaxException e) {
			ShowMessage.show((Activity) context, "您未安装百度地图或百度地图已被禁用");
			e.printStackTrace();
		}
	}

	/**
	 * Opens a viewMap URI in one fixed package, with the name, lat and lon inserted unencoded. Any
	 * exception is only printed, so a failure shows nothing to the user.
	 */
	public static void toGaoDeMap(final Context context,LatLonPoint latLonPoint,String poiName) {
		try {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			Uri data = Uri.parse("androidamap://viewMap?sourceApplication=lashou&poiname=" + poiName + "&lat="
					+ latLonPoint.getLatitude() + "&lon=" + latLonPoint.getLongitude() + "&dev=0");
			intent.setData(data);
			intent.setPackage("com.autonavi.minimap");
			context.startActivity(intent);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends an http URL with "q=lat,lng(name)" to an explicitly named activity class. Failures are
	 * only printed.
	 */
	public static void toGoogleMap(final Context context,LatLonPoint latLonPoint,String poiName) {
		try {
			Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://ditu.google.cn/maps?hl="
					+ "zh" + "&mrt=loc&q=" + latLonPoint.getLatitude() + "," + latLonPoint.getLongitude() + "(" + poiName + ")"));
			intent.addFlags(0);
			intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only the first package bypasses the shared startActivity below. The sogou package converts
	 * the leading position and the other five use raw coordinates. A failed launch shows a
	 * message, which requires context to be an Activity.
	 */
	public static void toMap(final Context context,String pkg,LatLonPoint latLonPoint,String poiName) {
		Intent loIntent=null;
		if ("com.baidu.BaiduMap".equals(pkg)) {
			toBaiDuMap(context, latLonPoint, poiName);
		} else {
			if ("com.autonavi.minimap".equals(pkg)) {
				loIntent=getIntent_GCJ02(pkg, latLonPoint, poiName);
			} else if ("com.google.android.apps.maps".equals(pkg)) {
				loIntent=getIntent_GCJ02(pkg, latLonPoint, poiName);
			} else if ("com.tencent.map".equals(pkg)) {
				loIntent=getIntent_GCJ02(pkg, latLonPoint, poiName);
			} else if ("com.mapbar.android.mapbarmap".equals(pkg)) {
				loIntent=getIntent_GCJ02(pkg, latLonPoint, poiName);
			} else if ("com.mapbar.android.mapbarmap1".equals(pkg)) {
				loIntent=getIntent_GCJ02(pkg, latLonPoint, poiName);
			} else if ("com.sogou.map.android.maps".equals(pkg)) {
				loIntent=getIntent_BD09LL(pkg, latLonPoint, poiName);
			}
			try{
				context.startActivity(loIntent);
			}catch(Exception e){
				ShowMessage.show((Activity) context, "您尚未安装任何地图或该地图已被禁用");
			}
		}
	}
	
    /**  
     * 百度坐标系 (BD-09) to 火星坐标系 (GCJ-02)  
     * 即百度 转 谷歌、高德  
     * @param bd_lat  
     * @param bd_lon  
     */
		public static void Convert_BD09_To_GCJ02(double bd_lat, double bd_lon)
		    {
				 // Removes the offsets from both axes, converts to radius and angle, and subtracts
				 // small corrections built from x_pi. It then converts back to lng and lat,
				 // holding the results only in local variables.
				 double x = bd_lon - 0.0065, y = bd_lat - 0.006;  
			        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);  
			        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);  
			        double gg_lng = z * Math.cos(theta);  
			        double gg_lat = z * Math.sin(theta);  
			}

    /**  
     * 火星坐标系 (GCJ-02) to 百度坐标系 (BD-09) 的转换  
     * 即 谷歌、高德 转 百度  
     * @param lat  
     * @param lng  
     */
    public static void Convert_GCJ02_To_BD09(double lat,double lng){
        // The inverse of the transform above: the corrections are added to radius and angle, and
        // the offsets are added after converting back.
        double x = lng, y = lat;  
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);  
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);  
        double bd_lng = z * Math.cos(theta) + 0.0065;  
        double bd_lat = z * Math.sin(theta) + 0.006;  
    }
    /**
     * Runs the full transform and keeps only the latitude. The _Lng version below keeps only the
     * longitude, so getIntent_BD09LL computes the transform twice.
     */
    public static double Convert_GCJ02_To_BD09_Lat(double lat,double lng) {
        double x = lng, y = lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return bd_lat;
    }
    public static double Convert_GCJ02_To_BD09_Lng(double lat,double lng) {
        double x = lng, y = lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return bd_lng;
    }
}
