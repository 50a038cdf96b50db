/*
 * Holds the total and count of comments, both as strings, and the list of CommentItem shown with a
 * product; each getter returns the stored value itself.
 */
package com.misaza.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The comment summary shown with goods.
 */
public class CommentInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The totals are strings, so they are shown as they are and not added up.
	 */
	private String commentTotal;
	private String count;
	private List<CommentItem> commentList;

	public String getCommentTotal() {
		return commentTotal;
	}

	public String getCount() {
		return count;
	}

	public List<CommentItem> getCommentList() {
		return commentList;
	}
}
