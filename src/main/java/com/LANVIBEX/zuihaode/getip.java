/*
 * Returns the text form of the first non-loopback address found across all network interfaces, or
 * null when none exists or any exception occurs.
 */
package com.LANVIBEX.zuihaode;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class getip {

	public static String GetHostIp() {
		try {

			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {

				NetworkInterface intf = en.nextElement();

				for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {

					InetAddress inetAddress = enumIpAddr.nextElement();

					// The first match wins, and the search follows the interface order the
					// platform reports, so the result can be an IPv6 address.
					if (!inetAddress.isLoopbackAddress()) { return inetAddress.getHostAddress(); }

				}

			}

		} catch (SocketException ex) {
		} catch (Exception e) {
		}

		return null;

	}
}
