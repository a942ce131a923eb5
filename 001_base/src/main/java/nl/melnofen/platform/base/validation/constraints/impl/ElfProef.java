/*
 * Checks a digit string with the weighted modulus-11 test from the class comment.
 */
package nl.melnofen.platform.base.validation.constraints.impl;

import org.apache.commons.lang.StringUtils;

/**
 * 
 * //0\*9 + //1\*8 + //2\*7 + //3\*6 + //4\*5 + //5\*4 + //6\*3 + //7\*2 +
 * //8\*-1
 * 
 * Modulus 11 = 0
 * 
 */
public class ElfProef {

	public static boolean isElfProef(String nummer) {
		// Only the first nine characters are weighed, so a longer numeric string passes or fails
		// on those alone.
		if (nummer.length() < 9 || !StringUtils.isNumeric(nummer)) { return false; }

		int i1 = Integer.parseInt(nummer.substring(0, 1)) * 9;
		int i2 = Integer.parseInt(nummer.substring(1, 2)) * 8;
		int i3 = Integer.parseInt(nummer.substring(2, 3)) * 7;
		int i4 = Integer.parseInt(nummer.substring(3, 4)) * 6;
		int i5 = Integer.parseInt(nummer.substring(4, 5)) * 5;
		int i6 = Integer.parseInt(nummer.substring(5, 6)) * 4;
		int i7 = Integer.parseInt(nummer.substring(6, 7)) * 3;
		int i8 = Integer.parseInt(nummer.substring(7, 8)) * 2;
		int i9 = Integer.parseInt(nummer.substring(8, 9)) * 1;

		int totaal = i1 + i2 + i3 + i4 + i5 + i6 + i7 + i8 - i9;

		// Example: "111222333" gives 24 + 30 + 15 - 3 = 66, and 66 % 11 = 0, so it passes.
		// "000000009" totals -9, leaves remainder -9 and fails.
		int rest = totaal % 11;

		return rest == 0;
	}
}
