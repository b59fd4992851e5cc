package com.alvevex.thermalAPI;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.alvevex.windowsapi.ConvertIntToHex;

import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.highgui.Highgui;
import org.opencv.imgproc.Imgproc;

public class Bluetooth_Printer_3inch_ThermalAPI {

	
	static String Hexstr = "";
	static double maxThresh = 255.0;
	static double minThresh = 70;
	static String morphImgSave = "";
	static String imagesDir = Environment.getExternalStorageDirectory()+"";
	static int imgheight=250;
	static int imgwidth=576;
	static int splitStrLength = 36000;
	static boolean flag = false;
	
	/**<h1>Courier font size 15<h1><br>
	 * 
	 * @param s 
	 * 			contain String
	 * @return String
	 */
	public String font_Courier_15(String s) {
	    String str = new String(new byte[] {});
	    str=str+s;
	    return str;
	}
	
	/**<h1>Courier font size 28<h1><br>
	 * 
	 * @param s 
	 * 			contain String
	 * @return String
	 */
	public String font_Courier_28(String s) {
	    String str = new String(new byte[] {});
	    str=str+s;
	    return str;

	}
	
	/**<h1>Courier font size 30<h1><br>
	 * 
	 * @param s 
	 * 			contain String
	 * @return String
	 */
	public String font_Courier_30(String s) {
	    String str = new String(new byte[] {});
	    str=str+s;
	    return str;

	}
	
	/**<h1>Courier font size 36<h1><br>
	 * 
	 * @param s 
	 * 			contain String
	 * @return String
	 */
	public String font_Courier_36(String s) {
	    String str = new String(new byte[] {});
	    str=str+s;
	    return str;

	}
	
	/**<h1>Courier font size 38<h1><br>
	 * 
	 * @param s 
	 * 			contain String
	 * @return String
	 */
	public String font_Courier_38(String s) {
	    String str = new String(new byte[] {});
	    str=str+s;
	    return str;

	}
	
	/**<h1>Courier font size 41<h1><br>
	 * 
	 * @param s 
	 * 			contain String
	 * @return String
	 */
	public String font_Courier_41(String s) {
	    String str = new String(new byte[] {});
	    str=str+s;
	    return str;

	}
	
	/**<h1>Courier font size 44<h1><br>
	 * 
	 * @param s 
	 * 			contain String
	 * @return String
	 */
	public String font_Courier_44(String s) {
	    String str = new String(new byte[] {});
	    str=str+s;
	    return str;

	}
	
	/**<h1>Courier font size 48<h1><br>
	 * 
	 * @param s 
	 * 			contain String
	 * @return String
	 */
	public String font_Courier_48(String s) {
	    String str = new String(new byte[] {});
	    str=str+s;
	    return str;

	}
	
	/**<h1>Courier font size 52<h1><br>
	 * 
	 * @param s 
	 * 			contain String
	 * @return String
	 */
	public String font_Courier_52(String s) {
	    String str = new String(new byte[] {});
	    str=str+s;
	    return str;

	}
	
	/**<h1>Courier font size 57<h1><br>
	 * 
	 * @param s 
	 * 			contain String
	 * @return String
	 */
	public String font_Courier_57(String s) {
	    String str = new String(new byte[] {});
	    str=str+s;
	    return str;

	}
	
	/**<h1>Courier font size 64<h1><br>
	 * 
	 * @param s 
	 * 			contain String
	 * @return String
	 */
	public String font_Courier_64(String s) {
	    String str = new String(new byte[] {});
	    str=str+s;
	    return str;

	}
	
	/**<h1>Courier font size 72<h1><br>
	 * 
	 * @param s 
	 * 			contain String
	 * @return String
	 */
	public String font_Courier_72(String s) {
	    String str = new String(new byte[] {});
	    str=str+s;
	    return str;

	}
	
	/**<h1>SansSerif font size 48<h1><br>
	 * 
	 * @param s 
	 * 			contain String
	 * @return String
	 */
	public String font_SansSerif_48(String s) {
	    String str = new String(new byte[] {});
	    str=str+s;
	    return str;

	}
	
	/**<h1>SansSerif font size 52<h1><br>
	 * 
	 * @param s 
	 * 			contain String
	 * @return String
	 */
	public String font_SansSerif_52(String s) {
	    String str = new String(new byte[] {});
	    str=str+s;
	    return str;

	}
	
	/**<h1>SansSerif font size 57<h1><br>
	 * 
	 * @param s 
	 * 			contain String
	 * @return String
	 */
	public String font_SansSerif_57(String s) {
	    String str = new String(new byte[] {});
	    str=str+s;
	    return str;

	}
	
	/**<h1>SansSerif font size 12<h1><br>
	 * 
	 * @param s 
	 * 			contain String
	 * @return String
	 */
	public String font_SansSerif_12(String s) {
	    String str = new String(new byte[] {});
	    str=str+s;
	    return str;

	}
	
	/**<h1>FUNCTION</h1>: It Increases the text height form 1x to 2x in printer
	 * 
	 * @return
	 * 			Returns a string
	 */
	public String font_Double_Height_On() {
	    byte[] format = { 0x1C };
	    return new String(format);
	}
	
	/**<h1>FUNCTION</h1>: It Reverts the text height back to 1x height from double size
	 * 
	 * @return
	 * 			Returns a string
	 */
	public String font_Double_Height_Off() {
	    byte[] format = { 0x1D };
	    return new String(format);
	}

	/**<h1>FUNCTION</h1>: It Increases the text height form 1x to 2x in printer and width to 2x
	 * 
	 * @return
	 * 			Returns Created text string in double size Font
	 */
	public String font_Double_Height_Width_On() {
	    byte[] format = { 0x12,0x44 };
	    return new String(format);
	}
	
	/**<h1>FUNCTION</h1>: It Reverts the text height from double size to 1x height, width back to 1x
	 * 
	 * @return
	 * 			Returns a string
	 */
	public String font_Double_Height_Width_Off() {
	    byte[] format = { 0x12, 0x64 };
	    return new String(format);
	}
	
	
	
	/**<h1>FUNCTION</h1>: set text line spacing
	 * 
	 * @param n
	 * 			line spacing
	 * @return
	 * 			returns String
	 */
	public String textLineSpacing(int n) {
		byte n1 = new ConvertIntToHex().convertIntToHex(n);
		byte[] cc = new byte[] { 0x1B, 0x61, n1 };
		return new String(cc, StandardCharsets.ISO_8859_1);
	}

	/**<h1>FUNCTION</h1>:: set text font high density (Emphasized)
	 * 
	 * 
	 * @return
	 * 			
	 * 			Returns String
	 */
	public String font_Emphasized_On() {
		byte[] format = {};
		return new String(format);
	}

	/**<h1>FUNCTION</h1>: set text font High Density (turn off)
	 * 
	 * 
	 * @return
	 * 			Returns String
	 */
	public String font_Emphasized_Off() {
		byte[] format = {};
		return new String(format);
	}

	
	/**<h1>FUNCTION</h1>: set carriage return
	 * 
	 * 
	 * @return
	 * 			returns String
	 */
	public String carriage_Return() {
		byte[] cr = { 0x0D };
		return new String(cr);
	}

	
	
	/**<h1>FUNCTION</h1>: set Back Space
	 * 
	 * 
	 * @return
	 * 			returns String
	 */
	public String BackSpace() {
		byte[] bs = { 0x08 };
		return new String(bs);
	}

		
	
	/**<h1>FUNCTION</h1>: set horizontal Tab
	 * 
	 * 
	 * @return
	 * 			returns String
	 */
	public String horizontal_Tab() {
		byte[] tab = { 0x09 };
		return new String(tab);
	}

	/**<h1>FUNCTION</h1>: set Line Feed
	 * 
	 * 
	 * @return
	 * 			returns String
	 */
	public String line_Feed() {
		byte[] lf = { 0x0A };
		return new String(lf);
	}

	
	
	/**
	 * it is an expansion feed function. This function will let you make line feed in normal , reduce ,expand.
	 * @param n
	 * @return
	 */
	public String variable_Size_Line_Feed(int n) {
		byte n1 = new ConvertIntToHex().convertIntToHex(n);
		byte[] lf2 = { 0x1B, 0x4A, n1 };
		return new String(lf2, StandardCharsets.ISO_8859_1);
	}

	
	
	
	/**
	 * reverse line feed of variable size
	 * @param n
	 * @return
	 */
	public String variable_Size_Reverse_Line_Feed(int n) {
		byte n1 = new ConvertIntToHex().convertIntToHex(n);
		byte[] rlf2 = { 0x1B, 0x51, 0x4A, n1 };
		return new String(rlf2, StandardCharsets.ISO_8859_1);

	}

	/**
	 * set Vertical Tab
	 * 
	 * @return
	 * 			returns String
	 */
	public String vertical_Tab() {
		byte[] tab = { 0x0B };
		return new String(tab);

	}

	/**
	 * set Form Feed
	 * 
	 * @return
	 * 			returns String
	 */

	public String form_Feed() {
		byte[] ff = { 0x0C };
		return new String(ff);
	}


	/**
	 * Method is used to set barcode of Code39 with text,barcode both under barcode
	 * @param s
	 * @return
	 */
	public String barcode_Code_39(String s) {
		int no = s.length();
		byte[] num = { 0x1B, 0x5A, 0x31, Byte.valueOf(String.valueOf(no)), 0x50 };
		String str = new String(num);
		str = str + s;
		return str;
	}
	
	/**
	 * Method is used to set barcode without text under barcode
	 * 
	 * @param s 
	 * 			s is a string containing barcode data
	 * @return
	 */
	public String barcodeOnly_Code_39(String s) {
		int no = s.length();
		byte[] num = { 0x1B, 0x7A, 0x31, Byte.valueOf(String.valueOf(no)), 0x50 };
		String str = new String(num);
		str = str + s;
		return str;
	}

	/**
	 *<h1>Method is used to set barcode of Code128</h1>
	 *<br>Note : ONLY ALPHABATES<br>
	 * @param s 
	 * 			s is a string containing barcode data
	 * @return
	 */
	public String barcode_Code_128_Only_Alpabates(String s) {
		int no = (s.length()) + 3;
		byte[] num = { 0x1B, 0x5A, 0x32, Byte.valueOf(String.valueOf(no)), 0x50, (byte) 0x87 };
		String str = new String(num, StandardCharsets.ISO_8859_1);
		str = str + s;
		return str;
	}

	
	
	/**
	 *<h1>Method is used to set barcode of Code128</h1>
	 *<br>Note : ONLY NUMBERS<br>
	 * @param s
	 * 			s is a string containing barcode data
	 * @return
	 */
	public String barcode_Code_128_Only_Numerics(String s) {
		int no = (s.length()) + 3;
		byte[] num = { 0x1B, 0x5A, 0x32, Byte.valueOf(String.valueOf(no)), 0x50, (byte) 0x88 };
		String str = new String(num, StandardCharsets.ISO_8859_1);
		str = str + s;
		return str;
	}
	/**
	 *<h1>Method is used to set barcode of Code128</h1>
	 *<br>Note : ONLY ALPHANUMERIC<br>
	 * @param s s is a string containing barcode data
	 * @return
	 */
	public String barcode_Code_128_Alpha_Numerics(String s) {
		int no = (s.length()) + 3;
		byte[] num = { 0x1B, 0x5A, 0x32, Byte.valueOf(String.valueOf(no)), 0x50, (byte) 0x89 };
		String str = new String(num, StandardCharsets.ISO_8859_1);
		str = str + s;
		return str;
	}
	
	/**<h1>Method is used to set barcode of UCC/EAN-128</h1>
	 * 
	 * @param s
	 * 			s is a string containing barcode data
	 * @return
	 */
	public String barcode_UCC_EAN_128(String s) {
		int no = (s.length()) + 3;
		byte[] num = { 0x1B, 0x5A, 0x32, Byte.valueOf(String.valueOf(no)), 0x50, (byte) 0x86 };
		String str = new String(num, StandardCharsets.ISO_8859_1);
		str = str + s;
		return str;
	}
	/**<h1>Method is used to set barcode of UPC-A</h1>
	 * 
	 * @param s
	 * 			s is a string containing barcode data
	 * @return
	 */
	public String barcode_UPC_A(String s) {
		byte[] num = {};
		String str = new String(num);
		str = str + s;
		return str;
	}
	/**<h1>Method is used to set barcode of UPC-E</h1>
	 * 
	 * @param s
	 * 		s is a string containing barcode data
	 * @return
	 */
	public String barcode_UPC_E(String s) {
		byte[] num = {};
		String str = new String(num);
		str = str + s;
		return str;
	}
	/**
	 *<h1>Method is used to set barcode of EAN/JAN-8</h1>
	 * 
	 * @param s 
	 * 			s is a string containing barcode data
	 * @return
	 */
	public String barcode_EAN_JAN_8(String s) {
		byte[] num = {};
		String str = new String(num);
		str = str + s;
		return str;
	}
	
	/**
	 *<h1>Method is used to set barcode of EAN/JAN-13</h1>
	 * 
	 * @param s
	 * 			s is a string containing barcode data
	 * @return
	 */
	public String barcode_EAN_JAN_13(String s) {
		byte[] num = {};
		String str = new String(num);
		str = str + s;
		return str;
	}
	/**<h1>Method is used to set barcode of CodeABAR</h1> 
	 * 
	 * @param s
	 * 			s is a string containing barcode data
	 * @return
	 */
	public String barcode_Codabar(String s) {
		int no = (s.length()) + 2;
		byte[] num = new byte[6];
		num[0] = 0x1B;
		num[1] = 0x7A;
		num[2] = 0x35;
		num[3] = Byte.valueOf(String.valueOf(no));
		num[4] = (byte) 0xA0;
		num[5] = 0x41;
		String str = new String(num, StandardCharsets.ISO_8859_1) + s;
		byte[] num3={0x54};
		return str + new String(num3);
	}

	/**
	 * set bell
	 * @return
	 */
	public String bell() {
		byte[] bel = { 0x07 };
		return new String(bel);
	}

	/**
	 * set Cancel
	 * @return
	 */
	public String cancel() {
		byte[] cn = { 0x18 };
		return new String(cn);
	}


	/**
	 * set print contrast
	 * @param n
	 * @return
	 */
	public String print_Contrast(int n) {
		byte n1 = new ConvertIntToHex().convertIntToHex(n);
		byte[] cc = new byte[] { 0x1B, 0x50, n1 };
		return new String(cc, StandardCharsets.ISO_8859_1);
	}

	/**
	 * set reset
	 * @return
	 */
	public String Reset() {
		byte[] rs = new byte[] { 0x1B, 0x63 };
		return new String(rs);
	}

	/**
	 * Turn printer off command (no control bytes are sent)
	 * @return
	 */
	public String turn_Printer_Off() {
		byte[] format = {};
		return new String(format);
	}

  
	/*
	 * 
	 *  Image Printing
	 *  
	 */
	public byte[] prepare3InchImageData(String widthF, String imageHex, int height) {
		byte[] data = null;
		

		try {
			String imageData = Integer.toHexString(height);

			imageData += "48";
			imageData += imageHex;
			
			data = new byte[(imageData.length() / 2)];
			int index = 0;
			String hex = "";

			// every two hex digits become one byte
			for (int i = 0; i < imageData.length() - 1; i++) {
				hex = imageData.substring(i, i + 1);
				data[index] = (byte) ((Integer.parseInt(hex, 16)) * 16 + Integer.parseInt(
						imageData.substring(i + 1, i + 2), 16));
				index++;
				i++;
			}
			


		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}
	
	
	String capturedImgSave = "";

	/**
	 *Used for, how to get hex string of an image
	 * 
	 * @param capturedImg
	 * 			captured String image path
	 * @return
	 * 			Returns ArrayList
	 * 
	 */
	public List<String> Dynamic_ImagePrint(String capturedImg) {

		capturedImgSave = new File(capturedImg).getPath();

		morphImgSave = new File(imagesDir, "morp.jpg").getPath();

		Bitmap image = BitmapFactory.decodeFile(capturedImgSave);
		getResizedBitmap(image, imgheight, imgwidth);

		return new SplitHexString().splitHexString(Hexstr, splitStrLength);
	}

	public static Bitmap getResizedBitmap(Bitmap bm, int heights, int widths) {

		int width = bm.getWidth();
		int height = bm.getHeight();
		Size size = new Size(heights, widths);
		Matrix matrix = new Matrix();

		float scalex = ((float) widths) / width;
		float scaley = ((float) heights) / height;

		matrix.postScale(scalex, scaley);
		// RECREATE THE NEW BITMAP
		Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height,
				matrix, false);

		Mat src = new Mat();
		Utils.bitmapToMat(resizedBitmap, src);
		Highgui.imwrite(new File(imagesDir, "resize.jpg")
				.getPath(), src);

		Mat gray = new Mat(size, CvType.CV_8UC1);
		Mat binary = new Mat(size, CvType.CV_8UC1);

		Bitmap bmpgray = Bitmap.createBitmap(src.width(), src.height(),
				Bitmap.Config.ARGB_8888);
		Imgproc
				.cvtColor(src, gray, Imgproc.COLOR_RGB2GRAY);
		Bitmap binaryBitmap = Bitmap.createBitmap(src.width(), src.height(),
				Bitmap.Config.ARGB_8888);

		Imgproc.equalizeHist(gray, gray);
		Imgproc.threshold(gray, binary, minThresh, maxThresh,
				Imgproc.THRESH_BINARY_INV);

		Utils.matToBitmap(binary, binaryBitmap);
		Highgui.imwrite(morphImgSave, binary);
		int width1, height1;
		height1 = imgheight;
		width1 = imgwidth;
		StringBuffer strBuffer = new StringBuffer();
		byte[] data = new byte[height1 * (width1 / 8)];
		int p;
		int k = 0;
		int b = 0;
		int count = 0;
		// pack eight pixels per byte: black pixel -> 0 bit, white pixel -> 1 bit
		for (int i = 0; i < height1; i++) {
			for (int j = 0; j < width1; j++) {
				p = binaryBitmap.getPixel(j, i);
				k = p & 0x000000FF;
				if (k == 0) {
					strBuffer.append("1");
					b <<= 1;
				} else if (k == 255) {
					strBuffer.append("0");
					b <<= 1;
					b += 1;
				} else {
					strBuffer.append("");
				}
				if ((j % 8) == 7) {
					data[count++] = (byte) b;
					b = 0x00;
				}

			}
		}
		Hexstr = new ConvertBinary2Hexadecimal().convertBinary2Hexadecimal(data);
		flag = true;
		src.release();
		gray.release();
		binary.release();

		return resizedBitmap;
	}
}
