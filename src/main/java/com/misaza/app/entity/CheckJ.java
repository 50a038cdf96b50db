/*
 * Holds a car's evaluation: six score texts, a rank, the evaluator's name and a result, all as
 * Strings. equals and hashCode cover all nine fields with null-safe comparison, and CarInfo's own
 * equality and hash depend on them. Scores are compared as text, so "8" and "8.0" count as
 * different values.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * 车辆评估信息
 */
public class CheckJ implements Serializable {

	/**
	 * Kept at 1L; changing it makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/** 外观分 */
	private String outsiteScore;
	/** 内饰分 */
	private String insiteScore;
	/** 配置分 */
	private String configureScore;
	/** 多媒体分 */
	private String mdScore;
	/** 驾驶评分 */
	private String driveScore;
	/** 等级分 */
	private String rankScore;
	/** 等级 */
	private String rank;
	/** 评估人员姓名 */
	private String evalUserName;
	/** 评估结果 */
	private String evalResult;

	/**
	 * Checks the fields in alphabetical order and returns false at the first mismatch. A null
	 * field matches only a null field in the other object.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CheckJ other = (CheckJ) obj;
		if (this.configureScore == null) {
			if (other.configureScore != null)
				return false;
		} else if (!this.configureScore.equals(other.configureScore))
			return false;
		if (this.driveScore == null) {
			if (other.driveScore != null)
				return false;
		} else if (!this.driveScore.equals(other.driveScore))
			return false;
		if (this.evalResult == null) {
			if (other.evalResult != null)
				return false;
		} else if (!this.evalResult.equals(other.evalResult))
			return false;
		if (this.evalUserName == null) {
			if (other.evalUserName != null)
				return false;
		} else if (!this.evalUserName.equals(other.evalUserName))
			return false;
		if (this.insiteScore == null) {
			if (other.insiteScore != null)
				return false;
		} else if (!this.insiteScore.equals(other.insiteScore))
			return false;
		if (this.mdScore == null) {
			if (other.mdScore != null)
				return false;
		} else if (!this.mdScore.equals(other.mdScore))
			return false;
		if (this.outsiteScore == null) {
			if (other.outsiteScore != null)
				return false;
		} else if (!this.outsiteScore.equals(other.outsiteScore))
			return false;
		if (this.rank == null) {
			if (other.rank != null)
				return false;
		} else if (!this.rank.equals(other.rank))
			return false;
		if (this.rankScore == null) {
			if (other.rankScore != null)
				return false;
		} else if (!this.rankScore.equals(other.rankScore))
			return false;
		return true;
	}

	/**
	 * The getters return the stored Strings unchanged, null included; this class never parses
	 * scores into numbers.
	 */
	public String getConfigureScore() {
		return this.configureScore;
	}

	public String getDriveScore() {
		return this.driveScore;
	}

	public String getEvalResult() {
		return this.evalResult;
	}

	public String getEvalUserName() {
		return this.evalUserName;
	}

	public String getInsiteScore() {
		return this.insiteScore;
	}

	public String getMdScore() {
		return this.mdScore;
	}

	public String getOutsiteScore() {
		return this.outsiteScore;
	}

	public String getRank() {
		return this.rank;
	}

	public String getRankScore() {
		return this.rankScore;
	}

	/**
	 * Folds the nine field hashes in the same order equals checks them, using 0 for null. Int
	 * overflow wraps silently. With every field null, the value goes 1, 31, 961, 29791, 923521,
	 * 28629151, 887503681. The next step exceeds the int range and wraps to 1742810335, then
	 * -1807454463, and finally -196513505, so negative hashes are normal here.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ((this.configureScore == null) ? 0
						: this.configureScore.hashCode());
		result = prime * result
				+ ((this.driveScore == null) ? 0 : this.driveScore.hashCode());
		result = prime * result
				+ ((this.evalResult == null) ? 0 : this.evalResult.hashCode());
		result = prime
				* result
				+ ((this.evalUserName == null) ? 0 : this.evalUserName
						.hashCode());
		result = prime
				* result
				+ ((this.insiteScore == null) ? 0 : this.insiteScore.hashCode());
		result = prime * result
				+ ((this.mdScore == null) ? 0 : this.mdScore.hashCode());
		result = prime
				* result
				+ ((this.outsiteScore == null) ? 0 : this.outsiteScore
						.hashCode());
		result = prime * result
				+ ((this.rank == null) ? 0 : this.rank.hashCode());
		result = prime * result
				+ ((this.rankScore == null) ? 0 : this.rankScore.hashCode());
		return result;
	}

	public void setConfigureScore(String configureScore) {
		this.configureScore = configureScore;
	}

	public void setDriveScore(String driveScore) {
		this.driveScore = driveScore;
	}

	public void setEvalResult(String evalResult) {
		this.evalResult = evalResult;
	}

	public void setEvalUserName(String evalUserName) {
		this.evalUserName = evalUserName;
	}

	public void setInsiteScore(String insiteScore) {
		this.insiteScore = insiteScore;
	}

	public void setMdScore(String mdScore) {
		this.mdScore = mdScore;
	}

	public void setOutsiteScore(String outsiteScore) {
		this.outsiteScore = outsiteScore;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public void setRankScore(String rankScore) {
		this.rankScore = rankScore;
	}

	/**
	 * Prints rank, rankScore and the evaluator fields before the scores, an order that differs
	 * from declaration order.
	 */
	@Override
	public String toString() {
		return "CheckJ [rank=" + this.rank + ", rankScore=" + this.rankScore
				+ ", evalUserName=" + this.evalUserName + ", evalResult="
				+ this.evalResult + ", outsiteScore=" + this.outsiteScore
				+ ", insiteScore=" + this.insiteScore + ", configureScore="
				+ this.configureScore + ", mdScore=" + this.mdScore
				+ ", driveScore=" + this.driveScore + "]";
	}

}
