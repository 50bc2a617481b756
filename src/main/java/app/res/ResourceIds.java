/*
 * Holds two tables of numbers as public static fields and no code that uses them: int positions
 * named by a letter and an optional digit, and int arrays of identifiers. Other code reads them
 * through the class name, so these fields are state shared by every caller, and a write to any of
 * them is seen by every later reader in the same class loader. None is final, so each read fetches
 * the value current at run time instead of a constant copied into the reading class, and none can
 * serve as a switch case label.
 */
package app.res;

/**
 * Declared abstract without any abstract method, so it is never instantiated and every member is
 * reached statically, for example ResourceIds.indexA0 or ResourceIds.attrsLowerA.
 */
public abstract class ResourceIds {
    /* resource and attr */
    public static int indexA = 22;
    /**
     * The fields ending in 0 climb by one per letter from indexA0 at 14 through indexX0 at 37,
     * then jump to 39 and 40 for indexY0 and indexZ0. Values repeat across the table: indexA0 and
     * indexLowerA0 both hold 14, so a number alone does not tell which field it came from.
     */
    public static int indexA0 = 14;
    /**
     * Every field ending in 1 holds a value from 0 to 6, except indexLowerA1, which holds 41. Zero
     * recurs often (indexA1, indexD1, indexG1, indexP1, indexX1), so code that treats 0 as "unset"
     * cannot tell those fields apart from an unassigned one.
     */
    public static int indexA1 = 0;
    /**
     * Fields ending in 2 stay between 0 and 23; the largest is indexLowerT2 at 23, which is in
     * range only for an array of at least 24 elements, for example attrsO4 with 38 but not attrsG5
     * with 27.
     */
    public static int indexA2 = 5;
    public static int indexA3 = 0;
    public static int indexA4 = 11;
    public static int indexA5 = 8;
    public static int indexA6 = 15;
    /**
     * Fields ending in 7 take two bands: 0 to 2 (indexH7, indexI7, indexJ7) and 41 to 74. The top
     * value 74 is the last valid position of the 75-element attrsLowerK6 and is past the end of
     * every other array below, for example attrsLowerP5 whose last position is 40.
     */
    public static int indexA7 = 69;
    public static int indexB = 23;
    public static int indexB0 = 15;
    public static int indexB3 = 1;
    public static int indexB4 = 12;
    public static int indexB5 = 9;
    /**
     * The fields ending in 6 run from indexA6 at 15 up by one to indexZ6 at 40; a value of 40 fits
     * a 41-element array such as attrsLowerP5 and would throw ArrayIndexOutOfBoundsException on
     * anything shorter.
     */
    public static int indexB6 = 16;
    public static int indexB7 = 70;
    public static int indexC = 24;
    public static int indexC0 = 16;
    public static int indexC2 = 0;
    public static int indexC4 = 13;
    public static int indexC6 = 17;
    public static int indexC7 = 71;
    /**
     * Not every letter has every digit: indexC has no C1 or C3 partner and indexG has no
     * unsuffixed form, so code that builds names by pattern cannot assume a field exists for each
     * letter and digit.
     */
    public static int indexD = 25;
    public static int indexD0 = 17;
    public static int indexD1 = 0;
    public static int indexD2 = 2;
    public static int indexD3 = 0;
    /**
     * Fields ending in 4 climb by one from indexA4 at 11 to indexM4 at 23, then restart at 0 with
     * indexQ4 and indexU4, so a plain ascending scan of the capital letters meets the same small
     * numbers twice.
     */
    public static int indexD4 = 14;
    public static int indexD5 = 0;
    public static int indexD6 = 18;
    public static int indexD7 = 72;
    public static int indexE = 26;
    public static int indexE0 = 18;
    public static int indexE1 = 1;
    public static int indexE2 = 4;
    public static int indexE3 = 1;
    public static int indexE4 = 15;
    public static int indexE6 = 19;
    public static int indexE7 = 73;
    public static int indexF = 27;
    public static int indexF0 = 19;
    public static int indexF2 = 7;
    public static int indexF3 = 2;
    public static int indexF4 = 16;
    public static int indexF6 = 20;
    public static int indexF7 = 74;
    public static int indexG0 = 20;
    public static int indexG1 = 0;
    public static int indexG3 = 3;
    public static int indexG4 = 17;
    public static int indexG6 = 21;
    public static int indexH0 = 21;
    public static int indexH1 = 1;
    public static int indexH2 = 1;
    public static int indexH3 = 4;
    public static int indexH4 = 18;
    public static int indexH5 = 0;
    public static int indexH6 = 22;
    public static int indexH7 = 0;
    public static int indexI0 = 22;
    public static int indexI1 = 2;
    public static int indexI2 = 2;
    public static int indexI3 = 5;
    public static int indexI4 = 19;
    public static int indexI5 = 1;
    public static int indexI6 = 23;
    public static int indexI7 = 1;
    /**
     * Starts a separate run of unsuffixed values: indexJ is 0, indexK 2, then indexM 0, indexN 1
     * and onward by one to indexZ at 13. The unsuffixed indexA to indexF at 22 to 27 continue
     * instead the lowercase run that ends at indexLowerZ with 21.
     */
    public static int indexJ = 0;
    public static int indexJ0 = 23;
    public static int indexJ2 = 3;
    public static int indexJ3 = 6;
    public static int indexJ4 = 20;
    /**
     * Fields ending in 5 climb from indexI5 at 1 to indexZ5 at 18, with indexD5 and indexH5 at 0
     * below them, so the capital-letter band of this group spans 0 to 18.
     */
    public static int indexJ5 = 2;
    public static int indexJ6 = 24;
    public static int indexJ7 = 2;
    public static int indexK = 2;
    public static int indexK0 = 24;
    public static int indexK2 = 4;
    public static int indexK4 = 21;
    public static int indexK5 = 3;
    public static int indexK6 = 25;
    public static int indexL0 = 25;
    public static int indexL2 = 5;
    public static int indexL3 = 0;
    public static int indexL4 = 22;
    public static int indexL5 = 4;
    public static int indexL6 = 26;
    public static int indexM = 0;
    public static int indexM0 = 26;
    public static int indexM2 = 7;
    public static int indexM3 = 1;
    public static int indexM4 = 23;
    public static int indexM5 = 5;
    public static int indexM6 = 27;
    public static int indexN = 1;
    public static int indexN0 = 27;
    public static int indexN2 = 8;
    public static int indexN3 = 2;
    public static int indexN5 = 6;
    public static int indexN6 = 28;
    public static int indexO = 2;
    public static int indexO0 = 28;
    public static int indexO2 = 9;
    public static int indexO3 = 3;
    public static int indexO5 = 7;
    public static int indexO6 = 29;
    public static int indexP = 3;
    public static int indexP0 = 29;
    public static int indexP1 = 0;
    public static int indexP2 = 10;
    public static int indexP3 = 4;
    public static int indexP5 = 8;
    public static int indexP6 = 30;
    public static int indexQ = 4;
    public static int indexQ0 = 30;
    public static int indexQ1 = 1;
    public static int indexQ4 = 0;
    public static int indexQ5 = 9;
    public static int indexQ6 = 31;
    public static int indexR = 5;
    public static int indexR0 = 31;
    public static int indexR1 = 2;
    public static int indexR2 = 0;
    public static int indexR3 = 0;
    public static int indexR5 = 10;
    public static int indexR6 = 32;
    public static int indexS = 6;
    public static int indexS0 = 32;
    public static int indexS1 = 3;
    public static int indexS2 = 1;
    public static int indexS3 = 1;
    public static int indexS5 = 11;
    public static int indexS6 = 33;
    public static int indexT = 7;
    public static int indexT0 = 33;
    public static int indexT1 = 4;
    public static int indexT2 = 2;
    public static int indexT3 = 2;
    public static int indexT5 = 12;
    public static int indexT6 = 34;
    public static int indexU = 8;
    public static int indexU0 = 34;
    public static int indexU1 = 5;
    public static int indexU2 = 3;
    public static int indexU4 = 0;
    public static int indexU5 = 13;
    public static int indexU6 = 35;
    public static int indexV = 9;
    public static int indexV0 = 35;
    public static int indexV1 = 6;
    public static int indexV2 = 4;
    public static int indexV5 = 14;
    public static int indexV6 = 36;
    public static int indexW = 10;
    public static int indexW0 = 36;
    public static int indexW2 = 5;
    public static int indexW3 = 0;
    public static int indexW5 = 15;
    public static int indexW6 = 37;
    public static int indexX = 11;
    public static int indexX0 = 37;
    public static int indexX1 = 0;
    public static int indexX2 = 6;
    public static int indexX3 = 1;
    public static int indexX5 = 16;
    public static int indexX6 = 38;
    public static int indexY = 12;
    public static int indexY0 = 39;
    public static int indexY1 = 1;
    public static int indexY2 = 7;
    public static int indexY3 = 2;
    public static int indexY4 = 0;
    public static int indexY5 = 17;
    public static int indexY6 = 39;
    public static int indexZ = 13;
    public static int indexZ0 = 40;
    public static int indexZ1 = 2;
    public static int indexZ2 = 8;
    public static int indexZ3 = 3;
    public static int indexZ4 = 1;
    public static int indexZ5 = 18;
    public static int indexZ6 = 40;
    /**
     * The lowercase-named fields repeat the digit groups of the capitals with their own numbers,
     * for example indexLowerA0 at 14 beside indexA0 at 14 and indexLowerA7 at 41 beside indexA7 at
     * 69. The prefix, not the value, keeps them apart.
     */
    public static int indexLowerA0 = 14;
    public static int indexLowerA1 = 41;
    public static int indexLowerA2 = 3;
    public static int indexLowerA3 = 9;
    public static int indexLowerA4 = 4;
    public static int indexLowerA5 = 2;
    public static int indexLowerA6 = 19;
    public static int indexLowerA7 = 41;
    public static int indexLowerB0 = 15;
    public static int indexLowerB2 = 4;
    public static int indexLowerB5 = 3;
    public static int indexLowerB6 = 20;
    public static int indexLowerB7 = 42;
    public static int indexLowerC0 = 16;
    public static int indexLowerC1 = 0;
    public static int indexLowerC2 = 5;
    public static int indexLowerC4 = 0;
    public static int indexLowerC5 = 4;
    public static int indexLowerC6 = 21;
    public static int indexLowerC7 = 43;
    public static int indexLowerD0 = 17;
    public static int indexLowerD1 = 1;
    public static int indexLowerD2 = 6;
    public static int indexLowerD3 = 0;
    public static int indexLowerD4 = 1;
    public static int indexLowerD5 = 5;
    public static int indexLowerD6 = 22;
    public static int indexLowerD7 = 44;
    /**
     * The unsuffixed lowercase run begins here at 0 and rises by one per letter to indexLowerZ at
     * 21; the capitals indexA to indexF carry it on from 22 to 27, so the whole run covers 0 to
     * 27, the positions of a 28-element array such as attrsLowerD.
     */
    public static int indexLowerE = 0;
    public static int indexLowerE0 = 18;
    public static int indexLowerE1 = 2;
    public static int indexLowerE2 = 7;
    public static int indexLowerE3 = 1;
    public static int indexLowerE4 = 2;
    public static int indexLowerE5 = 6;
    public static int indexLowerE6 = 23;
    public static int indexLowerE7 = 45;
    public static int indexLowerF = 1;
    public static int indexLowerF0 = 19;
    public static int indexLowerF1 = 3;
    public static int indexLowerF2 = 8;
    public static int indexLowerF3 = 2;
    public static int indexLowerF4 = 3;
    public static int indexLowerF5 = 7;
    public static int indexLowerF6 = 24;
    public static int indexLowerF7 = 46;
    public static int indexLowerG = 2;
    public static int indexLowerG0 = 20;
    public static int indexLowerG1 = 4;
    public static int indexLowerG2 = 9;
    public static int indexLowerG3 = 3;
    public static int indexLowerG4 = 4;
    public static int indexLowerG5 = 8;
    public static int indexLowerG6 = 25;
    public static int indexLowerG7 = 47;
    public static int indexLowerH = 3;
    public static int indexLowerH0 = 21;
    public static int indexLowerH1 = 5;
    public static int indexLowerH2 = 10;
    public static int indexLowerH3 = 4;
    public static int indexLowerH4 = 5;
    public static int indexLowerH5 = 9;
    public static int indexLowerH6 = 26;
    public static int indexLowerH7 = 48;
    public static int indexLowerI = 4;
    public static int indexLowerI0 = 22;
    public static int indexLowerI1 = 6;
    public static int indexLowerI2 = 11;
    /**
     * indexLowerI3 is 6 while indexLowerH3 is 4, so the suffix 3 run skips 5 here and then keeps
     * climbing to indexLowerM3 at 10.
     */
    public static int indexLowerI3 = 6;
    public static int indexLowerI4 = 6;
    public static int indexLowerI7 = 49;
    public static int indexLowerJ = 5;
    public static int indexLowerJ0 = 24;
    public static int indexLowerJ2 = 12;
    public static int indexLowerJ3 = 7;
    public static int indexLowerJ4 = 7;
    public static int indexLowerJ6 = 0;
    public static int indexLowerJ7 = 50;
    public static int indexLowerK = 6;
    public static int indexLowerK2 = 13;
    public static int indexLowerK3 = 8;
    public static int indexLowerK4 = 8;
    public static int indexLowerK5 = 2;
    public static int indexLowerK7 = 51;
    public static int indexLowerL = 7;
    /**
     * The suffix 0 run restarts at 0 here, after indexLowerJ0 reached 24, and climbs again from
     * indexLowerN0 at 0 to indexLowerZ0 at 13.
     */
    public static int indexLowerL0 = 0;
    public static int indexLowerL1 = 0;
    public static int indexLowerL2 = 14;
    public static int indexLowerL3 = 9;
    public static int indexLowerL4 = 9;
    public static int indexLowerL5 = 3;
    public static int indexLowerL6 = 0;
    public static int indexLowerL7 = 52;
    public static int indexLowerM = 8;
    public static int indexLowerM1 = 1;
    public static int indexLowerM2 = 15;
    public static int indexLowerM3 = 10;
    public static int indexLowerM4 = 10;
    public static int indexLowerM5 = 4;
    public static int indexLowerM6 = 1;
    public static int indexLowerM7 = 53;
    public static int indexLowerN = 9;
    public static int indexLowerN0 = 0;
    public static int indexLowerN2 = 16;
    public static int indexLowerN4 = 11;
    public static int indexLowerN5 = 5;
    public static int indexLowerN6 = 2;
    public static int indexLowerN7 = 54;
    public static int indexLowerO = 10;
    public static int indexLowerO0 = 1;
    public static int indexLowerO1 = 0;
    public static int indexLowerO2 = 17;
    public static int indexLowerO5 = 6;
    public static int indexLowerO6 = 3;
    public static int indexLowerO7 = 55;
    public static int indexLowerP = 11;
    public static int indexLowerP0 = 3;
    public static int indexLowerP1 = 1;
    public static int indexLowerP2 = 18;
    public static int indexLowerP3 = 0;
    /**
     * indexLowerP4 restarts the suffix 4 group at 0 after indexLowerN4 at 11, and from there the
     * group climbs by one to indexLowerZ4 at 10.
     */
    public static int indexLowerP4 = 0;
    public static int indexLowerP6 = 4;
    public static int indexLowerP7 = 56;
    public static int indexLowerQ = 12;
    public static int indexLowerQ0 = 4;
    public static int indexLowerQ1 = 2;
    public static int indexLowerQ2 = 19;
    public static int indexLowerQ3 = 1;
    public static int indexLowerQ4 = 1;
    public static int indexLowerQ6 = 5;
    public static int indexLowerQ7 = 57;
    public static int indexLowerR = 13;
    public static int indexLowerR0 = 5;
    /**
     * indexLowerR2 is 21 while indexLowerQ2 is 19, so the value 20 belongs to no field in the
     * suffix 2 run.
     */
    public static int indexLowerR2 = 21;
    public static int indexLowerR3 = 2;
    public static int indexLowerR4 = 2;
    public static int indexLowerR6 = 6;
    public static int indexLowerR7 = 58;
    public static int indexLowerS = 14;
    public static int indexLowerS0 = 6;
    public static int indexLowerS2 = 22;
    public static int indexLowerS3 = 3;
    public static int indexLowerS4 = 3;
    /**
     * indexLowerS5 restarts the suffix 5 run at 0; it then rises to indexLowerZ5 at 7, overlapping
     * the 0 to 18 values held by the capital-letter fields of the same digit.
     */
    public static int indexLowerS5 = 0;
    public static int indexLowerS6 = 7;
    public static int indexLowerS7 = 59;
    public static int indexLowerT = 15;
    public static int indexLowerT0 = 7;
    public static int indexLowerT2 = 23;
    public static int indexLowerT4 = 4;
    public static int indexLowerT5 = 1;
    public static int indexLowerT6 = 8;
    public static int indexLowerT7 = 60;
    public static int indexLowerU = 16;
    public static int indexLowerU0 = 8;
    public static int indexLowerU3 = 0;
    public static int indexLowerU4 = 5;
    public static int indexLowerU5 = 2;
    public static int indexLowerU6 = 9;
    public static int indexLowerU7 = 61;
    public static int indexLowerV = 17;
    public static int indexLowerV0 = 9;
    public static int indexLowerV2 = 0;
    public static int indexLowerV3 = 1;
    public static int indexLowerV4 = 6;
    public static int indexLowerV5 = 3;
    public static int indexLowerV6 = 10;
    public static int indexLowerV7 = 62;
    public static int indexLowerW = 18;
    public static int indexLowerW0 = 10;
    public static int indexLowerW1 = 0;
    public static int indexLowerW2 = 1;
    public static int indexLowerW4 = 7;
    public static int indexLowerW5 = 4;
    public static int indexLowerW6 = 11;
    /**
     * indexLowerW7 is 65 while indexLowerV7 is 62, so 63 and 64 are held by no field in the suffix
     * 7 run.
     */
    public static int indexLowerW7 = 65;
    public static int indexLowerX = 19;
    public static int indexLowerX0 = 11;
    public static int indexLowerX1 = 1;
    public static int indexLowerX2 = 2;
    public static int indexLowerX3 = 0;
    public static int indexLowerX4 = 8;
    public static int indexLowerX5 = 5;
    public static int indexLowerX6 = 12;
    public static int indexLowerX7 = 66;
    public static int indexLowerY = 20;
    public static int indexLowerY0 = 12;
    public static int indexLowerY2 = 3;
    public static int indexLowerY3 = 1;
    public static int indexLowerY4 = 9;
    public static int indexLowerY5 = 6;
    public static int indexLowerY6 = 13;
    public static int indexLowerY7 = 67;
    public static int indexLowerZ = 21;
    public static int indexLowerZ0 = 13;
    public static int indexLowerZ2 = 4;
    public static int indexLowerZ4 = 10;
    public static int indexLowerZ5 = 7;
    public static int indexLowerZ6 = 14;
    public static int indexLowerZ7 = 68;

    /**
     * Each array below is a fixed-length table of ints whose valid positions run from 0 to length
     * minus 1. This one has 9 elements, so positions 0 to 8 are valid and 9 throws
     * ArrayIndexOutOfBoundsException. Its values ascend, with the three smaller ones first. Since
     * the arrays are public and not final, any caller can overwrite an element or replace the
     * whole array for every other reader; code that needs its own copy has to clone it.
     */
    public static int[] attrsLowerA = new int[]{16842964, 16843919, 16844096, 2130969057, 2130969087, 2130969409, 2130969410, 2130969411, 2130969826};
    /**
     * Four elements, positions 0 to 3; a field holding 4 or more indexes past its end.
     */
    public static int[] attrsLowerB = new int[]{2130969817, 2130969818, 2130969822, 2130969823};
    public static int[] attrsLowerC = new int[]{2130969403, 2130969404, 2130969405};
    /**
     * Twenty-eight elements, positions 0 to 27, listed in ascending order; most are consecutive
     * numbers, so neighbouring positions usually differ by one.
     */
    public static int[] attrsLowerD = new int[]{2130968641, 2130968658, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130969230, 2130969231, 2130969327, 2130969528, 2130969532, 2130969631, 2130969633, 2130970083, 2130970084};
    public static int[] attrsG = new int[]{16843065, 2130969215, 2130969267, 2130969270, 2130969276, 2130969559, 2130969764, 2130969766, 2130970035, 2130970038, 2130970055, 2130970093, 2130970099, 2130970101, 2130970102, 2130970103};
    public static int[] attrsH = new int[]{2130968616, 2130968666, 2130969057, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969219, 2130969555, 2130969624, 2130969645, 2130969647, 2130969648, 2130969714};
    public static int[] attrsI = new int[]{16843072, 2130968927, 2130969290, 2130969740, 2130969751};
    /**
     * Twenty-five elements, positions 0 to 24. Its first five values are the same five that open
     * attrsLowerJ5, so the first five positions of the two arrays hold equal numbers.
     */
    public static int[] attrsL = new int[]{16843039, 16843040, 16843840, 2130968666, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968699, 2130968700, 2130968701, 2130968702, 2130969191, 2130969466, 2130969467, 2130969468, 2130969645, 2130969647, 2130969648, 2130969652, 2130969740, 2130969751, 2130969763};
    public static int[] attrsLowerK0 = new int[]{2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968770};
    /**
     * Forty-two elements, positions 0 to 41, ascending, with seven smaller values leading the
     * rest.
     */
    public static int[] attrsLowerM0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968780, 2130968781, 2130968785, 2130968786, 2130968789, 2130968790, 2130968791, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130968804, 2130968805, 2130968806, 2130968808, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130969075, 2130969216, 2130969237, 2130969242, 2130969718, 2130969740, 2130969751, 2130969769, 2130969952, 2130969969};
    public static int[] attrsLowerB1 = new int[]{2130968779, 2130968800, 2130968801, 2130968802, 2130969736, 2130969781, 2130969782};
    public static int[] attrsLowerJ1 = new int[]{2130969266, 2130969269, 2130969271, 2130969273, 2130969275};
    public static int[] attrsLowerK1 = new int[]{2130968819, 2130968822};
    public static int[] attrsLowerN1 = new int[]{2130968820, 2130969500, 2130969737};
    /**
     * Thirty-three elements, positions 0 to 32, in ascending order.
     */
    public static int[] attrsLowerR1 = new int[]{2130968836, 2130968837, 2130968838, 2130968839, 2130968840, 2130968841, 2130968968, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969120, 2130969186, 2130969531, 2130969725, 2130969727, 2130969827, 2130969840, 2130969842, 2130970004, 2130970006, 2130970007, 2130970014, 2130970015, 2130970019, 2130970022};
    public static int[] attrsLowerS1 = new int[]{2130969341, 2130969342};
    public static int[] attrsLowerT1 = new int[]{2130968666, 2130969645, 2130969652};
    public static int[] attrsLowerU1 = new int[]{2130968835, 2130969057, 2130969110, 2130969111, 2130969216, 2130969769, 2130969773};
    public static int[] attrsLowerV1 = new int[]{2130968690, 2130968691};
    public static int[] attrsLowerY1 = new int[]{16842766, 2130968666, 2130968667, 2130968707, 2130969057, 2130969075, 2130969128, 2130969129, 2130969216, 2130969232, 2130969530, 2130969682, 2130969718, 2130969740, 2130969751, 2130969769, 2130970078};
    /**
     * A single element, so 0 is the only valid position; its value equals the first element of
     * attrsLowerV1.
     */
    public static int[] attrsLowerZ1 = new int[]{2130968690};
    public static int[] attrsB1 = new int[]{2130968666, 2130969464, 2130969466, 2130969467, 2130969468};
    public static int[] attrsC1 = new int[]{2130969227, 2130969414};
    public static int[] attrsF1 = new int[]{16843017, 16843264, 2130969188};
    /**
     * Nine elements; the four values 2130969464, 2130969466, 2130969467 and 2130969468 appear here
     * and also in attrsB1, so a value found in one array may also be in another.
     */
    public static int[] attrsJ1 = new int[]{2130969464, 2130969466, 2130969467, 2130969468, 2130969645, 2130969647, 2130969648, 2130969650, 2130969652};
    public static int[] attrsK1 = new int[]{2130969265, 2130969272, 2130970051, 2130970053, 2130970054};
    public static int[] attrsL1 = new int[]{2130968935, 2130968936, 2130968951, 2130969270, 2130969275};
    public static int[] attrsM1 = new int[]{2130968659, 2130968660, 2130968661, 2130968662, 2130968666};
    public static int[] attrsN1 = new int[]{2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474};
    public static int[] attrsO1 = new int[]{16843296, 16843916, 2130969049, 2130969776, 2130969777, 2130969778, 2130969779};
    public static int[] attrsW1 = new int[]{16842964, 16843014, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968666, 2130968667, 2130968978, 2130969057, 2130969236, 2130969238, 2130969240, 2130969241, 2130969243, 2130969244, 2130969641, 2130969718, 2130969740, 2130969751, 2130969829, 2130969830, 2130970021};
    /**
     * Six elements; it opens with the same two values as attrsB2 on the next line.
     */
    public static int[] attrsLowerU2 = new int[]{16842766, 16843027, 2130968740, 2130969278, 2130969740, 2130969751};
    public static int[] attrsB2 = new int[]{16842766, 16843027, 2130968778, 2130969278, 2130969736, 2130969740, 2130969751, 2130969782};
    public static int[] attrsG2 = new int[]{16843277, 2130968666, 2130969007, 2130969008, 2130969009, 2130969010, 2130969630, 2130969701, 2130970115, 2130970116, 2130970117};
    public static int[] attrsQ2 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969287, 2130969301, 2130969302, 2130969309, 2130969310, 2130969315};
    public static int[] attrsLowerB3 = new int[]{16843237, 2130968755, 2130968780, 2130968782, 2130968783, 2130968784, 2130968785, 2130969718, 2130969740, 2130969751, 2130969819, 2130969829, 2130969830};
    public static int[] attrsLowerC3 = new int[]{16843015, 2130968732, 2130968734, 2130968736, 2130968737, 2130968743, 2130968771, 2130968787, 2130969076, 2130969083, 2130970080};
    public static int[] attrsLowerN3 = new int[]{2130969820, 2130969821};
    public static int[] attrsLowerO3 = new int[]{2130969024, 2130969026, 2130969027, 2130969029, 2130969329};
    public static int[] attrsLowerT3 = new int[]{2130968743, 2130970080};
    /**
     * These two values, 2130969740 and 2130969751, recur side by side in many other arrays, for
     * example attrsI, attrsL and attrsLowerM0, each time in adjacent positions.
     */
    public static int[] attrsLowerW3 = new int[]{2130969740, 2130969751};
    public static int[] attrsLowerZ3 = new int[]{2130969005, 2130969828};
    public static int[] attrsC3 = new int[]{2130969979, 2130969980, 2130969981, 2130969982, 2130970040, 2130970041, 2130970042};
    public static int[] attrsK3 = new int[]{16843958, 16844144, 16844159, 2130969184, 2130969413};
    public static int[] attrsQ3 = new int[]{16842804, 16844159, 2130969413};
    public static int[] attrsU3 = new int[]{2130968666, 2130968821, 2130969318};
    public static int[] attrsV3 = new int[]{2130969434, 2130969436, 2130969624, 2130969841, 2130970005};
    public static int[] attrsLowerB4 = new int[]{16843093, 16843097, 16843173, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969095, 2130969109, 2130969465, 2130969740};
    public static int[] attrsLowerO4 = new int[]{2130968614, 2130968666, 2130969057, 2130969228, 2130969229, 2130969239, 2130969285, 2130969286, 2130969288, 2130969291, 2130969293, 2130969294, 2130969298, 2130969299, 2130969300, 2130969312, 2130969313, 2130969314, 2130969315, 2130969322, 2130969323, 2130969326, 2130969552, 2130969554};
    public static int[] attrsN4 = new int[]{2130968834, 2130968960, 2130969087, 2130969094, 2130969096, 2130969097, 2130969208, 2130969209, 2130969296, 2130969308, 2130969556, 2130969645, 2130969650, 2130969652, 2130969728, 2130969740, 2130969751, 2130969838};
    /**
     * Thirty-eight elements, positions 0 to 37, ascending, starting with four smaller values.
     */
    public static int[] attrsO4 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968710, 2130969026, 2130969027, 2130969047, 2130969057, 2130969072, 2130969208, 2130969286, 2130969289, 2130969292, 2130969293, 2130969294, 2130969295, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969311, 2130969313, 2130969315, 2130969316, 2130969554, 2130969740, 2130969751, 2130969808, 2130969834, 2130969835, 2130969836, 2130969837, 2130970030};
    /**
     * A one-element array, like attrsS4 and attrsT4 below it; only position 0 is valid.
     */
    public static int[] attrsP4 = new int[]{2130969500};
    public static int[] attrsR4 = new int[]{2130969560, 2130970082};
    public static int[] attrsS4 = new int[]{2130969279};
    public static int[] attrsT4 = new int[]{2130968698};
    public static int[] attrsV4 = new int[]{16842804, 16843039, 16843087, 16843088, 2130968666, 2130969012, 2130969014, 2130969057, 2130969187, 2130969217, 2130969409, 2130969410, 2130969624, 2130969829, 2130969830, 2130969947, 2130970003};
    /**
     * Twenty-nine elements, positions 0 to 28; seven smaller values come first and the rest
     * ascend.
     */
    public static int[] attrsW4 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968627, 2130968628, 2130968644, 2130968656, 2130968666, 2130968824, 2130968926, 2130969013, 2130969192, 2130969208, 2130969217, 2130969245, 2130969334, 2130969697, 2130969698, 2130969729, 2130969730, 2130969731, 2130969839, 2130969851, 2130970079, 2130970091};
    public static int[] attrsX4 = new int[]{2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983};
    public static int[] attrsLowerI5 = new int[]{2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130969740, 2130969751, 2130969829, 2130969830};
    public static int[] attrsLowerJ5 = new int[]{16843039, 16843040, 16843840, 2130968666, 2130968692, 2130968972, 2130969740, 2130969751};
    /**
     * Forty-one elements, positions 0 to 40, in ascending order; six smaller values lead.
     */
    public static int[] attrsLowerP5 = new int[]{16842766, 16842788, 16842948, 16843078, 16843486, 16843487, 2130968772, 2130969205, 2130969206, 2130969321, 2130969324, 2130969561, 2130969976, 2130969977, 2130969978, 2130969983, 2130969984, 2130969985, 2130969989, 2130969990, 2130969991, 2130969992, 2130969993, 2130969997, 2130969998, 2130969999, 2130970000, 2130970035, 2130970036, 2130970037, 2130970039, 2130970043, 2130970044, 2130970045, 2130970046, 2130970047, 2130970048, 2130970049, 2130970050, 2130970052, 2130970054};
    public static int[] attrsLowerQ5 = new int[]{2130969785, 2130969786, 2130969787};
    public static int[] attrsLowerR5 = new int[]{16843039, 2130968612, 2130968630, 2130968663, 2130968666, 2130968667, 2130969057, 2130969526, 2130969740, 2130969751};
    /**
     * One element, position 0 only.
     */
    public static int[] attrsC5 = new int[]{2130970104};
    /**
     * One element; its value 2130970080 is also the last element of attrsLowerC3 and of
     * attrsLowerT3.
     */
    public static int[] attrsE5 = new int[]{2130970080};
    /**
     * Three elements, none of them at or above 2130968576, unlike most entries in the other
     * arrays.
     */
    public static int[] attrsF5 = new int[]{16842754, 16842994, 16843087};
    /**
     * Twenty-seven elements, positions 0 to 26; values rise by one except for single gaps near the
     * end.
     */
    public static int[] attrsG5 = new int[]{2130969856, 2130969857, 2130969858, 2130969859, 2130969860, 2130969861, 2130969862, 2130969863, 2130969864, 2130969865, 2130969866, 2130969867, 2130969868, 2130969869, 2130969870, 2130969871, 2130969872, 2130969873, 2130969874, 2130969875, 2130969876, 2130969877, 2130969879, 2130969880, 2130969882, 2130969883, 2130969884};
    public static int[] attrsLowerI6 = new int[]{2130969958};
    /**
     * The longest array, with seventy-five elements at positions 0 to 74 in ascending order; seven
     * smaller values come first.
     */
    public static int[] attrsLowerK6 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968992, 2130968993, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969084, 2130969085, 2130969093, 2130969211, 2130969212, 2130969213, 2130969214, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969669, 2130969670, 2130969671, 2130969678, 2130969679, 2130969680, 2130969740, 2130969751, 2130969801, 2130969802, 2130969803, 2130969804, 2130969805, 2130969806, 2130969807, 2130969847, 2130969848, 2130969849};
    public static int[] attrsG7 = new int[]{16842804, 2130969073, 2130969074};
    /**
     * Nine elements, positions 0 to 8; seven smaller values ascend before the two larger ones.
     */
    public static int[] attrsK7 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968666, 2130969768};
}
