package com.alvevex.thermalAPI;

import java.util.ArrayList;
import java.util.List;

public class SplitHexString {

	public List<String> splitHexString(String s1, int chunkLength) {
		List<String> chunkPieces = new ArrayList<String>();
		try {
			int loop = 1;
			int len = s1.length();

			loop = (int) (len / chunkLength);
			if ((len % chunkLength) > 0)
				loop = loop + 1;
			for (int i = 0; i < loop; i++) {
				int end = (i * chunkLength) + chunkLength;
				if (end > len)
					end = len;
				chunkPieces.add(s1.substring(i * chunkLength, end));
			}
		} catch (Exception e) {
		}
		return chunkPieces;
	}

}
