/*
 * Static helpers that turn raw strings into display text or numbers: trimming trailing zeros from
 * prices, formatting distances in metres, striking text through, removing line breaks and parsing
 * numbers with 0 on failure. The methods are independent, except that getFormatPriceStr builds on
 * formatMoney.
 */
package com.misaza.app.utils;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("DefaultLocale") public class StringFormatUtil {

	/**
	 * Drops at most one trailing zero unless the decimals are ".0" or ".00": "12.00" gives "12",
	 * "12.50" gives "12.5", "12.500" gives "12.50"; empty or null gives "".
	 */
	public static String formatMoney(String mStr)
	{
		String mRes = "";

		if(TextUtils.isEmpty(mStr))
		{
			mRes = "";
		}
		else
		{
			if(mStr.endsWith(".00") || mStr.endsWith(".0"))
			{
				mRes = mStr.substring(0, mStr.indexOf("."));
			}
			else if(mStr.contains(".") && mStr.endsWith("0"))
			{
				mRes = mStr.substring(0, mStr.length() - 1);
			}
			else
			{
				mRes = mStr;
			}
		}
		
		return mRes;
	}
	
	/**
	 * Input is in metres: "523.6" gives "524m", "2500" gives "2.5km", 99000 is still "99.0km".
	 * Unparsable text comes back unchanged, and null comes back as null.
	 */
	public static String getDistanceStr(String distanceStr)
	{
		try
		{
			Float mDistanceMore = Float.parseFloat(distanceStr);
			if(mDistanceMore<1000)
			{//小于1公里
				// Formats with the default locale, so the decimal mark may be a comma.
				distanceStr = String.format("%.0fm", mDistanceMore);
			}
			else if(mDistanceMore>=1000 && mDistanceMore<=99000)
			{//99公里以内
				distanceStr = String.format("%.1fkm", Float.valueOf(mDistanceMore/1000));
			}
			else
			{//>99km
				distanceStr = ">99km";
			}
		}
		catch (Exception ex)
		{
			
		}
		
		return distanceStr;
	}
	
	public static void setTextStrike(TextView textView, String string) {
		if (!TextUtils.isEmpty(string) && string.length() > 1) {
			// The first character stays unstruck, e.g. "¥99" strikes only "99"; text of length 0
			// or 1 leaves the view unchanged.
			SpannableString spannableString = new SpannableString(string);
			spannableString.setSpan(new StrikethroughSpan(), 1,
					string.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			textView.setText(spannableString);
		}
	}
	
	/**
	 * 把字符串里的换行符去除 
	 * @param str
	 * @return
	 */
	public static String replaceBlank(String str){   
        String dest = null;   
        if (str!=null) {   
            Pattern p = Pattern.compile("\r|\n");   
            Matcher m = p.matcher(str);   
            dest = m.replaceAll("");   
        }   
        return dest;   
    }
	
	/**
	 * 字符串转成浮点数
	 * @param str
	 * @return
	 */
	public static float strtoFloat(String str){
		float d = 0.0f;
		try{
			if(!TextUtils.isEmpty(str)){
			   d = Float.valueOf(str);
			   // Going through Float.toString rounds the decimal form: "2.25" gives 2.3, "3.14159"
			   // gives 3.1.
			   BigDecimal b = new BigDecimal(Float.toString(d));  
			   d = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return d;
	}
	
	public static int strtoInteger(String str){
		int d = 0;
		try{
		if(!TextUtils.isEmpty(str)){
		   // Anything that is not a whole number, such as "12.5", gives 0.
		   d = Integer.valueOf(str);
		}
		}catch(Exception e){
			e.printStackTrace();
		}
		return d;
	}
	
	public static long strtoLong(String str){
		long d = 0;
		try{
		if(!TextUtils.isEmpty(str)){
		   d = Long.valueOf(str);
		}
		}catch(Exception e){
			e.printStackTrace();
		}
		return d;
	}
	public static String getPersonStr(String personStr) {
		return String.format("%s人", personStr);
	}
	public static String getPriceStr(String price) {
		return String.format("¥%s", price);
	}
	public static String getFormatPriceStr(String price) {
		return String.format("¥%s", formatMoney(price));
	}
	public static int getWrapEms(int nPct) {//按数量返回显示宽度(ems)
		// 3 or more than 4 gives 3 ems; 4, 2 or less gives 2.
		int nEms = 2;
		switch(nPct)
		{
		case 3:
		{
			nEms = 3;
		}
			break;
		default:
		{
			if (nPct > 4) {
				nEms = 3;
			}
		}
			break;
		}
		return nEms;
	}
}
