// Stand-in for ksoap2, which is not served: a small SOAP 1.1 client.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

public class SoapSerializationEnvelope extends SoapEnvelope {
	// .NET services want the properties in the method's namespace
	public boolean dotNet;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public Object getResponse() {
		SoapObject in = (SoapObject) bodyIn;
		return in == null || in.values.isEmpty() ? null : in.getProperty(0);
	}
}
