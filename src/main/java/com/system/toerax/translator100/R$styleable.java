/*
 * Holds one attribute id array, ShapeView, with 38 entries in rising order. Android matches styled
 * attributes to such an array by position, so each entry's index is its attribute index.
 */
package com.system.toerax.translator100;

public final class R$styleable {
    public static final int[] ShapeView = {2130969506, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511,
            2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969522, 2130969523, 2130969524, 2130969525,
            2130969526, 2130969527, 2130969528, 2130969529, 2130969530, 2130969531, 2130969532, 2130969533, 2130969534,
            2130969535, 2130969536, 2130969537, 2130969538, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543,
            2130969544, 2130969545, 2130969546, 2130969547, 2130969557};
}
