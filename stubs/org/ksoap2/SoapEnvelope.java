// Stand-in for ksoap2, which is not served: a small SOAP 1.1 client.
package org.ksoap2;

public class SoapEnvelope {
	public static final int VER11 = 110;
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	public Object bodyOut;
	public Object bodyIn;

	// SOAP 1.1 is the only version written
	public SoapEnvelope(int version) {
	}
}
