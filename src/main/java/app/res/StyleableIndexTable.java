/*
 * Declares fixed lookup data only: int constants that give positions, and int arrays that list
 * attribute ids. There are no methods and no computed values. A caller picks one array and reads
 * array[someIndex] to reach one attribute within it. Nothing in the class binds an index constant
 * to a particular array, so each constant has meaning only against the array layout it was written
 * for, and it must stay below that array's length. The class is abstract and has only static
 * members, so it is never instantiated directly, and every member is read as
 * StyleableIndexTable.name.
 */
package app.res;

/** Styleable attribute indexes and the attribute id arrays they index into. */
public abstract class StyleableIndexTable {
	/**
	 * Each index is a constant variable in Java terms, so code that reads one carries its own copy
	 * of the value; when a value here changes, every class that reads it has to be rebuilt to see
	 * the change. The names ending in 0 from A0 to Z0 form one unbroken run, one step per letter:
	 * A0 is 3 and B0 is 4, so Z0 is 3 + 25 = 28.
	 */
	public static final int indexA0 = 3;
	/**
	 * The capital names ending in 2 count in two runs: A2 to G2 hold 0 to 6, then I2 starts again
	 * at 0 and climbs one per letter to Y2 at 16. Equal values across runs, such as A2 and I2 both
	 * at 0, carry no link between the names; the array a name is used with decides what it points
	 * to.
	 */
	public static final int indexA2 = 0;
	/**
	 * A3 and B3 hold 8 and 9 and stand apart from the D3 run below, which starts at 0, so a shared
	 * suffix does not place two names in one sequence.
	 */
	public static final int indexA3 = 8;
	/**
	 * A5 to D5 step from 6 to 9; the other capital names ending in 5 start again at 0 with O5.
	 */
	public static final int indexA5 = 6;
	/**
	 * A6 at 22 opens the longest run in the class: one step per letter to Z6 at 47, then LowerA7
	 * at 48 on to LowerN7 at 61, a jump past 62 and 63 to LowerO7 at 64, and on to LowerX7 at 73.
	 * Any array read through this run must hold at least 74 entries, because 73 is its highest
	 * value.
	 */
	public static final int indexA6 = 22;
	/**
	 * A7 and B7 are the only capital names ending in 7; they hold 1 and 2, and the one name ending
	 * in 7 that holds 0 is LowerZ7.
	 */
	public static final int indexA7 = 1;
	public static final int indexB0 = 4;
	public static final int indexB2 = 1;
	public static final int indexB3 = 9;
	public static final int indexB5 = 7;
	public static final int indexB6 = 23;
	public static final int indexB7 = 2;
	public static final int indexC0 = 5;
	public static final int indexC2 = 2;
	public static final int indexC5 = 8;
	public static final int indexC6 = 24;
	public static final int indexD0 = 6;
	public static final int indexD2 = 3;
	/**
	 * D3 to K3 count 0 to 7, one per letter, so D3 + 7 = K3; the run then skips to 11 at L3.
	 */
	public static final int indexD3 = 0;
	public static final int indexD5 = 9;
	public static final int indexD6 = 25;
	public static final int indexE0 = 7;
	public static final int indexE2 = 4;
	public static final int indexE3 = 1;
	public static final int indexE6 = 26;
	public static final int indexF0 = 8;
	public static final int indexF2 = 5;
	public static final int indexF3 = 2;
	public static final int indexF6 = 27;
	public static final int indexG0 = 9;
	public static final int indexG2 = 6;
	public static final int indexG3 = 3;
	public static final int indexG6 = 28;
	/**
	 * The bare capital letters H to P count 1 to 9 (H is 1, so P is 1 + 8 = 9); no bare capital
	 * name holds 0 ahead of H, while the later T to Z begin their own count at 0.
	 */
	public static final int indexH = 1;
	public static final int indexH0 = 10;
	public static final int indexH3 = 4;
	public static final int indexH6 = 29;
	public static final int indexI = 2;
	public static final int indexI0 = 11;
	public static final int indexI2 = 0;
	public static final int indexI3 = 5;
	public static final int indexI6 = 30;
	public static final int indexJ = 3;
	public static final int indexJ0 = 12;
	public static final int indexJ2 = 1;
	public static final int indexJ3 = 6;
	public static final int indexJ6 = 31;
	public static final int indexK = 4;
	public static final int indexK0 = 13;
	public static final int indexK2 = 2;
	public static final int indexK3 = 7;
	public static final int indexK6 = 32;
	public static final int indexL = 5;
	public static final int indexL0 = 14;
	public static final int indexL2 = 3;
	/**
	 * L3 jumps from the 7 held by K3 to 11, and M3 follows at 12, so 8 to 10 are never reached by
	 * this run.
	 */
	public static final int indexL3 = 11;
	public static final int indexL6 = 33;
	public static final int indexM = 6;
	public static final int indexM0 = 15;
	public static final int indexM2 = 4;
	public static final int indexM3 = 12;
	public static final int indexM6 = 34;
	public static final int indexN = 7;
	public static final int indexN0 = 16;
	/**
	 * N1 and O1 count 0 and 1, and the capital names ending in 1 start again at 0 twice more: at
	 * R1, and at W1, with W1, X1 and Y1 holding 0, 1 and 2.
	 */
	public static final int indexN1 = 0;
	public static final int indexN2 = 5;
	public static final int indexN6 = 35;
	public static final int indexO = 8;
	public static final int indexO0 = 17;
	public static final int indexO1 = 1;
	public static final int indexO2 = 6;
	/**
	 * O3 begins a second capital run ending in 3: O3 to S3 hold 0 to 4, T3 skips to 6, and U3 to
	 * X3 hold 7 to 10.
	 */
	public static final int indexO3 = 0;
	/**
	 * O5 to T5 hold 0 to 5 and U5 to Y5 continue from 6 to 10; Z5 then skips to 12, leaving 11 out
	 * of this run.
	 */
	public static final int indexO5 = 0;
	public static final int indexO6 = 36;
	public static final int indexP = 9;
	public static final int indexP0 = 18;
	public static final int indexP2 = 7;
	public static final int indexP3 = 1;
	/**
	 * P4, T4 and W4 are the only capital names ending in 4, and each holds 0, so each selects the
	 * first entry of whatever array it is used with.
	 */
	public static final int indexP4 = 0;
	public static final int indexP5 = 1;
	public static final int indexP6 = 37;
	public static final int indexQ0 = 19;
	public static final int indexQ2 = 8;
	public static final int indexQ3 = 2;
	public static final int indexQ5 = 2;
	public static final int indexQ6 = 38;
	public static final int indexR0 = 20;
	public static final int indexR1 = 0;
	public static final int indexR2 = 9;
	public static final int indexR3 = 3;
	public static final int indexR5 = 3;
	public static final int indexR6 = 39;
	public static final int indexS0 = 21;
	public static final int indexS2 = 10;
	public static final int indexS3 = 4;
	public static final int indexS5 = 4;
	public static final int indexS6 = 40;
	/**
	 * The bare capitals T to Z count 0 to 6, and the values carry on into the lowercase names
	 * ending in 0: LowerA0 is 7, so LowerO0 is 7 + 14 = 21, after which LowerP0 skips to 23.
	 */
	public static final int indexT = 0;
	public static final int indexT0 = 22;
	public static final int indexT2 = 11;
	public static final int indexT3 = 6;
	public static final int indexT4 = 0;
	public static final int indexT5 = 5;
	public static final int indexT6 = 41;
	public static final int indexU = 1;
	public static final int indexU0 = 23;
	public static final int indexU2 = 12;
	public static final int indexU3 = 7;
	public static final int indexU5 = 6;
	public static final int indexU6 = 42;
	public static final int indexV = 2;
	public static final int indexV0 = 24;
	public static final int indexV2 = 13;
	public static final int indexV3 = 8;
	public static final int indexV5 = 7;
	public static final int indexV6 = 43;
	public static final int indexW = 3;
	public static final int indexW0 = 25;
	public static final int indexW1 = 0;
	public static final int indexW2 = 14;
	public static final int indexW3 = 9;
	public static final int indexW4 = 0;
	public static final int indexW5 = 8;
	public static final int indexW6 = 44;
	public static final int indexX = 4;
	public static final int indexX0 = 26;
	public static final int indexX1 = 1;
	public static final int indexX2 = 15;
	public static final int indexX3 = 10;
	public static final int indexX5 = 9;
	public static final int indexX6 = 45;
	public static final int indexY = 5;
	public static final int indexY0 = 27;
	public static final int indexY1 = 2;
	public static final int indexY2 = 16;
	public static final int indexY5 = 10;
	public static final int indexY6 = 46;
	public static final int indexZ = 6;
	public static final int indexZ0 = 28;
	/**
	 * Z2 skips from the 16 held by Y2 to 19, leaving 17 and 18 out of the I2 run, which then goes
	 * on to LowerA3 at 20 and LowerB3 at 21.
	 */
	public static final int indexZ2 = 19;
	public static final int indexZ5 = 12;
	public static final int indexZ6 = 47;
	public static final int indexLowerA0 = 7;
	/**
	 * LowerA1 at 29 picks up where Z0 at 28 ends; the lowercase names ending in 1 step by one to
	 * LowerI1 at 37, skip 38 to reach LowerJ1 at 39, and end with LowerL1 at 41.
	 */
	public static final int indexLowerA1 = 29;
	public static final int indexLowerA3 = 20;
	/**
	 * The lowercase names ending in 5 run from LowerA5 to LowerJ5 at 0 to 9; LowerM5 to LowerQ5
	 * start again at 2 and end at 6, and LowerU5 to LowerZ5 start again at 0 and end at 5.
	 */
	public static final int indexLowerA5 = 0;
	/**
	 * LowerA6 at 14 holds the same value as LowerS6 in the lowercase run ending in 6 that starts
	 * at LowerC6; the shared value links nothing by itself.
	 */
	public static final int indexLowerA6 = 14;
	public static final int indexLowerA7 = 48;
	public static final int indexLowerB0 = 8;
	public static final int indexLowerB1 = 30;
	public static final int indexLowerB3 = 21;
	/**
	 * The lowercase names ending in 4 come in short runs that each start at 0: LowerB4 and
	 * LowerC4, LowerE4 and LowerF4, LowerI4 to LowerK4, LowerM4 to LowerO4, and LowerR4 to LowerV4
	 * at 0 to 4.
	 */
	public static final int indexLowerB4 = 0;
	public static final int indexLowerB5 = 1;
	public static final int indexLowerB7 = 49;
	public static final int indexLowerC0 = 9;
	public static final int indexLowerC1 = 31;
	public static final int indexLowerC4 = 1;
	public static final int indexLowerC5 = 2;
	/**
	 * LowerC6 and LowerE6 both hold 0. From LowerE6 the lowercase names ending in 6 rise one per
	 * letter, with LowerF6 at 1, through LowerZ6 at 21, since Z is 21 letters after E.
	 */
	public static final int indexLowerC6 = 0;
	public static final int indexLowerC7 = 50;
	public static final int indexLowerD0 = 10;
	public static final int indexLowerD1 = 32;
	public static final int indexLowerD3 = 0;
	public static final int indexLowerD5 = 3;
	public static final int indexLowerD7 = 51;
	public static final int indexLowerE0 = 11;
	public static final int indexLowerE1 = 33;
	public static final int indexLowerE3 = 1;
	public static final int indexLowerE4 = 0;
	public static final int indexLowerE5 = 4;
	public static final int indexLowerE6 = 0;
	public static final int indexLowerE7 = 52;
	public static final int indexLowerF0 = 12;
	public static final int indexLowerF1 = 34;
	public static final int indexLowerF3 = 2;
	public static final int indexLowerF4 = 1;
	public static final int indexLowerF5 = 5;
	public static final int indexLowerF6 = 1;
	public static final int indexLowerF7 = 53;
	public static final int indexLowerG0 = 13;
	public static final int indexLowerG1 = 35;
	public static final int indexLowerG3 = 3;
	public static final int indexLowerG5 = 6;
	public static final int indexLowerG6 = 2;
	public static final int indexLowerG7 = 54;
	public static final int indexLowerH0 = 14;
	public static final int indexLowerH1 = 36;
	public static final int indexLowerH5 = 7;
	public static final int indexLowerH6 = 3;
	public static final int indexLowerH7 = 55;
	public static final int indexLowerI0 = 15;
	public static final int indexLowerI1 = 37;
	/**
	 * LowerI3 drops back to 1 after the 3 held by LowerG3, so it starts a new lowercase run ending
	 * in 3 rather than extending LowerD3 to LowerG3. In this run LowerN3 skips 6 and lands on 7,
	 * and LowerQ3 closes it at 10. Then LowerS3 to LowerZ3 count 0 to 7.
	 */
	public static final int indexLowerI3 = 1;
	public static final int indexLowerI4 = 0;
	public static final int indexLowerI5 = 8;
	public static final int indexLowerI6 = 4;
	public static final int indexLowerI7 = 56;
	public static final int indexLowerJ0 = 16;
	public static final int indexLowerJ1 = 39;
	public static final int indexLowerJ3 = 2;
	public static final int indexLowerJ4 = 1;
	public static final int indexLowerJ5 = 9;
	public static final int indexLowerJ6 = 5;
	public static final int indexLowerJ7 = 57;
	public static final int indexLowerK0 = 17;
	public static final int indexLowerK1 = 40;
	public static final int indexLowerK3 = 3;
	public static final int indexLowerK4 = 2;
	public static final int indexLowerK6 = 6;
	public static final int indexLowerK7 = 58;
	/**
	 * The bare lowercase letters LowerL to LowerT count 0 to 8, and LowerW to LowerY start again
	 * at 0 and end at 2.
	 */
	public static final int indexLowerL = 0;
	public static final int indexLowerL0 = 18;
	public static final int indexLowerL1 = 41;
	public static final int indexLowerL3 = 4;
	public static final int indexLowerL6 = 7;
	public static final int indexLowerL7 = 59;
	public static final int indexLowerM = 1;
	public static final int indexLowerM0 = 19;
	public static final int indexLowerM3 = 5;
	public static final int indexLowerM4 = 0;
	public static final int indexLowerM5 = 2;
	public static final int indexLowerM6 = 8;
	public static final int indexLowerM7 = 60;
	public static final int indexLowerN = 2;
	public static final int indexLowerN0 = 20;
	public static final int indexLowerN3 = 7;
	public static final int indexLowerN4 = 1;
	public static final int indexLowerN5 = 3;
	public static final int indexLowerN6 = 9;
	public static final int indexLowerN7 = 61;
	public static final int indexLowerO = 3;
	public static final int indexLowerO0 = 21;
	/**
	 * The lowercase names ending in 1 that come after LowerL1 form short runs, each starting at 0:
	 * LowerO1 to LowerQ1, LowerS1 and LowerT1, and LowerV1 to LowerX1.
	 */
	public static final int indexLowerO1 = 0;
	/**
	 * LowerO2 to LowerQ2 hold 0 to 2; LowerT2 to LowerX2 start again at 0 and end at 4.
	 */
	public static final int indexLowerO2 = 0;
	public static final int indexLowerO3 = 8;
	public static final int indexLowerO4 = 2;
	public static final int indexLowerO5 = 4;
	public static final int indexLowerO6 = 10;
	/**
	 * LowerO7 jumps from the 61 held by LowerN7 to 64, so no name in the long run that begins at
	 * indexA6 holds 62 or 63.
	 */
	public static final int indexLowerO7 = 64;
	public static final int indexLowerP = 4;
	/**
	 * LowerP0 at 23 skips the 22 that would follow LowerO0 at 21; no lowercase name ending in 0
	 * holds 22, though the capital T0 does.
	 */
	public static final int indexLowerP0 = 23;
	public static final int indexLowerP1 = 1;
	public static final int indexLowerP2 = 1;
	public static final int indexLowerP3 = 9;
	public static final int indexLowerP5 = 5;
	public static final int indexLowerP6 = 11;
	public static final int indexLowerP7 = 65;
	public static final int indexLowerQ = 5;
	public static final int indexLowerQ1 = 2;
	public static final int indexLowerQ2 = 2;
	public static final int indexLowerQ3 = 10;
	public static final int indexLowerQ5 = 6;
	public static final int indexLowerQ6 = 12;
	public static final int indexLowerQ7 = 66;
	public static final int indexLowerR = 6;
	public static final int indexLowerR4 = 0;
	public static final int indexLowerR6 = 13;
	public static final int indexLowerR7 = 67;
	public static final int indexLowerS = 7;
	public static final int indexLowerS1 = 0;
	public static final int indexLowerS3 = 0;
	public static final int indexLowerS4 = 1;
	public static final int indexLowerS6 = 14;
	public static final int indexLowerS7 = 68;
	public static final int indexLowerT = 8;
	/**
	 * LowerT0 at 3 does not continue the run that ended at LowerP0; the other late lowercase names
	 * ending in 0, LowerV0, LowerY0 and LowerZ0, hold 0, 0 and 1.
	 */
	public static final int indexLowerT0 = 3;
	public static final int indexLowerT1 = 1;
	public static final int indexLowerT2 = 0;
	public static final int indexLowerT3 = 1;
	public static final int indexLowerT4 = 2;
	public static final int indexLowerT6 = 15;
	public static final int indexLowerT7 = 69;
	public static final int indexLowerU2 = 1;
	public static final int indexLowerU3 = 2;
	public static final int indexLowerU4 = 3;
	public static final int indexLowerU5 = 0;
	public static final int indexLowerU6 = 16;
	public static final int indexLowerU7 = 70;
	public static final int indexLowerV0 = 0;
	public static final int indexLowerV1 = 0;
	public static final int indexLowerV2 = 2;
	public static final int indexLowerV3 = 3;
	public static final int indexLowerV4 = 4;
	public static final int indexLowerV5 = 1;
	public static final int indexLowerV6 = 17;
	public static final int indexLowerV7 = 71;
	public static final int indexLowerW = 0;
	public static final int indexLowerW1 = 1;
	public static final int indexLowerW2 = 3;
	public static final int indexLowerW3 = 4;
	public static final int indexLowerW5 = 2;
	public static final int indexLowerW6 = 18;
	public static final int indexLowerW7 = 72;
	public static final int indexLowerX = 1;
	public static final int indexLowerX1 = 2;
	public static final int indexLowerX2 = 4;
	public static final int indexLowerX3 = 5;
	public static final int indexLowerX5 = 3;
	public static final int indexLowerX6 = 19;
	public static final int indexLowerX7 = 73;
	public static final int indexLowerY = 2;
	public static final int indexLowerY0 = 0;
	public static final int indexLowerY3 = 6;
	public static final int indexLowerY5 = 4;
	public static final int indexLowerY6 = 20;
	public static final int indexLowerZ0 = 1;
	public static final int indexLowerZ3 = 7;
	public static final int indexLowerZ5 = 5;
	public static final int indexLowerZ6 = 21;
	/**
	 * LowerZ7 holds 0 and stands apart from the run that ended with LowerX7 at 73; no lowercase
	 * name ending in 7 holds any value from 1 to 47.
	 */
	public static final int indexLowerZ7 = 0;

	/**
	 * Each array is one shared instance: final fixes the field's reference, not its elements, so a
	 * value written into an element is seen by every reader of the field. This one holds 29 ids in
	 * ascending order, so valid positions are 0 to 28. Its element at 12 is 2130969044, an id that
	 * other arrays here hold at other positions, such as 3 in attrIdsLowerK.
	 */
	public static final int[] attrIdsLowerA = new int[]{
			2130968653,2130968661,2130968662,2130968926,
			2130968927,2130968928,2130968929,2130968930,
			2130968931,2130968974,2130968999,2130969000,
			2130969044,2130969184,2130969192,2130969198,
			2130969199,2130969203,2130969223,2130969246,
			2130969391,2130969578,2130969638,2130969645,
			2130969646,2130969789,2130969793,2130969950,
			2130969964,
	};

	/**
	 * A one-element array: only position 0 is valid, and reading position 1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int[] attrIdsLowerB = new int[]{
			16842931,
	};

	public static final int[] attrIdsLowerC = new int[]{
			16843071,
	};

	/**
	 * This array is empty, so every index, 0 included, throws ArrayIndexOutOfBoundsException, and
	 * any loop over it runs zero times.
	 */
	public static final int[] attrIdsLowerD = new int[]{
	};

	/**
	 * Five of its six ids also appear in attrIdsLowerA, and only the first two share a position
	 * there. For example, 2130969184 sits at 3 here but at 13 there, and 2130969964 at 5 here but
	 * at 28 there, so positions cannot be carried from one array to the other.
	 */
	public static final int[] attrIdsLowerE = new int[]{
			2130968653,2130968661,2130968840,2130969184,
			2130969793,2130969964,
	};

	public static final int[] attrIdsLowerF = new int[]{
			2130969074,2130969230,
	};

	public static final int[] attrIdsLowerG = new int[]{
			16842994,2130968738,2130968741,2130969379,
			2130969380,2130969573,2130969728,2130969736,
	};

	/**
	 * Holds the same six ids in the same order as attrIdsG5, yet the two fields are separate
	 * arrays: == between them is false, Arrays.equals is true, and a change to an element of one
	 * is not seen through the other.
	 */
	public static final int[] attrIdsLowerH = new int[]{
			16843036,16843156,16843157,16843158,
			16843532,16843533,
	};

	public static final int[] attrIdsLowerI = new int[]{
			16842960,16843161,
	};

	/**
	 * Its first id, 16843161, is also the last entry of attrIdsLowerI and the only entry of
	 * attrIdsH5, so the same id sits at position 0 here, 1 in attrIdsLowerI and 0 in attrIdsH5.
	 */
	public static final int[] attrIdsLowerJ = new int[]{
			16843161,16843849,16843850,16843851,
	};

	public static final int[] attrIdsLowerK = new int[]{
			16842964,16843919,16844096,2130969044,
			2130969075,2130969368,2130969369,2130969370,
			2130969776,
	};

	public static final int[] attrIdsU = new int[]{
			2130969767,2130969768,2130969772,2130969773,
	};

	public static final int[] attrIdsV = new int[]{
			2130969362,2130969363,2130969364,
	};

	/**
	 * Empty like attrIdsLowerD: its length is 0, so no index constant is valid against it.
	 */
	public static final int[] attrIdsZ = new int[]{
	};

	public static final int[] attrIdsA = new int[]{
			16843033,2130969754,2130969947,2130969948,
	};

	public static final int[] attrIdsB = new int[]{
			16843074,2130969921,2130969922,2130969923,
	};

	public static final int[] attrIdsC = new int[]{
			16842804,16843117,16843118,16843119,
			16843120,16843666,16843667,
	};

	/**
	 * Twenty-two ascending ids, positions 0 to 21. Its first id, 16842804, also opens attrIdsX0,
	 * attrIdsY4B, attrIdsLowerL4, attrIdsLowerY7, attrIdsD7 and attrIdsX4.
	 */
	public static final int[] attrIdsD = new int[]{
			16842804,2130968646,2130968647,2130968648,
			2130968649,2130968650,2130969024,2130969025,
			2130969026,2130969027,2130969029,2130969030,
			2130969031,2130969032,2130969048,2130969109,
			2130969147,2130969157,2130969275,2130969372,
			2130969836,2130969891,
	};

	/**
	 * With 127 ids it is the largest array in the class, so it accepts positions 0 to 126. The ids
	 * are in ascending order, two small ones first and then the rest, and the run of index values
	 * that tops out at 73 fits inside it numerically.
	 */
	public static final int[] attrIdsE = new int[]{
			16842839,16842926,2130968579,2130968580,
			2130968581,2130968582,2130968583,2130968584,
			2130968585,2130968586,2130968587,2130968588,
			2130968589,2130968590,2130968591,2130968593,
			2130968594,2130968595,2130968596,2130968597,
			2130968598,2130968599,2130968600,2130968601,
			2130968602,2130968603,2130968604,2130968605,
			2130968606,2130968607,2130968608,2130968609,
			2130968610,2130968611,2130968616,2130968618,
			2130968619,2130968620,2130968621,2130968644,
			2130968711,2130968730,2130968731,2130968732,
			2130968733,2130968734,2130968743,2130968744,
			2130968787,2130968798,2130968853,2130968854,
			2130968855,2130968857,2130968858,2130968859,
			2130968860,2130968885,2130968887,2130968909,
			2130968941,2130968996,2130968997,2130968998,
			2130969005,2130969010,2130969037,2130969038,
			2130969041,2130969042,2130969043,2130969198,
			2130969216,2130969375,2130969376,2130969377,
			2130969378,2130969381,2130969382,2130969383,
			2130969384,2130969385,2130969386,2130969387,
			2130969388,2130969389,2130969606,2130969607,
			2130969608,2130969637,2130969639,2130969654,
			2130969656,2130969657,2130969658,2130969693,
			2130969694,2130969695,2130969696,2130969746,
			2130969747,2130969800,2130969859,2130969861,
			2130969862,2130969863,2130969865,2130969866,
			2130969867,2130969868,2130969879,2130969880,
			2130969967,2130969968,2130969971,2130969972,
			2130970020,2130970035,2130970036,2130970037,
			2130970038,2130970039,2130970040,2130970041,
			2130970042,2130970043,2130970044,
	};

	/**
	 * Twenty-seven ascending ids, positions 0 to 26. Its stretch from 2130968665 to 2130968681
	 * steps by one except that it leaves out 2130968670, so positions after that gap sit one lower
	 * than a plain count would give.
	 */
	public static final int[] attrIdsF = new int[]{
			2130968642,2130968654,2130968665,2130968666,
			2130968667,2130968668,2130968669,2130968671,
			2130968672,2130968673,2130968674,2130968675,
			2130968676,2130968677,2130968678,2130968679,
			2130968680,2130968681,2130969200,2130969201,
			2130969274,2130969483,2130969488,2130969585,
			2130969587,2130970018,2130970019,
	};

	public static final int[] attrIdsG = new int[]{
			16843065,2130969189,2130969224,2130969229,
			2130969517,2130969717,2130969719,2130969980,
			2130969983,2130969990,
	};

	/**
	 * Seventeen ids, positions 0 to 16. Entries 3 to 9 are seven consecutive ids, 2130969095 to
	 * 2130969101, so position p in that range holds 2130969092 + p; for p = 6 that gives
	 * 2130969098.
	 */
	public static final int[] attrIdsQ = new int[]{
			2130968617,2130968663,2130969044,2130969095,
			2130969096,2130969097,2130969098,2130969099,
			2130969100,2130969101,2130969193,2130969510,
			2130969577,2130969598,2130969600,2130969601,
			2130969668,
	};

	/**
	 * Five ids; the last two, 2130969701 and 2130969709 at positions 3 and 4, also appear in
	 * attrIdsS at 21 and 22 and make up the whole of attrIdsLowerD4.
	 */
	public static final int[] attrIdsR = new int[]{
			16843072,2130968916,2130969240,2130969701,
			2130969709,
	};

	/**
	 * Twenty-four ids, positions 0 to 23. It shares ids with attrIdsLowerE2: 2130969423 to
	 * 2130969425 sit at 14 to 16 here but at 0 to 2 there.
	 */
	public static final int[] attrIdsS = new int[]{
			16843039,16843040,16843840,2130968663,
			2130968697,2130968698,2130968699,2130968700,
			2130968701,2130968703,2130968704,2130968705,
			2130968706,2130969166,2130969423,2130969424,
			2130969425,2130969598,2130969600,2130969601,
			2130969605,2130969701,2130969709,2130969713,
	};

	public static final int[] attrIdsQ0 = new int[]{
			2130968624,
	};

	public static final int[] attrIdsR0 = new int[]{
			2130969653,2130969712,
	};

	public static final int[] attrIdsS0 = new int[]{
			16843071,16843072,2130968759,2130968760,
			2130968761,2130968765,2130968766,2130968769,
			2130968932,2130968933,2130968935,2130968936,
			2130968938,
	};

	public static final int[] attrIdsU0 = new int[]{
			2130968771,2130968772,2130968773,2130968774,
			2130968775,2130968776,2130968777,2130968778,
			2130968779,2130968780,2130968781,
	};

	public static final int[] attrIdsW0 = new int[]{
			16843016,2130968784,2130968785,2130968786,
	};

	/**
	 * Forty-two ids, positions 0 to 41, with seven small ids at 0 to 6 ahead of 35 larger ones.
	 * Inserting an id in order would move every later entry up by one, so any index used against
	 * this array would have to move with it.
	 */
	public static final int[] attrIdsX0 = new int[]{
			16842804,16842901,16842904,16842923,
			16843039,16843087,16843237,2130968790,
			2130968791,2130968795,2130968796,2130968799,
			2130968800,2130968801,2130968803,2130968804,
			2130968805,2130968806,2130968807,2130968808,
			2130968809,2130968814,2130968815,2130968816,
			2130968818,2130968833,2130968834,2130968835,
			2130968836,2130968837,2130968838,2130968839,
			2130969060,2130969190,2130969204,2130969208,
			2130969671,2130969701,2130969709,2130969725,
			2130969881,2130969896,
	};

	/**
	 * Seven ids; 2130969698 and 2130969738, at positions 4 and 6 here, also appear in
	 * attrIdsLowerC3 at positions 2 and 3.
	 */
	public static final int[] attrIdsM1 = new int[]{
			2130968789,2130968810,2130968811,2130968812,
			2130969698,2130969737,2130969738,
	};

	public static final int[] attrIdsN1 = new int[]{
			2130969225,2130969227,2130969228,
	};

	public static final int[] attrIdsR1 = new int[]{
			2130968829,2130968832,
	};

	public static final int[] attrIdsU1 = new int[]{
			2130968830,2130969461,2130969699,
	};

	/**
	 * Twenty-four ascending ids, positions 0 to 23; 2130969950 sits at 18 here but at 27 in
	 * attrIdsLowerA.
	 */
	public static final int[] attrIdsY1 = new int[]{
			2130968844,2130968845,2130968846,2130968939,
			2130969077,2130969078,2130969079,2130969080,
			2130969081,2130969082,2130969083,2130969084,
			2130969094,2130969159,2130969487,2130969687,
			2130969689,2130969777,2130969950,2130969952,
			2130969953,2130969960,2130969963,2130969966,
	};

	public static final int[] attrIdsZ1 = new int[]{
			2130969291,2130969292,
	};

	public static final int[] attrIdsA1 = new int[]{
			16843173,16843551,16844359,2130968625,
			2130969270,
	};

	public static final int[] attrIdsB1 = new int[]{
			16843015,2130968735,2130968746,2130968747,
	};

	/**
	 * One hundred and twenty-four ids, positions 0 to 123, in ascending order. The long stretch
	 * from 2130969293 to 2130969338 steps by one and is followed by 2130969340, so 2130969339 is
	 * absent, which is easy to miss when lining up positions.
	 */
	public static final int[] attrIdsC1 = new int[]{
			16842948,16842960,16842972,16842996,
			16842997,16842999,16843000,16843001,
			16843002,16843039,16843040,16843071,
			16843072,16843551,16843552,16843553,
			16843554,16843555,16843556,16843557,
			16843558,16843559,16843560,16843701,
			16843702,16843770,16843840,2130968629,
			2130968632,2130968692,2130968693,2130968694,
			2130968783,2130968921,2130968922,2130969023,
			2130969127,2130969128,2130969129,2130969130,
			2130969131,2130969132,2130969133,2130969134,
			2130969135,2130969136,2130969137,2130969138,
			2130969139,2130969141,2130969142,2130969143,
			2130969144,2130969145,2130969180,2130969293,
			2130969294,2130969295,2130969296,2130969297,
			2130969298,2130969299,2130969300,2130969301,
			2130969302,2130969303,2130969304,2130969305,
			2130969306,2130969307,2130969308,2130969309,
			2130969310,2130969311,2130969312,2130969313,
			2130969314,2130969315,2130969316,2130969317,
			2130969318,2130969319,2130969320,2130969321,
			2130969322,2130969323,2130969324,2130969325,
			2130969326,2130969327,2130969328,2130969329,
			2130969330,2130969331,2130969332,2130969333,
			2130969334,2130969335,2130969336,2130969337,
			2130969338,2130969340,2130969341,2130969345,
			2130969346,2130969347,2130969348,2130969349,
			2130969350,2130969351,2130969354,2130969367,
			2130969567,2130969568,2130969614,2130969625,
			2130969630,2130969648,2130969649,2130969650,
			2130969993,2130969995,2130969997,2130970025,
	};

	/**
	 * One hundred and fifteen ids, positions 0 to 114. It shares the stepping stretch that starts
	 * at 2130969293 with attrIdsC1, but different small ids before it shift the positions:
	 * 2130969293 is at 57 here and at 55 in attrIdsC1, and 2130969283 at 56 has no counterpart
	 * there.
	 */
	public static final int[] attrIdsD1 = new int[]{
			16842948,16842965,16842966,16842967,
			16842968,16842969,16842972,16842996,
			16842997,16842998,16842999,16843000,
			16843001,16843002,16843039,16843040,
			16843071,16843072,16843699,16843700,
			16843701,16843702,16843840,16844091,
			16844092,2130968692,2130968693,2130968694,
			2130968783,2130968822,2130968823,2130968824,
			2130968825,2130968826,2130968918,2130968921,
			2130968922,2130969127,2130969128,2130969129,
			2130969130,2130969131,2130969132,2130969133,
			2130969134,2130969135,2130969136,2130969137,
			2130969138,2130969139,2130969141,2130969142,
			2130969143,2130969144,2130969145,2130969180,
			2130969283,2130969293,2130969294,2130969295,
			2130969296,2130969297,2130969298,2130969299,
			2130969300,2130969301,2130969302,2130969303,
			2130969304,2130969305,2130969306,2130969307,
			2130969308,2130969309,2130969310,2130969311,
			2130969312,2130969313,2130969314,2130969315,
			2130969316,2130969317,2130969318,2130969319,
			2130969320,2130969321,2130969322,2130969323,
			2130969324,2130969325,2130969326,2130969327,
			2130969328,2130969329,2130969330,2130969331,
			2130969332,2130969333,2130969334,2130969335,
			2130969336,2130969337,2130969338,2130969340,
			2130969341,2130969345,2130969346,2130969347,
			2130969348,2130969349,2130969350,2130969351,
			2130969354,2130969360,2130969367,
	};

	public static final int[] attrIdsE1 = new int[]{
			2130968924,2130969629,
	};

	/**
	 * One hundred and twenty-three ids, positions 0 to 122. Its first thirteen entries match
	 * attrIdsC1, then it adds 16843189 and 16843190 and lacks ids such as 2130969311 and
	 * 2130969334, so shared ids sit at different positions in the two arrays from position 13 on.
	 */
	public static final int[] attrIdsF1 = new int[]{
			16842948,16842960,16842972,16842996,
			16842997,16842999,16843000,16843001,
			16843002,16843039,16843040,16843071,
			16843072,16843189,16843190,16843551,
			16843552,16843553,16843554,16843555,
			16843556,16843557,16843558,16843559,
			16843560,16843701,16843702,16843770,
			16843840,2130968629,2130968632,2130968692,
			2130968693,2130968694,2130968783,2130968917,
			2130968921,2130968922,2130968994,2130969023,
			2130969127,2130969128,2130969129,2130969130,
			2130969131,2130969132,2130969133,2130969134,
			2130969135,2130969136,2130969137,2130969138,
			2130969139,2130969141,2130969142,2130969143,
			2130969144,2130969145,2130969180,2130969293,
			2130969294,2130969295,2130969296,2130969297,
			2130969298,2130969299,2130969300,2130969301,
			2130969302,2130969303,2130969304,2130969305,
			2130969306,2130969307,2130969308,2130969309,
			2130969310,2130969312,2130969313,2130969314,
			2130969315,2130969316,2130969317,2130969318,
			2130969319,2130969320,2130969321,2130969322,
			2130969323,2130969324,2130969325,2130969326,
			2130969327,2130969328,2130969329,2130969330,
			2130969331,2130969332,2130969333,2130969335,
			2130969336,2130969337,2130969338,2130969340,
			2130969341,2130969345,2130969346,2130969347,
			2130969348,2130969349,2130969350,2130969351,
			2130969354,2130969367,2130969567,2130969568,
			2130969614,2130969625,2130969630,2130969650,
			2130969765,2130969995,2130969997,
	};

	public static final int[] attrIdsG1 = new int[]{
			2130969269,2130969775,
	};

	public static final int[] attrIdsH1 = new int[]{
			16842931,2130969288,2130969289,2130969290,
			2130969339,2130969352,2130969353,
	};

	/**
	 * Eleven ids. Positions 1 to 6 hold 2130968967 + p, and because 2130968974 is left out,
	 * positions 7 to 9 hold 2130968968 + p; for p = 8 that gives 2130968976. Position 10 breaks
	 * the pattern.
	 */
	public static final int[] attrIdsI1 = new int[]{
			2130968641,2130968968,2130968969,2130968970,
			2130968971,2130968972,2130968973,2130968975,
			2130968976,2130968977,2130969514,
	};

	public static final int[] attrIdsJ1 = new int[]{
			2130968639,2130968640,2130968691,2130968852,
			2130969028,2130969165,2130969745,2130969902,
	};

	public static final int[] attrIdsK1 = new int[]{
			2130969044,
	};

	public static final int[] attrIdsL1 = new int[]{
			2130968843,2130969044,2130969085,2130969086,
			2130969190,2130969725,2130969729,
	};

	/**
	 * Two ids; attrIdsQ1 holds just the first of them, 2130968695, at the same position 0.
	 */
	public static final int[] attrIdsM1B = new int[]{
			2130968695,2130968696,
	};

	public static final int[] attrIdsP1 = new int[]{
			16842766,2130968663,2130968664,2130968710,
			2130969044,2130969060,2130969102,2130969103,
			2130969190,2130969202,2130969485,2130969644,
			2130969671,2130969701,2130969709,2130969725,
			2130970013,
	};

	public static final int[] attrIdsQ1 = new int[]{
			2130968695,
	};

	public static final int[] attrIdsS1B = new int[]{
			16842927,16842948,2130968986,2130969257,
			2130969284,2130969373,2130970034,
	};

	/**
	 * Eight consecutive ids, 2130969148 to 2130969155, in positions 0 to 7, so position p holds
	 * 2130969148 + p; for p = 5 that gives 2130969153.
	 */
	public static final int[] attrIdsT1 = new int[]{
			2130969148,2130969149,2130969150,2130969151,
			2130969152,2130969153,2130969154,2130969155,
	};

	public static final int[] attrIdsU1B = new int[]{
			16844082,16844083,16844095,16844143,
			16844144,2130969146,2130969156,2130969157,
			2130969158,2130970002,
	};

	public static final int[] attrIdsV1 = new int[]{
			16843017,16843264,2130969161,
	};

	public static final int[] attrIdsZ1B = new int[]{
			16842755,16842960,16842961,
	};

	/**
	 * Holds two of the three ids in attrIdsZ1B and drops the middle one, so 16842961 is at
	 * position 1 here but at 2 in attrIdsZ1B.
	 */
	public static final int[] attrIdsLowerA2 = new int[]{
			16842755,16842961,
	};

	public static final int[] attrIdsLowerB2 = new int[]{
			16843165,16843166,16843169,16843170,
			16843171,16843172,16843265,16843275,
			16844048,16844049,16844050,16844051,
	};

	public static final int[] attrIdsLowerC2 = new int[]{
			16843173,16844052,
	};

	public static final int[] attrIdsLowerD2 = new int[]{
			2130968627,2130968707,2130968729,2130968940,
			2130968963,2130969217,2130969218,2130969219,
			2130969220,2130969596,2130969673,2130969674,
			2130969676,2130970027,
	};

	public static final int[] attrIdsLowerE2 = new int[]{
			2130969423,2130969424,2130969425,2130969598,
			2130969600,2130969601,2130969603,2130969605,
	};

	/**
	 * Nineteen ids; the first ten, 16843551 to 16843560, step by one, so for p from 0 to 9
	 * position p holds 16843551 + p.
	 */
	public static final int[] attrIdsLowerF2 = new int[]{
			16843551,16843552,16843553,16843554,
			16843555,16843556,16843557,16843558,
			16843559,16843560,16843770,16843840,
			2130968967,2130969164,2130969567,2130969569,
			2130969993,2130969995,2130969997,
	};

	/**
	 * Twenty-one ids. The first sixteen match attrIdsLowerI2 entry for entry, while the last five
	 * are shifted up by one: 2130970029 to 2130970033 here against 2130970028 to 2130970032 there.
	 * Position 16 therefore holds 2130970029 here and 2130970028 in attrIdsLowerI2.
	 */
	public static final int[] attrIdsLowerG2 = new int[]{
			16843551,16843554,16843555,16843556,
			16843557,16843558,16843559,16843560,
			16843770,16843840,2130968967,2130969164,
			2130969567,2130969569,2130969995,2130969997,
			2130970029,2130970030,2130970031,2130970032,
			2130970033,
	};

	public static final int[] attrIdsLowerH2 = new int[]{
			2130968967,2130969023,2130969164,2130969267,
			2130969569,2130969614,2130969620,2130969621,
			2130969622,2130969623,2130969739,2130969995,
	};

	public static final int[] attrIdsLowerI2 = new int[]{
			16843551,16843554,16843555,16843556,
			16843557,16843558,16843559,16843560,
			16843770,16843840,2130968967,2130969164,
			2130969567,2130969569,2130969995,2130969997,
			2130970028,2130970029,2130970030,2130970031,
			2130970032,
	};

	public static final int[] attrIdsLowerJ2 = new int[]{
			2130969164,2130969569,2130969570,2130969571,
			2130969588,2130969590,2130969591,2130969999,
			2130970000,2130970001,2130970022,2130970023,
			2130970024,
	};

	/**
	 * Seventy-six ascending ids, positions 0 to 75. Its stepping stretch from 2130969293 leaves
	 * out 2130969327 and 2130969339, and at each such gap its positions stop lining up with arrays
	 * that hold those ids.
	 */
	public static final int[] attrIdsLowerK2 = new int[]{
			16842948,16842996,16842997,16842999,
			16843000,16843001,16843002,16843701,
			16843702,2130968692,2130968693,2130968694,
			2130968783,2130968921,2130968922,2130969180,
			2130969293,2130969294,2130969295,2130969296,
			2130969297,2130969298,2130969299,2130969300,
			2130969301,2130969302,2130969303,2130969304,
			2130969305,2130969306,2130969307,2130969308,
			2130969309,2130969310,2130969311,2130969312,
			2130969313,2130969314,2130969315,2130969316,
			2130969317,2130969318,2130969319,2130969320,
			2130969321,2130969322,2130969323,2130969324,
			2130969325,2130969326,2130969328,2130969329,
			2130969330,2130969331,2130969332,2130969333,
			2130969334,2130969335,2130969336,2130969337,
			2130969338,2130969340,2130969341,2130969345,
			2130969346,2130969347,2130969348,2130969349,
			2130969350,2130969351,2130969354,2130969367,
			2130969484,2130969490,2130969516,2130969520,
	};

	public static final int[] attrIdsLowerL2 = new int[]{
			16842927,16842948,16843046,16843047,
			16843048,2130969000,2130969008,2130969491,
			2130969723,
	};

	public static final int[] attrIdsLowerM2 = new int[]{
			16842931,16842996,16842997,16843137,
	};

	public static final int[] attrIdsLowerN2 = new int[]{
			2130969222,2130969226,2130969989,
	};

	public static final int[] attrIdsLowerR2 = new int[]{
			16843436,16843437,
	};

	public static final int[] attrIdsLowerS2 = new int[]{
			2130968656,2130968657,2130968658,2130968659,
			2130968663,
	};

	/**
	 * Six consecutive ids, 2130969433 to 2130969438, so position p holds 2130969433 + p.
	 */
	public static final int[] attrIdsLowerY2 = new int[]{
			2130969433,2130969434,2130969435,2130969436,
			2130969437,2130969438,
	};

	public static final int[] attrIdsLowerZ2 = new int[]{
			16843296,16843916,2130969036,2130969732,
			2130969733,2130969734,2130969735,
	};

	/**
	 * Twenty-two ids, positions 0 to 21. 2130969044 sits at position 9 here; many arrays in this
	 * class hold that id, each at its own position.
	 */
	public static final int[] attrIdsH2 = new int[]{
			16842964,16843191,16843192,16843193,
			16843194,16843237,2130968663,2130968664,
			2130968949,2130969044,2130969203,2130969205,
			2130969206,2130969207,2130969209,2130969210,
			2130969671,2130969701,2130969709,2130969781,
			2130969782,2130969965,
	};

	public static final int[] attrIdsLowerC3 = new int[]{
			16842766,2130968788,2130969698,2130969738,
	};

	public static final int[] attrIdsLowerH3 = new int[]{
			16843277,2130968663,2130968982,2130968983,
			2130968984,2130968985,2130969583,2130969655,
			2130970046,2130970047,2130970048,
	};

	/**
	 * Ten ids. Its four small ones, 16843191 to 16843194, sit at positions 0 to 3 here, while
	 * attrIdsH2 holds the same four at 1 to 4.
	 */
	public static final int[] attrIdsLowerR3 = new int[]{
			16843191,16843192,16843193,16843194,
			2130969238,2130969250,2130969251,2130969258,
			2130969259,2130969264,
	};

	public static final int[] attrIdsC3 = new int[]{
			16843237,2130968762,2130968790,2130968792,
			2130968793,2130968794,2130968795,2130969671,
			2130969701,2130969709,2130969769,2130969781,
			2130969782,
	};

	public static final int[] attrIdsN3 = new int[]{
			16843015,2130968735,2130968737,2130968739,
			2130968740,2130968746,2130968782,2130968797,
			2130969063,2130969070,2130970015,
	};

	public static final int[] attrIdsY3 = new int[]{
			2130969770,2130969771,
	};

	public static final int[] attrIdsZ3 = new int[]{
			2130969001,2130969006,2130969007,2130969009,
			2130969276,
	};

	public static final int[] attrIdsLowerA4 = new int[]{
			2130968746,2130970015,
	};

	/**
	 * Holds only the pair 2130969701 and 2130969709, which also sit side by side in attrIdsR,
	 * attrIdsS, attrIdsX0, attrIdsC3 and several other arrays here.
	 */
	public static final int[] attrIdsLowerD4 = new int[]{
			2130969701,2130969709,
	};

	public static final int[] attrIdsLowerG4 = new int[]{
			2130969906,2130969907,2130969908,2130969909,
			2130969984,2130969985,2130969986,
	};

	public static final int[] attrIdsLowerH4 = new int[]{
			16843958,16844159,2130969372,
	};

	public static final int[] attrIdsLowerL4 = new int[]{
			16842804,16844159,2130969372,
	};

	public static final int[] attrIdsLowerP4 = new int[]{
			2130968663,2130968831,2130969268,
	};

	public static final int[] attrIdsLowerQ4 = new int[]{
			2130969392,2130969394,2130969577,2130969790,
			2130969951,
	};

	public static final int[] attrIdsLowerW4 = new int[]{
			16842766,16842960,16843156,16843230,
			16843231,16843232,
	};

	/**
	 * Twenty-three ids, with 13 small ones at positions 0 to 12. It holds five of the six ids of
	 * attrIdsLowerW4 and lacks 16843232, with other ids in between: 16843230 is at 5 here and at 3
	 * in attrIdsLowerW4.
	 */
	public static final int[] attrIdsLowerX4 = new int[]{
			16842754,16842766,16842960,16843014,
			16843156,16843230,16843231,16843233,
			16843234,16843235,16843236,16843237,
			16843375,2130968592,2130968612,2130968614,
			2130968626,2130968925,2130969209,2130969210,
			2130969586,2130969718,2130969974,
	};

	public static final int[] attrIdsLowerY4 = new int[]{
			16842926,16843052,16843053,16843054,
			16843055,16843056,16843057,2130969643,
			2130969783,
	};

	/**
	 * Six consecutive ids, 2130969521 to 2130969526; position 5 holds 2130969521 + 5 = 2130969526.
	 */
	public static final int[] attrIdsLowerZ4 = new int[]{
			2130969521,2130969522,2130969523,2130969524,
			2130969525,2130969526,
	};

	public static final int[] attrIdsA4 = new int[]{
			2130968629,2130968632,2130969023,2130969566,
			2130969568,2130969614,2130969648,2130969649,
			2130969650,2130969995,
	};

	public static final int[] attrIdsB4 = new int[]{
			2130969589,2130969592,
	};

	public static final int[] attrIdsC4B = new int[]{
			2130968636,2130968964,2130969283,2130969527,
			2130969567,2130969726,
	};

	public static final int[] attrIdsD4B = new int[]{
			2130968987,2130969285,
	};

	public static final int[] attrIdsE4 = new int[]{
			2130969833,2130969834,2130969835,
	};

	public static final int[] attrIdsF4 = new int[]{
			16843093,16843097,16843173,2130969422,
			2130969701,
	};

	public static final int[] attrIdsG4B = new int[]{
			2130968615,2130968663,2130969044,2130969236,
			2130969237,2130969242,2130969243,2130969247,
			2130969248,2130969249,2130969261,2130969262,
			2130969263,2130969264,2130969273,2130969509,
	};

	public static final int[] attrIdsH4B = new int[]{
			2130969183,2130969245,2130969511,2130969598,
			2130969603,2130969605,2130969701,2130969709,
	};

	/**
	 * Thirty-six ascending ids, positions 0 to 35, with four small ids at 0 to 3 ahead of the
	 * larger ones.
	 */
	public static final int[] attrIdsI4 = new int[]{
			16842931,16842964,16842973,16843039,
			2130968713,2130969006,2130969007,2130969034,
			2130969044,2130969183,2130969237,2130969239,
			2130969241,2130969242,2130969243,2130969244,
			2130969249,2130969250,2130969251,2130969252,
			2130969253,2130969254,2130969255,2130969256,
			2130969260,2130969262,2130969264,2130969265,
			2130969509,2130969701,2130969709,2130969784,
			2130969785,2130969786,2130969787,2130969975,
	};

	public static final int[] attrIdsJ4 = new int[]{
			2130968828,2130969831,
	};

	public static final int[] attrIdsK4 = new int[]{
			2130968643,2130969020,2130969021,2130969022,
			2130969371,2130969480,2130969489,2130969572,
			2130969581,2130969594,2130969672,2130969749,
			2130969750,2130969751,2130969752,2130969753,
			2130969976,2130969977,2130969978,
	};

	public static final int[] attrIdsL4B = new int[]{
			16843126,16843465,2130969595,
	};

	public static final int[] attrIdsM4 = new int[]{
			2130969766,
	};

	public static final int[] attrIdsN4 = new int[]{
			16842972,16843551,2130969327,2130969567,
			2130970025,
	};

	public static final int[] attrIdsO4 = new int[]{
			2130969461,
	};

	public static final int[] attrIdsQ4 = new int[]{
			2130969518,2130970017,
	};

	public static final int[] attrIdsR4 = new int[]{
			2130969597,2130969604,
	};

	public static final int[] attrIdsS4 = new int[]{
			16842948,16842987,16842993,2130969104,
			2130969105,2130969106,2130969107,2130969108,
			2130969286,2130969670,2130969744,2130969755,
	};

	public static final int[] attrIdsU4 = new int[]{
			2130969231,
	};

	public static final int[] attrIdsV4 = new int[]{
			2130968702,
	};

	public static final int[] attrIdsX4 = new int[]{
			16842804,16843087,16843088,2130968663,
			2130968988,2130968990,2130969044,2130969160,
			2130969191,2130969577,2130969781,2130969782,
			2130969949,
	};

	/**
	 * Twenty-nine ids, positions 0 to 28; seven small ids fill positions 0 to 6.
	 */
	public static final int[] attrIdsY4B = new int[]{
			16842804,16842970,16843039,16843087,
			16843088,16843296,16843364,2130968630,
			2130968631,2130968645,2130968652,2130968663,
			2130968833,2130968914,2130968989,2130969167,
			2130969183,2130969191,2130969211,2130969282,
			2130969651,2130969652,2130969690,2130969691,
			2130969692,2130969788,2130969797,2130970014,
			2130970026,
	};

	public static final int[] attrIdsZ4B = new int[]{
			2130968944,2130968945,2130968946,2130968947,
			2130968948,2130968950,2130968951,2130968952,
			2130968953,2130968954,
	};

	/**
	 * Eleven ids; the first seven, 2130968932 to 2130968938, step by one. attrIdsS0 holds five of
	 * them and leaves out 2130968934 and 2130968937, so their positions differ between the two
	 * arrays.
	 */
	public static final int[] attrIdsLowerK5 = new int[]{
			2130968932,2130968933,2130968934,2130968935,
			2130968936,2130968937,2130968938,2130969701,
			2130969709,2130969781,2130969782,
	};

	public static final int[] attrIdsLowerL5 = new int[]{
			16843039,16843040,16843840,2130968663,
			2130968697,2130968943,2130969701,2130969709,
	};

	/**
	 * Thirty ids, positions 0 to 29, with five small ids at 0 to 4.
	 */
	public static final int[] attrIdsLowerR5 = new int[]{
			16842766,16842788,16843078,16843486,
			16843487,2130969181,2130969182,2130969271,
			2130969272,2130969519,2130969903,2130969904,
			2130969905,2130969910,2130969911,2130969912,
			2130969916,2130969917,2130969918,2130969919,
			2130969920,2130969924,2130969925,2130969926,
			2130969980,2130969981,2130969982,2130969987,
			2130969988,2130969989,
	};

	public static final int[] attrIdsLowerS5 = new int[]{
			2130969741,2130969742,2130969743,
	};

	public static final int[] attrIdsLowerT5 = new int[]{
			16843039,2130968613,2130968633,2130968660,
			2130968663,2130968664,2130969044,2130969481,
			2130969701,2130969709,
	};

	public static final int[] attrIdsE5 = new int[]{
			16842930,16843126,16843131,16843362,
			2130969638,
	};

	public static final int[] attrIdsF5 = new int[]{
			16842960,2130968923,
	};

	public static final int[] attrIdsG5 = new int[]{
			16843036,16843156,16843157,16843158,
			16843532,16843533,
	};

	public static final int[] attrIdsH5 = new int[]{
			16843161,
	};

	public static final int[] attrIdsI5 = new int[]{
			2130968991,
	};

	public static final int[] attrIdsJ5 = new int[]{
			16843044,16843045,16843074,2130969727,
			2130969748,2130969798,2130969799,2130969801,
			2130969913,2130969914,2130969915,2130969979,
			2130969991,2130969992,
	};

	public static final int[] attrIdsK5 = new int[]{
			2130970015,
	};

	public static final int[] attrIdsL5 = new int[]{
			16842754,16842994,16843087,
	};

	/**
	 * Twenty-seven ascending ids from 2130969802 to 2130969830, with 2130969824 and 2130969827
	 * left out. Up to position 21, position p holds 2130969802 + p; positions 22 and 23 are one
	 * higher than that, and positions 24 to 26 are two higher.
	 */
	public static final int[] attrIdsM5 = new int[]{
			2130969802,2130969803,2130969804,2130969805,
			2130969806,2130969807,2130969808,2130969809,
			2130969810,2130969811,2130969812,2130969813,
			2130969814,2130969815,2130969816,2130969817,
			2130969818,2130969819,2130969820,2130969821,
			2130969822,2130969823,2130969825,2130969826,
			2130969828,2130969829,2130969830,
	};

	/**
	 * Sixteen ids with twelve small ones first. Its last four, at positions 12 to 15, also appear
	 * in attrIdsD at positions 16, 17, 20 and 21.
	 */
	public static final int[] attrIdsN5 = new int[]{
			16842901,16842902,16842903,16842904,
			16842906,16842907,16843105,16843106,
			16843107,16843108,16843692,16844165,
			2130969147,2130969157,2130969836,2130969891,
	};

	public static final int[] attrIdsLowerB6 = new int[]{
			2130969886,
	};

	/**
	 * Seventy-four ids, so positions run 0 to 73, the same top value as the run of index constants
	 * that starts at indexA6.
	 */
	public static final int[] attrIdsLowerD6 = new int[]{
			16842766,16842906,16843039,16843071,
			16843088,16843095,16843098,2130968718,
			2130968719,2130968720,2130968721,2130968722,
			2130968723,2130968724,2130968725,2130968726,
			2130968727,2130968728,2130968955,2130968956,
			2130968957,2130968958,2130968959,2130968960,
			2130968965,2130968966,2130969050,2130969051,
			2130969052,2130969053,2130969054,2130969055,
			2130969056,2130969057,2130969064,2130969065,
			2130969066,2130969067,2130969068,2130969069,
			2130969071,2130969072,2130969076,2130969185,
			2130969186,2130969187,2130969188,2130969194,
			2130969195,2130969196,2130969197,2130969609,
			2130969610,2130969611,2130969612,2130969613,
			2130969626,2130969627,2130969628,2130969640,
			2130969641,2130969642,2130969701,2130969709,
			2130969758,2130969759,2130969760,2130969761,
			2130969762,2130969763,2130969764,2130969794,
			2130969795,2130969796,
	};

	public static final int[] attrIdsLowerY7 = new int[]{
			16842804,2130969058,2130969059,
	};

	/**
	 * Thirty ids, positions 0 to 29. Entries 5 to 10 are six consecutive ids, 2130968926 to
	 * 2130968931, which attrIdsLowerA holds at positions 3 to 8.
	 */
	public static final int[] attrIdsC7 = new int[]{
			16842927,16843072,2130968736,2130968841,
			2130968842,2130968926,2130968927,2130968928,
			2130968929,2130968930,2130968931,2130969391,
			2130969393,2130969482,2130969509,2130969575,
			2130969576,2130969638,2130969789,2130969791,
			2130969792,2130969950,2130969954,2130969955,
			2130969956,2130969957,2130969958,2130969959,
			2130969961,2130969962,
	};

	public static final int[] attrIdsD7 = new int[]{
			16842804,16842904,16842965,16842998,
			16843071,16843072,16843087,2130968663,
			2130969724,
	};

	/**
	 * Twelve ids; the first nine, 16843552 to 16843560, step by one, so for p from 0 to 8 position
	 * p holds 16843552 + p. The same values sit one place later in attrIdsLowerF2, which starts at
	 * 16843551.
	 */
	public static final int[] attrIdsE7 = new int[]{
			16843552,16843553,16843554,16843555,
			16843556,16843557,16843558,16843559,
			16843560,16843770,16843840,2130969993,
	};

	public static final int[] attrIdsF7 = new int[]{
			16842960,2130968651,2130968919,2130968920,
			2130969039,2130969285,2130969564,2130969614,
			2130969756,2130969994,2130969996,
	};

	public static final int[] attrIdsG7 = new int[]{
			2130968923,2130969664,2130969665,2130969666,
			2130969667,
	};

	public static final int[] attrIdsH7 = new int[]{
			16842752,16842970,2130969599,2130969602,
			2130969901,
	};

	public static final int[] attrIdsI7 = new int[]{
			16842964,2130968663,2130968664,
	};

	/**
	 * A one-element array, valid only at position 0. Its id, 16842948, also opens attrIdsC1,
	 * attrIdsD1, attrIdsF1 and attrIdsLowerK2.
	 */
	public static final int[] attrIdsJ7 = new int[]{
			16842948,
	};

	/**
	 * Three ascending ids, positions 0 to 2. Its first id, 16842960, also opens attrIdsF5 and
	 * attrIdsF7.
	 */
	public static final int[] attrIdsK7 = new int[]{
			16842960,16842994,16842995,
	};
}
