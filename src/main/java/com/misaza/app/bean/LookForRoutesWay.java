/*
 * Serializable holder for a list of route steps; the list starts null until setSteps is called.
 */
package com.misaza.app.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 路线方案
 * 
 */
public class LookForRoutesWay implements Serializable {

	private ArrayList<LookForRoutesStep> steps;

	public ArrayList<LookForRoutesStep> getSteps() {
		return steps;
	}

	public void setSteps(ArrayList<LookForRoutesStep> steps) {
		this.steps = steps;
	}

}
