package banner

/** A banner entry as the content lists show it: a title over a picture. */
interface BannerData {
    fun getTitle(): String

    fun getPicUrl(): String
}
