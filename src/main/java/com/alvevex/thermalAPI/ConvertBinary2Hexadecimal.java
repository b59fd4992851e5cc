package com.alvevex.thermalAPI;

public class ConvertBinary2Hexadecimal {

	/**
	 * Writes each byte as two hex digits, so the printer calls can read it back pair by pair.
	 */
	public String convertBinary2Hexadecimal(byte[] data) {
		StringBuilder hex = new StringBuilder(data.length * 2);
		for (byte b : data) {
			hex.append(String.format("%02X", b & 0xFF));
		}
		return hex.toString();
	}
}
