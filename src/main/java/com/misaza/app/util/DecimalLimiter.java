/*
 * Trims an EditText's text in place to at most maxIntegerLength integer digits and two decimals,
 * restoring the cursor after each cut. It checks for a lone point, then a leading zero not
 * followed by a point, then text that a point splits into two parts, then everything else, and
 * returns after either of the first two fixes.
 */
package com.misaza.app.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.EditText;

/**
 * 输入小数的数量：int +2个小数位
 */


public class DecimalLimiter {

    private static final String decimalPoint = ".";
    private static final String zeroDigit = "0";
    private static final int maxDecimalDigits = 2;

    /**
     * Static scratch state overwritten on every call; nothing from a previous call is read before
     * it is set again.
     */
    private static String currentText;

    //记录修改前的光标位置，供后面恢复光标所用
    private static int selectionPosition = 0;

    @SuppressLint("SetTextI18n")
    public static void limitDecimalInput(EditText editText, int maxIntegerLength){
        currentText = editText.getText().toString();
        //如果只有小数点，就清空
        if (currentText.length() == 1 && TextUtils.equals(currentText.substring(0, 1), decimalPoint)) {
            editText.setText("");
            return;
        }else if (currentText.length() > 1 && TextUtils.equals(currentText.substring(0, 1), zeroDigit)&& !TextUtils.equals(currentText.substring(1, 2), decimalPoint)) {
            //以0开头且后面不是小数点时，只保留0
            editText.setText(currentText.substring(0,1));
            editText.setSelection(editText.length());
            return;
        }
        // split drops trailing empty strings, so "12." gives one part and falls to the else
        // branch, while ".5" gives two parts ("" and "5").
        String []text = currentText.split("\\.");
        if (text.length == 2) {
            if (text[1].length() > maxDecimalDigits) { //小数点后的位数
                selectionPosition = editText.getSelectionEnd();
                // Keeps the integer part, the point and two decimals, so "12.345" becomes "12.34",
                // and the cursor returns to its old position capped at the new length.
                editText.setText(currentText.substring(0, text[0].length() + 1 + maxDecimalDigits));
                currentText = editText.getText().toString();
                text = currentText.split("\\.");
                editText.setSelection(selectionPosition > currentText.length()?currentText.length():selectionPosition); //光标回到删除前位置
            }
            if (text[0].length() > maxIntegerLength) { //整数位
                selectionPosition = editText.getSelectionEnd();
                // Drops the character at index maxIntegerLength: with a limit of 3, "1234.5"
                // becomes "123.5".
                editText.setText(currentText.substring(0, maxIntegerLength) + currentText.substring(maxIntegerLength + 1));
                editText.setSelection(selectionPosition <= maxIntegerLength?selectionPosition:(maxIntegerLength));
            }
        }else {
            if (editText.length() > maxIntegerLength) {
                if (currentText.contains(decimalPoint)) {
                    return;
                }
                selectionPosition = editText.getSelectionEnd();
                editText.setText(currentText.substring(0, maxIntegerLength));
                editText.setSelection(selectionPosition <= maxIntegerLength?selectionPosition:(maxIntegerLength));
            }
        }
    }
}
