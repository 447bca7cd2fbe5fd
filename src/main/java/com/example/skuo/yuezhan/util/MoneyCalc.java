/*
 * Adds or subtracts a price times a quantity from an amount using BigDecimal, and returns the
 * result rounded half-up to two decimals as a double.
 */
package com.example.skuo.yuezhan.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MoneyCalc {

    /**
     * amountDouble is a boxed Double, so a null amount throws a NullPointerException when it is
     * unboxed for the BigDecimal constructor.
     */
    public static double adjustAmount(boolean add, Double amountDouble, double priceDouble, int num) {

        // Goes through a String to turn the int count into a double; any int fits exactly in a
        // double, so no precision is lost.
        double numDouble = Double.parseDouble(String.valueOf(num));

        BigDecimal amount = new BigDecimal(amountDouble);
        amount.setScale(2, RoundingMode.HALF_UP);
        BigDecimal price = new BigDecimal(priceDouble);
        BigDecimal numBD = new BigDecimal(numDouble);

        // The product is kept unrounded, and rounding happens once, on the final sum. With amount
        // 10.00, price 2.5 and num 3, the delta is 7.5, so adding gives 17.5 and subtracting gives
        // 2.5.
        BigDecimal totalDelta = price.multiply(numBD);

        if (add) {
            return amount.add(totalDelta).setScale(2, RoundingMode.HALF_UP).doubleValue();
        } else {
            return amount.subtract(totalDelta).setScale(2, RoundingMode.HALF_UP).doubleValue();
        }
    }
}
