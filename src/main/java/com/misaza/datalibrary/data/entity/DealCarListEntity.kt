/*
 * Models the sold-car list response: a header with status, timing and message, a result holding a
 * total count and the car entries, paging fields, and an error stack. Only the car entry type
 * implements Parcelable, so single entries can be written to and rebuilt from a Parcel, for
 * example to pass between Android components. Its writeToParcel and CREATOR must keep the same
 * field order and count.
 */
package com.misaza.datalibrary.data.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 类描述： 成交车辆列表数据bean
 */
class DealCarListEntity {

    var responseHeader: ResponseHeaderBean? = null

    var response: ResponseBean? = null
    var pageInfo: PageInfoBean? = null
    var stackTrace: StackTraceBean? = null

    class ResponseHeaderBean {
        var status: Int = 0
        var qtime: Int = 0
        var message: String? = null
        var params: Any? = null
        var errors: Any? = null
        var timestamp: Long = 0
    }

    class ResponseBean {
        var result: ResultBean? = null

        class ResultBean {
            var recordsTotal: Int = 0
            var list: List<ListBean>? = null

            /**
             * As a data class, equality, hashCode and copy use all seven constructor properties;
             * count, carYear and carId default to 0 when omitted.
             */
            data class ListBean(
                    var csName: String?,
                    var carName: String?,
                    var salePrice: String,
                    var carReferPrice: String,
                    var count: Int = 0,
                    var carYear: Int = 0,
                    var carId: Int = 0) : Parcelable {
                /**
                 * Returning 0 tells the Parcelable framework that the parcel holds no special
                 * objects such as file descriptors.
                 */
                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Four strings and then three ints are written in constructor order; salePrice and
                 * carReferPrice are non-null here, which the non-null assertions in
                 * createFromParcel depend on.
                 */
                override fun writeToParcel(out: Parcel, flags: Int) {
                    out.writeString(csName)
                    out.writeString(carName)
                    out.writeString(salePrice)
                    out.writeString(carReferPrice)
                    out.writeInt(count)
                    out.writeInt(carYear)
                    out.writeInt(carId)
                }

                companion object {
                    @JvmField val CREATOR: Parcelable.Creator<ResponseBean.ResultBean.ListBean> =
                            object : Parcelable.Creator<ResponseBean.ResultBean.ListBean> {
                                override fun createFromParcel(parcel: Parcel): ListBean {
                                    // Fields are read in the same order writeToParcel writes them
                                    return ListBean(parcel.readString(), parcel.readString(), parcel.readString()!!,
                                            parcel.readString()!!, parcel.readInt(), parcel.readInt(), parcel.readInt())
                                }

                                // Returns an all-null array of the requested size for the
                                // framework to fill.
                                override fun newArray(size: Int): Array<ListBean?> {
                                    return arrayOfNulls(size)
                                }
                            }
                }
            }
        }
    }

    class PageInfoBean {
        var pageNum: Int = 0
        var pageSize: Int = 0
        var size: Int = 0
        var startRow: Int = 0
        var endRow: Int = 0
        var total: Int = 0
        var pages: Int = 0
        var isFirstPage: Boolean = false
        var isLastPage: Boolean = false
        var isHasPreviousPage: Boolean = false
        var isHasNextPage: Boolean = false
        var prePage: Int = 0
        var nextPage: Int = 0
    }

    class StackTraceBean {
        var errorStack: Any? = null
    }
}
