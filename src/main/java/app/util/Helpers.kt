/*
 * Stateless helpers that each build one value from their arguments: joined strings and
 * StringBuilders, a JSONObject with two int entries, a billing result, a protobuf size sum,
 * integer scaling, a substring, or an element counted from a list's end. No function keeps state,
 * but those that take a StringBuilder or Parcel change that argument. Every function is
 * @JvmStatic, so Java callers reach them as static methods. In the string helpers, a null String
 * argument is written as the text null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.util

import android.graphics.Canvas
import android.os.Parcel

import androidx.datastore.preferences.protobuf.CodedOutputStream

import com.android.billingclient.api.BillingResult
import com.google.android.gms.dynamic.IObjectWrapper

import kotlin.jvm.internal.Intrinsics

import kotlinx.coroutines.flow.noImpl

import org.json.JSONObject

object Helpers {
    @JvmStatic
    fun notImplemented(): KotlinNothingValueException {
        noImpl()
        return KotlinNothingValueException()
    }

    @JvmStatic
    fun buildBillingResult(responseCode: Int, message: String?): BillingResult =
        BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(message).build()

    /**
     * JSONObject.put throws JSONException for a null name; if both keys are equal the second value
     * replaces the first, so (1, 2, "a", "a") gives {"a":2}.
     */
    @JvmStatic
    fun buildJson(firstValue: Int, secondValue: Int, firstKey: String?, secondKey: String?): JSONObject =
        JSONObject().put(firstKey, firstValue).put(secondKey, secondValue)

    /**
     * computeUInt32SizeNoTag gives the varint byte count of fieldNumber, 1 for 0..127 and 2 for
     * 128..16383, and the three lengths are added as they are; fieldNumber 150 with lengths 4, 1
     * and 0 yields 2 + 4 + 1 + 0 = 7.
     */
    @JvmStatic
    fun computeSize(fieldNumber: Int, longLen: Int, intLen: Int, expLen: Int): Int =
        CodedOutputStream.computeUInt32SizeNoTag(fieldNumber) + longLen + intLen + expLen

    @JvmStatic
    fun restoreCanvas(saveCount: Int, canvas: Canvas, originalSave: Int, fallbackSave: Int) =
        canvas.restoreToCount(originalSave)

    @JvmStatic
    fun readWrapper(parcel: Parcel): IObjectWrapper? {
        // The Parcel is recycled right after its binder is read, so the caller must not use it
        // after this call; a null binder gives a null wrapper.
        return IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()).also {
            parcel.recycle()
        }
    }

    @JvmStatic
    fun <T> iteratorOf(sequence: Sequence<T>?, sequenceName: String, transform: Function1<*, *>?, transformName: String): Iterator<T> {
        // Each check throws NullPointerException naming the parameter through sequenceName or
        // transformName, so a null sequence fails here before iterator() is reached.
        Intrinsics.checkNotNullParameter(sequence, sequenceName)
        Intrinsics.checkNotNullParameter(transform, transformName)
        return sequence!!.iterator()
    }

    @JvmStatic
    fun substringRange(endBase: Int, endOffset: Int, text: String, start: Int): String {
        // The end index is endBase + endOffset and exclusive: "hello" with start 1, endBase 2 and
        // endOffset 1 gives "el"; a start past the end, or an end past the length, throws
        // IndexOutOfBoundsException.
        return text.subSequence(start, endBase + endOffset).toString()
    }

    @JvmStatic
    fun concatWithInts(leftValue: Int, rightValue: Int, text: String, separator: String?): String {
        return "$text$leftValue$separator$rightValue"
    }

    @JvmStatic
    fun lengthMinus(amount: Int, text: String?, expression: String): Int {
        Intrinsics.checkNotNullExpressionValue(text, expression)
        // The result can go negative: "ab" with amount 5 gives -3.
        return text!!.length - amount
    }

    @JvmStatic
    fun getFromEnd(list: ArrayList<*>, offset: Int): Any? {
        // offset counts back from the end, so 1 returns the last element, while 0 or a value above
        // the size indexes out of range and throws.
        return list[list.size - offset]
    }

    @JvmStatic
    fun concatInt(value: Int, text: String): String = "${text}${value}"

    @JvmStatic
    fun concatIntStrings(value: Int, prefix: String, suffix: String?): String = "$prefix$value$suffix"

    @JvmStatic
    fun appendIntAndString(value: Int, suffix: String?, stringBuilder: StringBuilder): String {
        // The caller's builder is appended to, so the returned text includes whatever it already
        // held.
        stringBuilder.append(value)
        stringBuilder.append(suffix)
        return stringBuilder.toString()
    }

    @JvmStatic
    fun concat(first: String, second: String?): String {
        return "${first}${second}"
    }

    @JvmStatic
    fun concat3(first: String, second: String?, third: String?): String = "$first$second$third"

    @JvmStatic
    fun concat5(first: String, second: String?, third: String?, fourth: String?, fifth: String?): String =
        "$first$second$third$fourth$fifth"

    @JvmStatic
    fun appendIntAndChar(sb: StringBuilder, value: Int, suffix: Char): String {
        sb.append(value)
        sb.append(suffix)
        return sb.toString()
    }

    @JvmStatic
    fun appendLongAndString(sb: StringBuilder, value: Long, suffix: String?): String {
        sb.append(value)
        sb.append(suffix)
        return sb.toString()
    }

    @JvmStatic
    fun newBuilderWith(value: Int, prefix: String, suffix: String?): StringBuilder = StringBuilder("$prefix$value$suffix")

    @JvmStatic
    fun newBuilder(text: String?): StringBuilder {
        return StringBuilder().append(text)
    }

    @JvmStatic
    fun newBuilderMixed(prefix: String, firstValue: Int, separator: String?, secondValue: Int, suffix: String?): StringBuilder {
        return StringBuilder("$prefix$firstValue$separator$secondValue$suffix")
    }

    @JvmStatic
    fun newBuilderConcat(first: String, second: String?, third: String?): StringBuilder {
        return StringBuilder("$first$second$third")
    }

    @JvmStatic
    fun <R> invokeOnChar(text: CharSequence, index: Int, block: (Char) -> R): R {
        return block(text[index])
    }

    @JvmStatic
    fun divideScale(value: Int, divisor: Int, factor: Int, offset: Int): Int {
        // The division comes first and drops the remainder: 7 / 2 * 3 + 1 = 10; a zero divisor
        // throws ArithmeticException.
        return (value / divisor) * factor + offset
    }

    @JvmStatic
    fun scaleAdd(value: Int, factor: Int, divisor: Int, offset: Int): Int {
        // The multiplication comes first and keeps the precision the other order loses: 7 * 3 / 2
        // + 1 = 11, though value * factor can overflow Int and wrap.
        return (value * factor) / divisor + offset
    }
}
