/*
 * Describes the shape of a response that carries a list of dynamic items, so a JSON object can be
 * mapped onto typed Kotlin objects. Data nests from AutoDynamicRespnse through Result into each
 * ListBean, which holds lists of tags, vote options, group-buys, images and auction cars; each
 * SpecialCar in turn holds AuctionImg entries. There are no methods beyond what data classes
 * generate. A few var fields let like counts, vote state and image URLs be changed in place after
 * parsing.
 */
package com.misaza.datalibrary.data.reponse

/**
 * JsonObject转Object的实体类
 */
data class AutoDynamicRespnse(val result: AutoDynamicRespnse.Result)
{
    /**
     * Only wraps the item list. Its empty body adds no members, so equality and copy depend on
     * list alone.
     */
    data class Result(val list: List<ListBean>){}

    /**
     * One item per list entry. A data class builds equals and hashCode from every constructor
     * property, so changing a var such as clapStatus or isVote changes the hash of an item already
     * used as a map key or stored in a set. No property has a default, so every value must be
     * supplied.
     */
    data class ListBean(
            val aliVideoId: String, //阿里云ID
            val aliVideoUrl: String,
            val articleUploadType: String,
            /**
             * 用户点赞状态
             */
            var clapStatus: Int,
            val cmsArticleCenter: String,
            val cmsArticleId: String,
            val cmsAuthorImg: String,
            val cmsAuthorName: String,
            val roleName: String,
            val cmsImageGroupId: String,//多图group id
            val cmsImageId: String,
            val cmsVideoId: String,
            val createDt: String,
            var createDtLong: Long,
            val dynomicRelativeTagInfoList: List<DynomicRelativeTagInfo>,
            var dynomicResourceVoteOptionInfoList: List<DynomicResourceVoteOptionInfo>,
            val groupbuyList: List<Groupbuy>,//车团信息列表
            val id: Int,
            var imageUrl: List<ImageUrl>,
            var isVote: Boolean,//业务-是否投票(是否参与过投票)
            val moduleDictCode: String, //模块标示
             val moduleDictName: String, //模块
            val moduleId: String, //模块ID
            /**
             *外链地址
             */
            val outLink: String,
            val outTitle: String,
            val periodsDynomicDesc: String,
            val periodsId: Int,
            /**
             * 点赞数
             */
            var realClapCntsCount: Int,
            val specialCarList: List<SpecialCar>,//车拍信息列表
            /**
             * 踩数
             */
            var stepCntsCount: Int,
            /**
             * 投票信息Id
             */
            val voteInfoId: String,
            val voteTitle: String,
            val youkuVideoId: String,
            val coverPic: String,
            val coverUrl: String,
            val videoImageUrl: String,
            val cityId: Int, //帖子对应城市ID
            val coverResizePic: String,
            val videoImageResizeUrl: String,
            val coverResizeUrl: String
    )

    /**
     * Pairs a tag id with its name; only ListBean.dynomicRelativeTagInfoList refers to it.
     */
    data class DynomicRelativeTagInfo(
            val cmsTagId: Int,
            val cmsTagName: String
    )

    /**
     * One vote option. whetherVote is its only var, so the user's choice can be toggled while
     * counts and percentage stay as parsed.
     */
    data class DynomicResourceVoteOptionInfo(
            val dynomicId: Int,
            val dynomicVoteId: Int,
            val id: Int,
            val percentage: Int,
            val realVoteCnts: Int,
            val realVoteCntsCount: Int,
            val sort: Int,
            val voteOption: String,
            val voteTitle: String,
            var whetherVote: Boolean,//业务-当前用户投票选项
            val position:Int //排列顺序
    )

    /**
     * The member counts are separate Ints, and nothing here ties applyNum, groupNum and needNum to
     * each other.
     */
    data class Groupbuy(
            val applyNum: Int,
            val bgPic: String,
            val bgResizePic: String,
            val brandId: Int,
            val brandName: String,
            val groupNum: Int,
            val needNum: Int,
            val logo: String,
            val status: String
    )

    /**
     * Both URL fields are var, so they can be rewritten after parsing while cmsImageId stays
     * fixed.
     */
    data class ImageUrl(
            val cmsImageId: Int,
            var imageUrl: String,
            var imageResizeUrl: String
    )

    /**
     * endTimeStr and nowPriceStr are kept beside endTime and nowPrice, and nothing here keeps each
     * pair in step.
     */
    data class SpecialCar(
            val auctionId: Int,// 拍卖id,
            val auctionImgList: List<AuctionImg>,
            val auctionNum: String, //拍卖编号
            val beginTime: Long, //拍卖开始时间
            val brandId: Int,// 品牌id,
            val brandName: String,//品牌名称
            val endTime: Long,//拍卖结束时间,
            val modelAnnual: String,//车系年份
            val modelId: Int,// 车系id,
            val modelName: String,//车系名称
            val nowPrice: Int,// 价格,当前竞价价格,
            val startPrice: Int,//起拍价,
            val styleId: Int,// 车款id,
            val styleName: String,//车款名称,
            val endTimeStr: String,
            val nowPriceStr: String
    ){}


    /**
     * Every field is a String, sort included, so ordering by sort as it stands is textual: "10"
     * comes before "9".
     */
    data class AuctionImg(
            val auctionsId: String, //汽车竞拍表ID
            val imgType: String,
            val imgTypeName: String,
            val imgUrl: String,
            val sort: String, //排序
            val imgResizeUrl: String
    )
}
