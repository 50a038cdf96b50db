/*
 * Wraps BitmapUtils so that every display overload returns without doing anything when the view or
 * the uri is null; otherwise it passes straight to the superclass. getInstance lazily creates one
 * shared instance and keeps it for all later calls.
 */
package com.misaza.app.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.api.bitmap.callback.BitmapLoadCallBack;
import com.misaza.api.utils.BitmapUtils;

public class PictureUtils extends BitmapUtils{

	/**
	 * Created with the first context passed to getInstance; contexts from later calls are ignored.
	 */
	private static PictureUtils pictureUtils=null;
	private Context context=null;

	/**
	 * Public, so callers can still create separate instances beside the shared one.
	 */
	public PictureUtils(Context context) {
		super(context);
		this.context=context;
	}
	public static PictureUtils getInstance(Context context){
		if(pictureUtils==null){
			pictureUtils=new PictureUtils(context);
		}
		return pictureUtils;
	}
	
	@Override
	public <T extends View> void display(T container, String uri, final BitmapDisplayConfig config, final BitmapLoadCallBack<T> callBack) {
		if(container!=null&&uri!=null){
			super.display(container, uri, config, callBack);
		}
	}
	
	@Override
	public <T extends View> void display(T container, String uri,final BitmapLoadCallBack<T> callBack) {
		if(container!=null&&uri!=null){
			super.display(container, uri, callBack);
		}
	}
	
	@Override
	public void display(ImageView imageView, String uri) {
		if(imageView!=null&&uri!=null){
			super.display(imageView, uri);
		}
	}
	
	@Override
	public void display(ImageView imageView, String uri, BitmapDisplayConfig config) {
		if(imageView!=null&&uri!=null){
			super.display(imageView, uri,config);
		}
	}
	
	/**
	 * Same guard and call as the three-argument display, but declared as a new method.
	 */
	public void displayT(ImageView imageView, String uri, BitmapDisplayConfig config) {
		if(imageView!=null&&uri!=null){
			super.display(imageView, uri,config);
		}
	}
}
