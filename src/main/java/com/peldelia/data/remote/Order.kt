/*
 * Gson-mapped order record with header fields such as codes, date, time, channel, status, address
 * and price, plus a nested OrderItems list of OrderItem entries.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Every property is private, so outside code reaches the data only through equals, hashCode,
 * toString and copy. Keys are matched exactly as written, including OrerStatus. Gson binds each
 * key to the declared type, so OrderDate must arrive as a JSON boolean and Amount as an integer.
 */
data class Order(

    @SerializedName("DealersCode") private  val dealersCode: String,
    @SerializedName("OrderCode") private  val orderCode     : String  ,
    @SerializedName("ProductCode") private  val productCode:String ,
    @SerializedName("ProductName") private  val productName: String,
    @SerializedName("OrderDate") private  val orderDate    : Boolean,
    @SerializedName("OrderTime") private  val orderTime : String,
    @SerializedName("OrderChannel") private  val orderChannel  : String ,
    @SerializedName("OrerStatus") private  val orerStatus: String ,
    @SerializedName("ProductImage") private  val productImage: String  ,
    @SerializedName("OrderAddress") private  val orderAddress  : String,
    @SerializedName("Price") private  val price: String ,
    @SerializedName("Amount") private  val amount  :Int  ,
    @SerializedName("CancelStatus") private  val cancelStatus : Boolean ,
    @SerializedName("OrderItems") private  val orderItems  : ArrayList<OrderItem>
)
