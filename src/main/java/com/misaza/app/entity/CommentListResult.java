/*
 * Holds one page of comments: the total, three scores as strings, the page's offset and count as
 * ints, and the CommentItem list.
 */
package com.misaza.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of comments with the scores.
 */
public class CommentListResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private String commentTotal;
	private String priceScore;
	private String salerScore;
	private String shopScore;
	/**
	 * offset and count are ints and default to 0 when missing, so an empty response looks like a
	 * first page with no items.
	 */
	private int offset;
	private int count;
	private List<CommentItem> commentList;

	public String getCommentTotal() {
		return commentTotal;
	}

	public String getPriceScore() {
		return priceScore;
	}

	public String getSalerScore() {
		return salerScore;
	}

	public String getShopScore() {
		return shopScore;
	}

	public int getOffset() {
		return offset;
	}

	public int getCount() {
		return count;
	}

	public List<CommentItem> getCommentList() {
		return commentList;
	}
}
