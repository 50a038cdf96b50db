/*
 * Holds a two-level keyed grouping: response.result lists keyed groups, each holding keyed
 * subgroups with a Double sort value, whose value lists hold the entries. The setter of response
 * is private, so it can only be assigned inside this class.
 */
package com.misaza.datalibrary.data.entity

import java.io.Serializable

class VehicleModelEditionListEntity : BaseEntity() {

    var response: ResponseBean? = null
        private set

    class ResponseBean {

        var result: List<ResultBean>? = null

        class ResultBean {

            var value: List<ValueBeanX>? = null
            var key: String? = null

            class ValueBeanX {

                var value: List<ValueBean>? = null
                var sort: Double = 0.toDouble()
                var key: String? = null

                /**
                 * Only this innermost class implements Serializable, so a single entry can go
                 * through Java serialization on its own.
                 */
                class ValueBean : Serializable {

                    var id: Int = 0
                    var factoryPrice: String? = null
                    var level: String? = null
                    var type: Int = 0
                    var modelName: String? = null
                    var year: String? = null
                }
            }
        }
    }
}
