/*
 * Holds an appraisal's status and evaluated price, both as strings; with no equals override,
 * instances compare by identity.
 */
package com.misaza.app.entity;

/**
 * @Description 评估结果实体
 * 
 */
public class AppraisementResult {
	private String status;
	private String eval_price;
	public String getEval_price() {
		return eval_price;
	}
	public String getStatus() {
		return status;
	}
	public void setEval_price(final String eval_price) {
		this.eval_price = eval_price;
	}
	public void setStatus(final String status) {
		this.status = status;
	}
	
	
}
