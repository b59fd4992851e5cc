/*
 * Cuts a string into consecutive fixed-length pieces in order, the last piece holding any shorter
 * remainder.
 */
package com.alvevex.thermalAPI;

import java.util.ArrayList;
import java.util.List;

public class SplitHexString {

	public List<String> splitHexString(String hexString, int chunkLength) {
		List<String> chunkPieces = new ArrayList<String>();
		try {
			int loop = 1;
			int len = hexString.length();

			loop = len / chunkLength;
			// A partial tail adds one chunk: length 10 with chunk 4 gives pieces of 4, 4 and 2.
			if ((len % chunkLength) > 0)
				loop = loop + 1;
			for (int i = 0; i < loop; i++) {
				int end = (i * chunkLength) + chunkLength;
				if (end > len)
					end = len;
				chunkPieces.add(hexString.substring(i * chunkLength, end));
			}
		} catch (Exception e) {
		}
		return chunkPieces;
	}

}
