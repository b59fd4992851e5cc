/*
 * Sends print jobs to an Android Bluetooth printer over an RFCOMM socket. Each public method looks
 * up the device by address, opens channel 1, writes its payload, waits five seconds and closes the
 * socket, returning false on failure. The image methods decode lists of hex strings into bytes,
 * while the Call_PrintertoPrint overloads send a string or raw bytes. All of them keep the
 * adapter, device, socket and streams in instance fields, so calls on one instance overwrite each
 * other's connection state.
 */
package com.alvevex.thermalprinter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.UUID;

public class AlvevexThermalPrinter {
	static final java.util.UUID MY_UUID = UUID.randomUUID();
	BluetoothDevice device = null;
	BluetoothSocket btSocket = null;
	OutputStream outStream = null;
	InputStream inStream = null;
	BluetoothAdapter mBluetoothAdapter = null;

	public AlvevexThermalPrinter() {
	}
	String data="";		
	/**
	 * Formats one byte as hex through FixLengthOf, so 0x0A becomes 'a' and is padded to '0a'.
	 * Integer.toHexString sign-extends negative bytes, so -1 gives 'ffffffff'.
	 */
	public String convertStringToHex(byte decimalNumber) {

        StringBuffer hex = new StringBuffer();
        
        hex.append(FixLengthOf(Integer.toHexString(decimalNumber), 2));

        return hex.toString();

    }
	
	 /**
	  * Adds a leading zero only when s has exactly one character; empty or longer strings come
	  * back unchanged.
	  */
	 public String FixLengthOf(String s, int fLength) {

        if (s.length() == 1) {

            s = "0" + s;

        }

        return s;

    }

/**
 * Prints a 2-inch image with one write per list entry. Each entry is a line of hex digits decoded
 * into a 12000-byte buffer, and the whole buffer is sent, so positions past the decoded bytes go
 * out as zero.
 */
public boolean printDynamic2InchImage(String bluetoothAddress,
			List<String> mainImageDataList) {
		try {

				 
				mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
				device = mBluetoothAdapter.getRemoteDevice(bluetoothAddress);

				try {
					// Reflection calls the hidden createRfcommSocket(int) on channel 1, which
					// skips the service-record lookup. Any failure of the lookup or the call
					// returns false before a socket exists.
					btSocket = (BluetoothSocket) device.getClass()
							.getMethod("createRfcommSocket",
									int.class)
							.invoke(device, 1);

				} catch (Exception e) {
					return false;
				}

				mBluetoothAdapter.cancelDiscovery();
				try {
					btSocket.connect();
				} catch (IOException e1) {
					e1.printStackTrace();
				}

				try {
					outStream = btSocket.getOutputStream();
				} catch (IOException e) {
				}

				// now getting each line and printing them one by one
				for (String hexa : mainImageDataList) {
					
					
					// A zero-length write sends nothing; only the flush that follows has an
					// effect.
					byte[] bytes2=new byte[]{};
					outStream.write(bytes2);
					outStream.flush();
					
					 byte[] bytes = new byte[12000];

					// decode each pair of hex digits into one byte
					int byteIndex = 0;
					// j advances two digits per pass (the loop step plus the j++ below), so '1BFF'
					// yields 0x1B and then 0xFF. With an odd length the last digit is skipped. A
					// non-hex digit throws NumberFormatException out of the method, and more than
					// 24000 digits overrun the buffer.
					for (int j = 0; j < hexa.length() - 1; j++) {
						int high = Integer
								.parseInt(hexa.substring(j, j + 1), 16);
						int low = Integer.parseInt(
								hexa.substring(j + 1, j + 2), 16);
						byte b = (byte) (high * 16 + low);
						bytes[byteIndex] = b;
						byteIndex++;
						j++;
					}
					outStream.write(bytes);
					outStream.flush();
				}

				outStream.flush();

				try {
					// The socket is held open for five seconds so the printer can take in the
					// flushed data before close drops the link.
					Thread.sleep(5000);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
				btSocket.close();

			 
		} catch (IOException e) {
			try {
				btSocket.close();
				return false;
			} catch (IOException e2) {
				return false;
			}
		}

		return true;
	}

/**
 * Encodes prindata with the platform default charset via getBytes(), then follows the same
 * wait-and-close sequence.
 */
public boolean Call_PrintertoPrint(String bluetoothAddress, String prindata) {
		
		mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		device = mBluetoothAdapter.getRemoteDevice(bluetoothAddress);
		try {
			btSocket = (BluetoothSocket) device.getClass()
					.getMethod("createRfcommSocket",
							int.class)
					.invoke(device, 1);
		} catch (Exception e) {
			return false;
		}
		
		mBluetoothAdapter.cancelDiscovery();
		try {
			btSocket.connect();
		} catch (IOException e1) {
			e1.printStackTrace();
	
		}
		try {
			outStream = btSocket.getOutputStream();
			
		} catch (IOException e) {
		} 
		try {
			mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			inStream = btSocket.getInputStream();
			outStream.write(prindata.getBytes());
			outStream.flush();							
			try {
				Thread.sleep(5000);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}



			btSocket.close();

		} catch (IOException e2) {
			try {
				btSocket.close();
			} catch (IOException e3) {
			}
			return false;
		}
		return true;
	}

/**
 * Same flow as printDynamic2InchImage, but each line gets an 18000-byte buffer, so a line may hold
 * up to 36000 hex digits.
 */
public boolean printDynamic3inchImage(String bluetoothAddress,
			List<String> mainImageDataList) {
		try {
			mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			device = mBluetoothAdapter.getRemoteDevice(bluetoothAddress);

			try {
				btSocket = (BluetoothSocket) device.getClass()
						.getMethod("createRfcommSocket",
								int.class)
						.invoke(device, 1);

			} catch (Exception e) {
				return false;
			}

			mBluetoothAdapter.cancelDiscovery();
			try {
				btSocket.connect();
			} catch (IOException e1) {
				e1.printStackTrace();
			}

			try {
				outStream = btSocket.getOutputStream();
			} catch (IOException e) {
			}

			// now getting each line and printing them one by one
			for (String hexa : mainImageDataList) {
				byte[] bytes2=new byte[]{};
				
				outStream.write(bytes2);
				outStream.flush();
				
				byte[] bytes = new byte[18000];
			
				// decode each pair of hex digits into one byte
				int byteIndex = 0;
				for (int j = 0; j < hexa.length() - 1; j++) {
					int high = Integer
							.parseInt(hexa.substring(j, j + 1), 16);
					int low = Integer.parseInt(
							hexa.substring(j + 1, j + 2), 16);
					byte b = (byte) (high * 16 + low);
					bytes[byteIndex] = b;
					byteIndex++;
					j++;
				}
				outStream.write(bytes);
				outStream.flush();
			}

			outStream.flush();

			try {
				Thread.sleep(5000);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			btSocket.close();

		}

		catch (IOException e) {
			try {
				btSocket.close();
				return false;
			} catch (IOException e2) {
				return false;
			}
		}
		return true;
	}

/**
 * Writes the raw bytes unchanged, then sends the four bytes in resetcmd as a separate flushed
 * write, before the five-second wait and close.
 */
public boolean Call_PrintertoPrint(String bluetoothAddress, byte[] prindata)
	{
		
		mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		device = mBluetoothAdapter.getRemoteDevice(bluetoothAddress);
		
		try {
			btSocket = (BluetoothSocket) device.getClass()
					.getMethod("createRfcommSocket",
							int.class)
					.invoke(device, 1);
		} catch (Exception e) {
			return false;
		}
		
		mBluetoothAdapter.cancelDiscovery();
		try {
			btSocket.connect();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		try {
			outStream = btSocket.getOutputStream();
		} catch (IOException e) {
		}
		try {
			mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			inStream = btSocket.getInputStream();
			outStream.write(prindata);
			outStream.flush();
			
		byte[] resetcmd = new byte[] {0x1B,0x63,0x00,0x00};
		outStream.write(resetcmd);
		outStream.flush();
			try {
				Thread.sleep(5000);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			btSocket.close();
		} catch (IOException e2) {
			try {
				btSocket.close();
			} catch (IOException e3) {
			}
			return false;
		}
		return true;
		}
	}
