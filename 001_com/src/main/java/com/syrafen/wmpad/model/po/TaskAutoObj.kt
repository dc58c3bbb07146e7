/*
 * Holds five ordered lists of string-to-string maps and converts them to and from an Android
 * Parcel. writeToParcel writes the lists in a fixed order: output, input, man, base, hardware. For
 * each list it writes the list size, then for each map its entry count followed by alternating key
 * and value strings. CREATOR.createFromParcel reads that same layout in that same order, so any
 * change to one method must be made in the other as well. Rebuilding each map as a LinkedHashMap
 * keeps its entry order across the round trip.
 */
package com.syrafen.wmpad.model.po

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList
import java.util.LinkedHashMap

data class TaskAutoObj (
    val output : ArrayList<LinkedHashMap<String, String>>,
    val input : ArrayList<LinkedHashMap<String, String>>,
    val man : ArrayList<LinkedHashMap<String, String>>,
    val base : ArrayList<LinkedHashMap<String, String>>,
    val hardware : ArrayList<LinkedHashMap<String, String>>
) :
    Parcelable {
    /**
     * Returns 0 because the parcel content holds only ints and strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The layout for one list is shown by this example: a list holding the single map
        // {"a"="1"} writes the ints 1 and 1, then the strings "a" and "1".
        output.let {
            parcel.writeInt(it.size)
            it.forEach { map ->
                parcel.writeInt(map.size)
                // The key is written before its value, and the reader relies on this order.
                map.forEach { (key, value) ->
                    parcel.writeString(key)
                    parcel.writeString(value)
                }
            }
        }
        input.let {
            parcel.writeInt(it.size)
            it.forEach { map ->
                parcel.writeInt(map.size)
                map.forEach { (key, value) ->
                    parcel.writeString(key)
                    parcel.writeString(value)
                }
            }
        }
        man.let {
            parcel.writeInt(it.size)
            it.forEach { map ->
                parcel.writeInt(map.size)
                map.forEach { (key, value) ->
                    parcel.writeString(key)
                    parcel.writeString(value)
                }
            }
        }
        base.let {
            parcel.writeInt(it.size)
            it.forEach { map ->
                parcel.writeInt(map.size)
                map.forEach { (key, value) ->
                    parcel.writeString(key)
                    parcel.writeString(value)
                }
            }
        }
        hardware.let {
            parcel.writeInt(it.size)
            it.forEach { map ->
                parcel.writeInt(map.size)
                map.forEach { (key, value) ->
                    parcel.writeString(key)
                    parcel.writeString(value)
                }
            }
        }
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<TaskAutoObj> {
        override fun createFromParcel(parcel: Parcel): TaskAutoObj {

            // Each list size is read at exactly the point where writeToParcel wrote it. If the
            // reads get out of step, a later count or string is taken from the wrong position in
            // the parcel.
            val outputSize = parcel.readInt()
            // The capacity comes from the count just read. A count of 0 skips the loop and yields
            // an empty list.
            val outputs = ArrayList<LinkedHashMap<String,String>>(outputSize)
            for (i in 0 until outputSize){
                val mapsize = parcel.readInt()
                val data = LinkedHashMap<String,String>(mapsize)
                for (j in 0 until mapsize){
                    // The index expression is evaluated before the assigned value, so the first
                    // string read becomes the key and the second becomes the value. The !! throws
                    // if either string reads back as null.
                    data[parcel.readString()!!] = parcel.readString()!!
                }
                outputs.add(data)
            }
            val inputSize = parcel.readInt()
            val inputs = ArrayList<LinkedHashMap<String,String>>(inputSize)
            for (i in 0 until inputSize){
                val mapsize = parcel.readInt()
                val data = LinkedHashMap<String,String>(mapsize)
                for (j in 0 until mapsize){
                    data[parcel.readString()!!] = parcel.readString()!!
                }
                inputs.add(data)
            }
            val manSize = parcel.readInt()
            val man = ArrayList<LinkedHashMap<String,String>>(manSize)
            for (i in 0 until manSize){
                val mapsize = parcel.readInt()
                val data = LinkedHashMap<String,String>(mapsize)
                for (j in 0 until mapsize){
                    data[parcel.readString()!!] = parcel.readString()!!
                }
                man.add(data)
            }
            val baseSize = parcel.readInt()
            val base = ArrayList<LinkedHashMap<String,String>>(baseSize)
            for (i in 0 until baseSize){
                val mapsize = parcel.readInt()
                val data = LinkedHashMap<String,String>(mapsize)
                for (j in 0 until mapsize){
                    data[parcel.readString()!!] = parcel.readString()!!
                }
                base.add(data)
            }
            val hardwareSize = parcel.readInt()
            val hardware = ArrayList<LinkedHashMap<String,String>>(hardwareSize)
            for (i in 0 until hardwareSize){
                val mapsize = parcel.readInt()
                val data = LinkedHashMap<String,String>(mapsize)
                for (j in 0 until mapsize){
                    data[parcel.readString()!!] = parcel.readString()!!
                }
                hardware.add(data)
            }

            return TaskAutoObj(
                outputs,inputs,man,base,hardware
            )
        }

        /**
         * Returns an array of nulls of the requested size, for the framework to fill when
         * unparcelling arrays of this type.
         */
        override fun newArray(size: Int): Array<TaskAutoObj?> {
            return arrayOfNulls(size)
        }

    }
}
