/*
 * Holds one comment's author name, avatar, date, text and score, a fine flag, and its picture
 * links; it has getters only, so the values are filled by deserialization.
 */
package com.misaza.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One buyer's comment.
 */
public class CommentItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userName;
	private String memberPic;
	private String commentDate;
	private String content;
	private String score;
	/**
	 * A primitive boolean, so it is false when the source does not set it.
	 */
	private boolean fine;
	/**
	 * Declared as ArrayList, which is Serializable, unlike the List interface used elsewhere.
	 */
	private ArrayList<String> commentPicList;

	public String getUserName() {
		return userName;
	}

	public String getMemberPic() {
		return memberPic;
	}

	public String getCommentDate() {
		return commentDate;
	}

	public String getContent() {
		return content;
	}

	public String getScore() {
		return score;
	}

	public boolean isFine() {
		return fine;
	}

	public ArrayList<String> getCommentPicList() {
		return commentPicList;
	}
}
