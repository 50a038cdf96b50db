/*
 * Groups CarModel entries under a carType label with a used-car flag; CarModelListYear holds lists
 * of these for each year.
 */
package com.misaza.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class CarModelList implements Serializable {

	private static final long serialVersionUID = 1L;

	private String carType;
	private ArrayList<CarModel> models;
	private boolean isUsedCar;

	public String getCarType() {
		return carType;
	}

	public ArrayList<CarModel> getModels() {
		return models;
	}

	/**
	 * The boolean getter has the is prefix, so the bean property is usedCar. It is false until
	 * setUsedCar is called.
	 */
	public boolean isUsedCar() {
		return isUsedCar;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	public void setModels(ArrayList<CarModel> models) {
		this.models = models;
	}

	public void setUsedCar(boolean isUsed) {
		this.isUsedCar = isUsed;
	}

	@Override
	public String toString() {
		return "CarModelList [carType=" + carType + ", models=" + models
				+ ", isUsedCar=" + isUsedCar + "]";
	}

}
