/*
 * A mutable request bean of four int identifiers and a color string, with plain accessors and no
 * validation.
 */
package com.misaza.app.entity;

/**
 * Unlike the other entity beans here, it is not Serializable. Each int id is 0 until set, so an id
 * never set looks the same as an id of 0.
 */
public class AddOrderRequestBean {
	
	
	/*
	 * brand_id
	 */
	private int brandId;   
	
	/*
	 * car_color
	 */
	private String carColor; 
	
	/*
	 * model_id
	 */
	private int modelId;    
	
	/*
	 * style_id   
	 */
	private int styleId;    
	
	/*
	 * firm_brand_id
	 */
	private int firmBrandId;
	
	public int getBrandId() {
		return brandId;
	}

	public String getCarColor() {
		return carColor;
	}

	public int getFirmBrandId() {
		return firmBrandId;
	}

	public int getModelId() {
		return modelId;
	}

	public int getStyleId() {
		return styleId;
	}

	public void setBrandId(int brandId) {
		this.brandId = brandId;
	}

	public void setCarColor(String carColor) {
		this.carColor = carColor;
	}

	public void setFirmBrandId(int firmBrandId) {
		this.firmBrandId = firmBrandId;
	}

	public void setModelId(int modelId) {
		this.modelId = modelId;
	}

	public void setStyleId(int styleId) {
		this.styleId = styleId;
	}




}
