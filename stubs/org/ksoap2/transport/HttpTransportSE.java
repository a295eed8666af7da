// Stand-in for ksoap2, which is not served: a small SOAP 1.1 client.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class HttpTransportSE {
	private final String url;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	// posts bodyOut and puts the reply's first Body element, if any, in bodyIn; a Fault throws
	public void call(String soapAction, SoapSerializationEnvelope envelope) throws Exception {
		SoapObject out = (SoapObject) envelope.bodyOut;
		StringBuilder xml = new StringBuilder("<soap:Envelope xmlns:soap=\"" + SoapEnvelope.ENV + "\"><soap:Body><"
				+ out.name + " xmlns=\"" + out.namespace + "\">");
		for (int i = 0; i < out.names.size(); i++) {
			String name = out.names.get(i);
			// Property elements are written with no xsi type attribute here, while ksoap2 by
			// default writes one for each property.
			xml.append("<" + name + (envelope.dotNet ? ">" : " xmlns=\"\">"))
					.append(String.valueOf(out.values.get(i)).replace("&", "&amp;").replace("<", "&lt;"))
					.append("</" + name + ">");
		}
		xml.append("</" + out.name + "></soap:Body></soap:Envelope>");

		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		conn.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
		conn.getOutputStream().write(xml.toString().getBytes(StandardCharsets.UTF_8));
		InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Element body = (Element) factory.newDocumentBuilder().parse(in).getElementsByTagNameNS(SoapEnvelope.ENV, "Body").item(0);
		Element first = body == null ? null : (Element) body.getElementsByTagName("*").item(0);
		if (first != null && SoapEnvelope.ENV.equals(first.getNamespaceURI()) && "Fault".equals(first.getLocalName())) {
			throw new IOException("SOAP Fault: " + first.getElementsByTagName("faultstring").item(0).getTextContent());
		}
		envelope.bodyIn = first == null ? null : read(first);
	}

	// child elements become properties: text for a leaf, a SoapObject otherwise
	private static SoapObject read(Element element) {
		SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				Element child = (Element) n;
				object.addProperty(child.getLocalName(), child.getElementsByTagName("*").getLength() == 0
						? new SoapPrimitive(child.getTextContent()) : read(child));
			}
		}
		return object;
	}
}
