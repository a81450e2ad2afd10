// Stand-in for drake BRV's ItemExpand (com.drake.brv, not served): a model whose sublist the adapter can expand.
package com.drake.brv.item

interface ItemExpand {
    var itemGroupPosition: Int
    var itemExpand: Boolean
    fun getItemSublist(): List<Any?>?
}
