package banner

import com.stx.xhb.androidx.entity.BaseBannerInfo

/**
 * One page of a banner: the title and the picture shown on it, handed to the banner view as its
 * page model.
 */
interface BannerInfo : BaseBannerInfo {
    fun title(): String

    fun imageUrl(): String

    override fun getXBannerUrl(): Any? = imageUrl()

    override fun getXBannerTitle(): String? = title()
}
