/*
 * Describes one page of matched car styles, along with share text and a header logo and title. The
 * HotStyle list starts as an empty ArrayList, so a newly built instance returns a non-null list
 * from getCarstyleList. setCarstyleList replaces that reference as given and can set it to null.
 * offset and cardTotal form the paging pair, and count is a separate value. No method checks that
 * these numbers agree with each other or with the size of the list.
 */
package com.misaza.app.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SpecialCarList implements Serializable {
	private static final long serialVersionUID = 1L;
	private String adpLogo;// 匹配车款的品牌/子品牌logo
	private String adpTitle;// 匹配车款的品牌/子品牌或锁定城市车款数的提示文字
	/**
	 * The getter returns this same list object and the setter stores the caller's list directly.
	 * Changes made through either reference therefore show up on both sides.
	 */
	private List<HotStyle> carstyleList = new ArrayList<HotStyle>();// 匹配车款或锁定城市车款/品牌热门车款列表数据
	private int cardTotal;// 总页数
	private int count;// 最多匹配车型数
	/**
	 * This is an int flag, not a boolean, and nothing here limits it to any range of values.
	 */
	private int isShare;// 是否显示
	private int offset;// 当前页码
	private String shareCtx;// 文案内容
	private String sharePic;// 分享图标url地址
	private String shareSlogan;// 文案标题
	private String shareUrl;// 分享的url

	public String getAdpLogo() {
		return adpLogo;
	}

	public String getAdpTitle() {
		return adpTitle;
	}

	public int getCardTotal() {
		return cardTotal;
	}

	public List<HotStyle> getCarstyleList() {
		return carstyleList;
	}

	public int getCount() {
		return count;
	}

	public int getIsShare() {
		return isShare;
	}

	public int getOffset() {
		return offset;
	}

	public String getShareCtx() {
		return shareCtx;
	}

	public String getSharePic() {
		return sharePic;
	}

	public String getShareSlogan() {
		return shareSlogan;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setAdpLogo(String adpLogo) {
		this.adpLogo = adpLogo;
	}

	public void setAdpTitle(String adpTitle) {
		this.adpTitle = adpTitle;
	}

	public void setCardTotal(int cardTotal) {
		this.cardTotal = cardTotal;
	}

	public void setCarstyleList(List<HotStyle> carstyleList) {
		this.carstyleList = carstyleList;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setIsShare(int isShare) {
		this.isShare = isShare;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public void setShareCtx(String shareCtx) {
		this.shareCtx = shareCtx;
	}

	public void setSharePic(String sharePic) {
		this.sharePic = sharePic;
	}

	public void setShareSlogan(String shareSlogan) {
		this.shareSlogan = shareSlogan;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	@Override
	public String toString() {
		return "SpecialCarList [shareUrl=" + shareUrl + ", adpTitle="
				+ adpTitle + ", adpLogo=" + adpLogo + ", cardTotal="
				+ cardTotal + ", offset=" + offset + ", count=" + count
				+ ", sharePic=" + sharePic + ", isShare=" + isShare
				+ ", shareCtx=" + shareCtx + ", shareSlogan=" + shareSlogan
				+ ", carstyleList=" + carstyleList + "]";
	}

}
